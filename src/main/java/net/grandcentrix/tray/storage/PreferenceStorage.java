/*
 * Declares a generic key-value store of T items, with per-key writes, removal, bulk reads and a
 * stored version number.
 */
package net.grandcentrix.tray.storage;

import java.util.Collection;

public interface PreferenceStorage<T> {

    void clear();

    T get(String key);

    Collection<T> getAll();

    int getVersion();

    void put(String key, Object value);

    void put(String key, String name, Object value);

    void remove(String key);

    void setVersion(int version);

}
