/*
 * Stores ClockCfg rows through DomainAwareDao and looks them up by tenant id, with or without a
 * domain id. The update helpers read the row for a did and tid, change one field, and write it
 * back through createOrUpdate. That method updates when a row matching did, tid and cfgOid exists
 * and otherwise defers to the base createOrUpdate, inside the same transaction.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.cydador.bdd.android.provider.DomainAwareDao;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockCfgDao extends DomainAwareDao<ClockCfg, String> {

    private Logger logger = LoggerFactory.getLogger(ClockCfgDao.class);

    /**
     * Filled by ClockCfgDao_.init_; nothing in this class reads it.
     */
    protected SkyMobileSetting setting;

    public ClockCfgDao(Context context) {
        super(context);
    }

    @Override
    protected String getEntityId(ClockCfg entity) {
        // A null cfgOid becomes the string "null".
        return String.valueOf(entity.cfgOid);
    }

    @Override
    public ClockCfg createOrUpdate(final ClockCfg clockCfg) throws SQLException {
        return transaction(() -> {

            // cfgOid is unboxed to int for this call, so it must be non-null or a
            // NullPointerException is thrown.
            List<ClockCfg> clockCfgOnDb = queryClockCfgByDidAndTid(clockCfg.did, clockCfg.tid, clockCfg.cfgOid);
            if (clockCfgOnDb.size() > 0) {
                update(clockCfg);
                return clockCfg;
            }
            return super.createOrUpdate(clockCfg);
        });

    }


    public List<ClockCfg> queryClockCfgByDidAndTid(String did, String tid, int cfgOid) throws SQLException {
        return this.getRawDao().queryBuilder().where().eq(ClockCfg.DID, did)
                .and()
                .eq(ClockCfg.TID, tid)
                .and()
                .eq(ClockCfg._ID, cfgOid)
                .query();
    }

    /**
     * Returns the first row with this tenant id in any domain, or null.
     */
    public ClockCfg queryClockCfgByTid(String tid) throws SQLException {
        return getRawDao().queryBuilder().where()
                .eq(ClockCfg.TID, tid)
                .queryForFirst();
    }

    public ClockCfg queryClockCfgByDidAndTid(String did, String tid) throws SQLException {
        return getRawDao().queryBuilder().where()
                .eq(ClockCfg.DID, did)
                .and()
                .eq(ClockCfg.TID, tid)
                .queryForFirst();
    }

    /**
     * Does nothing when no row exists; SQL errors are only printed.
     */
    public void updateCCNRequire(String did, String tid, boolean ccnRequired) {
        try {
            ClockCfg clockCfg = queryClockCfgByDidAndTid(did, tid);
            if (clockCfg == null)
                return;
            clockCfg.ccnRequire = ccnRequired;
            createOrUpdate(clockCfg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved row, or null when no row matches or the write fails.
     */
    public ClockCfg updateCCNUpdateTime(String did, String tid, String updateTime) {
        ClockCfg clockCfg = null;
        try {
            ClockCfg result = queryClockCfgByDidAndTid(did, tid);
            if (result == null)
                return clockCfg;
            result.updateTime = updateTime;
            clockCfg = createOrUpdate(result);
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return clockCfg;
    }

    /**
     * Deletes the tenant's config whatever its domain id; the caller passes the tenant id.
     */
    public void deleteClockCfg(String tid) {
        try {
            // queryForFirst means only the first row with this tenant id is deleted.
            ClockCfg clockCfg = queryClockCfgByTid(tid);
            if (clockCfg == null)
                return;
            delete(clockCfg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
