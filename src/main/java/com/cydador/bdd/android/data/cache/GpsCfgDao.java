/*
 * Data access for GpsCfg rows, grouped by tid. A single row is saved by first looking up the
 * stored row with the same tid and gpsOid, then either updating it or handing it to the base DAO's
 * createOrUpdate. The other methods query, update or delete all rows of one tid through the raw
 * ORMLite DAO. The batch, update and delete helpers log SQL failures instead of throwing them.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.cydador.bdd.android.provider.DomainAwareDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GpsCfgDao extends DomainAwareDao<GpsCfg, String> {
    public final static Logger logger = LoggerFactory.getLogger(GpsCfgDao.class);
    /**
     * Not set in this class; GpsCfgDao_ fills it in after construction.
     */
    protected SkyMobileSetting setting;

    public GpsCfgDao(Context context) {
        super(context);
    }

    @Override
    protected String getEntityId(GpsCfg entity) {
        return String.valueOf(entity.gpsOid);
    }

    /**
     * gpsCfg.gpsOid must be non-null, because it is unboxed into the int parameter of
     * queryGpsCfgByTidOid.
     */
    @Override
    public GpsCfg createOrUpdate(GpsCfg gpsCfg) throws SQLException {
        GpsCfg old = queryGpsCfgByTidOid(gpsCfg.tid, gpsCfg.gpsOid);
        if (old != null) {
            update(gpsCfg);
            return gpsCfg;
        } else {
            return super.createOrUpdate(gpsCfg);
        }

    }

    /**
     * Lighter save than GpsCfg.parse: only tid, location, oid and place are set, so the other
     * columns keep their stored values for an existing row and are saved as null for a new one. A
     * null server object returns null and writes nothing.
     */
    public GpsCfg createOrUpdate(GpsCfgEbo gpsCfgEbo, String tid) throws SQLException {
        if (gpsCfgEbo == null) {
            return null;
        }
        // Checking the oid first avoids unboxing null into the int parameter. Without an oid, a
        // new row is always built.
        GpsCfg cache = gpsCfgEbo.gpsOid != null ? queryGpsCfgByTidOid(tid, gpsCfgEbo.gpsOid) : null;
        if (cache == null) {
            cache = new GpsCfg();
        }
        
        cache.tid = tid;
        cache.gpsLocation = gpsCfgEbo.gpsLocation != null
                ? gpsCfgEbo.gpsLocation.getX() + "," + gpsCfgEbo.gpsLocation.getY() : null;
        
        cache.gpsOid = gpsCfgEbo.gpsOid;
        cache.gpsPlace = gpsCfgEbo.gpsPlace;

        // Calls the base method directly and skips the tid lookup in the override above, because
        // that lookup has already been done here.
        return super.createOrUpdate(cache);
    }

    public GpsCfg queryGpsCfgByTidOid(String tid, int gpsOid) throws SQLException {
        // queryForFirst returns null when no row has both this tid and this oid.
        return (GpsCfg) getRawDao().queryBuilder().where().eq(GpsCfg.TID, tid).and().eq(GpsCfg._ID, gpsOid).queryForFirst();
    }

    public List<GpsCfg> queryGpsCfgByTid(String tid) throws SQLException {
        return getRawDao().queryBuilder().where().eq(GpsCfg.TID, tid).query();
    }

    /**
     * A row that fails to save is logged and skipped. The input list is returned unchanged,
     * whichever rows were saved.
     */
    public List<GpsCfg> batchCreateOrUpdateGpsList(List<GpsCfg> list) throws SQLException {
        for (GpsCfg gpsCfg : list) {
            try {
                this.createOrUpdate(gpsCfg);
            } catch (SQLException e) {
                logger.warn("SQLException is thrown", e);
            }
        }

        return list;
    }

    /**
     * Sets the same distance on every row of the tid in one statement.
     */
    public void updateMaxGpsDistance(String tid, int maxGpsDist) {
        try {
            UpdateBuilder<GpsCfg, String> ub = this.getRawDao().updateBuilder();
            ub.updateColumnValue(GpsCfg.MAX_GPS_DIST, maxGpsDist);
            ub.where().eq(GpsCfg.TID, tid);
            ub.update();
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    public void deleteAllGpsCfgByTid(String tid) {
        try {
            DeleteBuilder<GpsCfg, String> db = this.getRawDao().deleteBuilder();
            db.where().eq(GpsCfg.TID, tid);
            db.delete();
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }
}
