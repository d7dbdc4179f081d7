/*
 * Stores received notifications in the gcm_notification table. One reserved row (id -100) marks
 * that an IM notification is pending, and other rows hold push notifications keyed by sequence
 * number and grouped by DID. Each write and delete catches SQLException and prints it, so callers
 * never see database failures, and the existence check returns false instead. The lookup methods
 * find the newest non-IM row for each DID, and the single-DID variant is built on the array
 * variant.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;
import android.util.Pair;

import com.cydador.acc.android.data.gcm.GcmNotification;
import com.cydador.bdd.android.data.cache.BddBaseDao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * id 表示唯一值，IM notification 則用 -100 代表，其餘為 GCM 推播過來的
 * </pre>
 *
 */
public class GcmNotifyDao extends BddBaseDao<GcmNotification, Long> {

    private static Logger logger = LoggerFactory.getLogger(GcmNotifyDao.class);

    public GcmNotifyDao(Context context) {
        super(context);
    }

    @Override
    protected Long getEntityId(GcmNotification gcmNotification) {
        return gcmNotification.id;
    }

    /**
     * Saving with the fixed id through createOrUpdate keeps at most one IM marker row; calling
     * again only refreshes its timestamp.
     */
    public void recordIMNotify() {
        GcmNotification gcmNotification = new GcmNotification();
        gcmNotification.isIMNotify = true;
        gcmNotification.setId(-100L);
        gcmNotification.setTimestamp(System.currentTimeMillis());
        try {
            createOrUpdate(gcmNotification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearIMNotify() {
        try {
            deleteById(-100L);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isIMNotifyExist() {
        try {
            return idExists(-100L);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies sequence number, JSON body, DID and creation time from notifyData; the timestamp the
     * lookups sort by is this creation time, not the time of recording.
     */
    public void recordNonIMNotify(NotifyData notifyData) {
        GcmNotification gcmNotification = new GcmNotification();
        gcmNotification.isIMNotify = false;
        gcmNotification.key = notifyData.getSeqNo();
        gcmNotification.notifyData = notifyData.toJson();
        gcmNotification.did = notifyData.getDid();
        gcmNotification.timestamp = notifyData.getCreateTime().getTime();

        try {
            createOrUpdate(gcmNotification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes non-IM rows whose key equals the sequence number; a null notifyData returns without
     * touching the database.
     */
    public void deleteNonIMNotify(NotifyData notifyData) {
        if (notifyData == null) {
            return;
        }

        try {
            String seqNo = notifyData.getSeqNo();

            DeleteBuilder<GcmNotification, Long> deleteBuilder = getRawDao().deleteBuilder();
            deleteBuilder.where().eq("is_im_notify", false).and().eq("key", seqNo);
            PreparedDelete<GcmNotification> preparedDelete = deleteBuilder.prepare();
            int count = getRawDao().delete(preparedDelete);
            logger.debug("readNonIMNotify(), count: " + count);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every non-IM row for the given DID, leaving the IM marker row alone.
     */
    public void clearNonIMNotify(String did) {
        try {
            DeleteBuilder<GcmNotification, Long> deleteBuilder = getRawDao().deleteBuilder();
            deleteBuilder.where().eq("is_im_notify", false).and().eq("did", did);
            PreparedDelete<GcmNotification> preparedDelete = deleteBuilder.prepare();
            int count = getRawDao().delete(preparedDelete);
            logger.debug("readNonIMNotify(), count: " + count);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * get the last notification which is not IM, first String is DID, second GcmNotification is last notification
     */
    public Pair<String, GcmNotification> getLastNonIMNotification(String did) {
        // Returns null when the array variant returns null or an empty map. With one DID
        // requested, the map holds at most that DID, so the first key is it.
        Map<String, GcmNotification> map = getLastNonIMNotifications(new String[] { did });
        if (map != null) {
            Set<String> dids = map.keySet();
            if (dids.isEmpty() == false) {
                String firstDid = dids.iterator().next();
                return new Pair<String, GcmNotification>(firstDid, map.get(firstDid));
            }
        }
        return null;
    }

    /**
     * get the last notification which is not IM, each DID contains a notification at most.
     */
    public Map<String, GcmNotification> getLastNonIMNotifications(String[] did) {
        // Null or empty input returns null, while a query that matches nothing returns an empty
        // map.
        if (did == null || did.length == 0) {
            return null;
        }
        try {
            // one bound parameter per DID
            String[] placeholders = new String[did.length];
            Arrays.fill(placeholders, "?");
            // For three DIDs the IN list gets three placeholders, bound to the array values in
            // order. The subquery takes each DID's maximum timestamp over all rows, and the join
            // keeps rows at that timestamp. The filter then keeps non-IM rows of the requested
            // DIDs, so with rows for d1 at 100 and 200 only the 200 row comes back. The outer
            // GROUP BY collapses rows sharing that maximum to one per DID.
            GenericRawResults<GcmNotification> results = getRawDao().queryRaw(//
                    "SELECT a.* "//
                            + "FROM gcm_notification AS a "//
                            + "INNER JOIN ( "//
                            + "SELECT did, max(timestamp) as timestamp "//
                            + "FROM gcm_notification "//
                            + "GROUP BY did "//
                            + ") AS b "//
                            + "ON a.did == b.did "//
                            + "AND a.timestamp == b.timestamp "//
                            + "WHERE a.is_im_notify = 0 AND a.did IN (" + StringUtil.joinToString(",", placeholders) + ") "//
                            + "GROUP BY a.did", getRawDao().getRawRowMapper(), did);
            List<GcmNotification> list = results.getResults();
            Map<String, GcmNotification> map = new HashMap<String, GcmNotification>();
            for (GcmNotification notification : list) {
                // Keeps the first row seen per DID, so a duplicate DID from the query cannot
                // overwrite it.
                if (map.containsKey(notification.did) == false) {
                    map.put(notification.did, notification);
                }
            }
            return map;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
