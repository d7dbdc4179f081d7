/*
 * Stores, looks up and deletes WifiCfg rows for a tid through the domain-aware base DAO. An entry
 * counts as existing only when both its tid and its id match a stored row. Existing entries are
 * updated in place; new ones go to the base createOrUpdate.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.cydador.bdd.android.provider.DomainAwareDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WifiCfgDao extends DomainAwareDao<WifiCfg, String> {
    public static final Logger logger = LoggerFactory.getLogger(WifiCfgDao.class);

    protected SkyMobileSetting setting;

    public WifiCfgDao(Context context) {
        super(context);
    }

    @Override
    protected String getEntityId(WifiCfg entity) {
        // The entity id is the decimal string form of wifiOid.
        return String.valueOf(entity.wifiOid);
    }

    @Override
    public WifiCfg createOrUpdate(WifiCfg data)
            throws SQLException {
        // A row with the same tid and id is updated and the same object returned. Otherwise the
        // base class's createOrUpdate is used.
        if (queryWifiCfgByTidOid(data.tid, data.wifiOid) != null) {
            update(data);
            return data;
        }
        else {
            return super.createOrUpdate(data);
        }
    }

    /**
     * Only tid, MAC, oid and point are copied; enabled and times keep their stored values for an
     * existing row and their defaults for a new one. The MAC uses
     * toString here, unlike getValue in WifiCfg.parse.
     */
    public WifiCfg createOrUpdate(WifiCfgEbo ebo, String tid)
            throws SQLException {
        if (ebo == null)
            return null;

        // The lookup runs only when the ebo has an id. A new WifiCfg is used otherwise, so enabled
        // is false and the times are null.
        Object oid = ebo.wifiOid;
        WifiCfg data = oid != null ? queryWifiCfgByTidOid(tid, ebo.wifiOid) : null;
        if (data == null)
            data = new WifiCfg();
        data.tid = tid;

        data.wifiMac = ebo.wifiMac != null ? ebo.wifiMac.toString() : null;

        data.wifiOid = ebo.wifiOid;
        data.wifiPoint = ebo.wifiPoint;

        return super.createOrUpdate(data);
    }

    public WifiCfg queryWifiCfgByTidOid(String tid, int wifiOid) throws SQLException {
        return getRawDao().queryBuilder().where().eq(WifiCfg.TID, tid).and().eq(WifiCfg._ID, wifiOid).queryForFirst();
    }

    public List<WifiCfg> queryWifiCfgByTid(String tid) throws SQLException {
        return getRawDao().queryBuilder().where().eq(WifiCfg.TID, tid).query();
    }

    /**
     * A failed item is logged and the loop goes on. The input list is returned as given, including
     * any items that failed.
     */
    public List<WifiCfg> batchCreateOrUpdateWifiList(List<WifiCfg> ebos) throws SQLException {
        for (WifiCfg ebo : ebos) {
            try {
                createOrUpdate(ebo);
            } catch (SQLException e) {
                logger.warn("SQLException is thrown", e);
            }
        }

        return ebos;
    }

    /**
     * Removes all rows for tid. An SQLException is logged, not thrown.
     */
    public void deleteAllWifiCfgByTid(String tid) {
        try {
            DeleteBuilder<WifiCfg, String> db = getRawDao().deleteBuilder();
            db.where().eq(WifiCfg.TID, tid);
            db.delete();
        } catch (SQLException e) {
            logger.warn("",e);
        }
    }
}
