/*
 * Compares an old and a new list of records by a key taken from each record, and sorts the keys
 * into three maps: add (only in the new list), update (in both, holding the new value) and delete
 * (only in the old list). diff indexes each list by key and fills a DiffResult. effectKeys then
 * gathers every key that changed in any way.
 */
package com.cydador.bdd.android.data.cache;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiffTool {

    /**
     * Both lists are indexed with Maps.uniqueIndex, so the call throws if a key occurs twice in
     * one list or if getKey returns null. Example: old keys {1,2} and new keys {2,3} give add {3},
     * update {2 with its new value} and delete {1}.
     */
    public static <K, V> DiffResult<K, V> diff(final List<V> oldArr, final List<V> newArr,
                                               Function<V, K> getKey) {
        DiffResult<K, V> diff = new DiffResult<K, V>();
        final ImmutableMap<K, V> oldMap = Maps.uniqueIndex(oldArr, getKey);
        final ImmutableMap<K, V> newMap = Maps.uniqueIndex(newArr, getKey);
        diff.oldMap = oldMap;
        diff.newMap = newMap;

        if (((null == oldMap) || (oldMap.size() == 0))
            && ((null == newMap) || (newMap.size() == 0))) {
            return diff;
        }

        // When only one side is empty, add or delete becomes the immutable index itself, so
        // callers must not put into that map.
        if ((null == oldMap) || (oldMap.size() == 0)) {
            diff.add = newMap;
            return diff;
        }

        if ((null == newMap) || (newMap.size() == 0)) {
            diff.delete = oldMap;
            return diff;
        }

        for(Map.Entry<K, V> newEntry: newMap.entrySet()) {
            K key = newEntry.getKey();
            if (oldMap.containsKey(key)) {
                diff.update.put(key, newEntry.getValue());
            } else {
                diff.add.put(key, newEntry.getValue());
            }
        }

        for(Map.Entry<K, V> oldEntry: oldMap.entrySet()) {
            K key = oldEntry.getKey();
            // A key in both lists is written again here with the value from newMap, so update only
            // ever holds new values.
            if (newMap.containsKey(key)) {
                diff.update.put(key, newMap.get(key));
            } else {
                diff.delete.put(key, oldEntry.getValue());
            }
        }

        return diff;
    }

    public static class DiffResult<K, V> {
        public Map<K, V> delete = new HashMap<K, V>();
        public Map<K, V> update = new HashMap<K, V>();
        public Map<K, V> add = new HashMap<K, V>();

        Map<K, V> newMap;
        Map<K, V> oldMap;

        /**
         * Builds a new set from the keys of all three maps; in the example above it is {1,2,3}.
         */
        public Set<K> effectKeys() {
            Set<K> keys = new HashSet<K>();
            keys.addAll(update.keySet());
            keys.addAll(delete.keySet());
            keys.addAll(add.keySet());
            return keys;
        }
    }
}
