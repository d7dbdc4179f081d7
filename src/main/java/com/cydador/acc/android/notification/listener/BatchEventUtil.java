/*
 * Groups a list of notifications into buckets keyed by a value taken from each one: the domain id,
 * the tenant id, or a key supplied by a SplitBy callback. All three methods walk the input once.
 * Each creates a LinkedList the first time a key appears and appends to it in input order, so
 * every bucket keeps the original relative order. The result is a HashMap, so keys come back in no
 * defined order. A null key is stored like any other key, and an empty input gives an empty map.
 */
package com.cydador.acc.android.notification.listener;

import com.ralvovo.ama.data.NotifyData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BatchEventUtil {
    public static final int mergeApiThreshold = 20;

    /**
     * Example: items 1, 2 and 3 with dids A, B and A give {A: [1, 3], B: [2]}.
     */
    public static Map<String, List<NotifyData>> splitByDomain(List<NotifyData> notifyDataList) {
        Map<String, List<NotifyData>> groupNotifyData = new HashMap<String, List<NotifyData>>();
        for (NotifyData notifyData: notifyDataList) {
            String did = notifyData.getDid();
            List<NotifyData> tmpNofityDataList = groupNotifyData.get(did);
            if (tmpNofityDataList == null) {
                tmpNofityDataList = new LinkedList<NotifyData>();
                groupNotifyData.put(did, tmpNofityDataList);
            }
            tmpNofityDataList.add(notifyData);
        }

        return groupNotifyData;
    }

    /**
     * Same grouping as splitByDomain, keyed on tenant id instead. The listeners use it to handle
     * each tenant once per batch.
     */
    public static Map<String, List<NotifyData>> splitByTenant(List<NotifyData> notifyDataList) {
        Map<String, List<NotifyData>> groupNotifyData = new HashMap<String, List<NotifyData>>();
        for (NotifyData notifyData: notifyDataList) {
            String tid = notifyData.getTid();
            List<NotifyData> tmpNofityDataList = groupNotifyData.get(tid);
            if (tmpNofityDataList == null) {
                tmpNofityDataList = new LinkedList<NotifyData>();
                groupNotifyData.put(tid, tmpNofityDataList);
            }
            tmpNofityDataList.add(notifyData);
        }

        return groupNotifyData;
    }

    /**
     * General form of the two methods above. splitBy is called exactly once per item, and items
     * whose keys are equal share one list.
     */
    public static Map<String, List<NotifyData>> splitBy(List<NotifyData> notifyDataList, SplitBy splitBy) {
        Map<String, List<NotifyData>> groupNotifyData = new HashMap<String, List<NotifyData>>();
        for (NotifyData notifyData: notifyDataList) {
            String groupKey = splitBy.getSplitKey(notifyData);
            List<NotifyData> tmpNofityDataList = groupNotifyData.get(groupKey);
            if (tmpNofityDataList == null) {
                tmpNofityDataList = new LinkedList<NotifyData>();
                groupNotifyData.put(groupKey, tmpNofityDataList);
            }
            tmpNofityDataList.add(notifyData);
        }

        return groupNotifyData;
    }

    /**
     * Supplies the bucket key for one notification. A null return is a valid key and groups those
     * items together.
     */
    public interface SplitBy {
        String getSplitKey(NotifyData notifyData);
    }
}
