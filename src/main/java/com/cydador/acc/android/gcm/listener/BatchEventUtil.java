/*
 * Groups notification events into lists by domain id, by tenant id, or by a key the caller
 * supplies, keeping each list's events in input order. An empty input gives an empty map, and
 * HashMap sets no order among the groups.
 */
package com.cydador.acc.android.gcm.listener;

import com.ralvovo.ama.data.NotifyData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BatchEventUtil {

    public static final int mergeApiThreshold = 20;

    /**
     * Key extractor for splitBy; a null key is allowed and collects its events under the map's
     * null entry.
     */
    public interface SplitBy{
        String getSplitKey(NotifyData event);
    }

    /**
     * Events whose did is null are grouped together under the null key, like any other domain id.
     */
    public static Map<String, List<NotifyData>> splitByDomain(List<NotifyData> eventList){
        Map<String, List<NotifyData>> map = new HashMap<String, List<NotifyData>>();

        for(NotifyData e: eventList){
            String did = e.getDid();
            if(map.get(did)!=null)
                map.get(did).add(e);
            else{
                List<NotifyData> list = new LinkedList<NotifyData>();
                list.add(e);
                map.put(did, list);
            }
        }

        return map;
    }

    /**
     * Same grouping as splitBy with the tenant id as key; e.g. events A(t1), B(t2), C(t1) give
     * {t1:[A, C], t2:[B]}.
     */
    public static Map<String, List<NotifyData>> splitByTenant(List<NotifyData> eventList){
        Map<String, List<NotifyData>> map = new HashMap<String, List<NotifyData>>();
        for(NotifyData e : eventList){
            String key = e.getTid();
            List<NotifyData> list = map.get(key);
            if(list == null){
                list = new LinkedList<NotifyData>();
                map.put(key, list);
            }
            list.add(e);
        }
        return map;
    }

    /**
     * Each key gets a fresh list on first sight, so every list in the result holds at least one
     * event.
     */
    public static Map<String, List<NotifyData>> splitBy(List<NotifyData> eventList, SplitBy splitBy){
        Map<String, List<NotifyData>> map = new HashMap<String, List<NotifyData>>();
        for(NotifyData e : eventList){
            String key = splitBy.getSplitKey(e);
            List<NotifyData> list = map.get(key);
            if(list == null){
                list = new LinkedList<NotifyData>();
                map.put(key, list);
            }
            list.add(e);
        }
        return map;
    }

}
