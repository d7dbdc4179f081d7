/*
 * Memoizing map in which get returns the stored value for a key, or computes it once with the
 * supplied ValueGetter and stores it. A null result is stored too, so later calls with that key
 * skip the getter.
 */
package com.cydador.acc.android.service;

import java.util.HashMap;

public class SimpleCache<Key, Value> {
    private HashMap<Key, Value> map = new HashMap<Key, Value>();

    public static interface ValueGetter<Key, Value> {
        public Value getValue(Key key);
    }

    public Value get(Key key, ValueGetter<Key, Value> newValue) {
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            Value v = newValue.getValue(key);
            map.put(key, v);
            return v;
        }
    }

    public void put(Key key, Value value) {
        map.put(key, value);
    }

    public void remove(Key key) {
        map.remove(key);
    }

    public void clear() {
        map.clear();
    }
}
