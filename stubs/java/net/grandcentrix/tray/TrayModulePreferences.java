/*
 * Stand-in for Tray's TrayModulePreferences (net.grandcentrix.tray:tray, not served here), the base
 * class the app's preference modules extend. It implements the app's copied PreferenceAccessor over
 * a TrayStorage named after the module; values are kept as text and parsed back on read. A new
 * module gets onCreate, a module stored with an older version gets onUpgrade; either way the
 * current version is stored afterwards.
 */
package net.grandcentrix.tray;

import android.content.Context;

import net.grandcentrix.tray.accessor.ItemNotFoundException;
import net.grandcentrix.tray.accessor.PreferenceAccessor;
import net.grandcentrix.tray.accessor.WrongTypeException;
import net.grandcentrix.tray.provider.TrayItem;
import net.grandcentrix.tray.storage.TrayStorage;

import java.util.Collection;

public abstract class TrayModulePreferences implements PreferenceAccessor<TrayItem> {

    private final TrayStorage storage;

    public TrayModulePreferences(Context context, String module, int version) {
        storage = new TrayStorage(context.getApplicationContext(), module);
        int stored = storage.getVersion();
        // On a downgrade, where the stored version is higher than the one asked for, this stub
        // calls neither hook and just stores the lower version; Tray instead calls onDowngrade,
        // which throws by default.
        if (stored != version) {
            if (stored == 0) {
                onCreate(version);
            } else if (stored < version) {
                onUpgrade(stored, version);
            }
            storage.setVersion(version);
        }
    }

    /** Called when the module is first created with the given version. */
    protected abstract void onCreate(int initialVersion);

    /** Called when the module was stored with an older version. */
    protected abstract void onUpgrade(int oldVersion, int newVersion);

    public TrayStorage getModularizedStorage() {
        return storage;
    }

    @Override
    public void clear() {
        storage.clear();
    }

    @Override
    public Collection<TrayItem> getAll() {
        return storage.getAll();
    }

    @Override
    public TrayItem getPref(String key) {
        return storage.get(key);
    }

    @Override
    public boolean getBoolean(String key) throws ItemNotFoundException {
        return Boolean.parseBoolean(require(key));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        TrayItem item = storage.get(key);
        return item == null ? defaultValue : Boolean.parseBoolean(item.value());
    }

    @Override
    public float getFloat(String key) throws ItemNotFoundException, WrongTypeException {
        return parseFloat(key, require(key));
    }

    @Override
    public float getFloat(String key, float defaultValue) throws WrongTypeException {
        TrayItem item = storage.get(key);
        return item == null ? defaultValue : parseFloat(key, item.value());
    }

    @Override
    public int getInt(String key) throws ItemNotFoundException, WrongTypeException {
        return parseInt(key, require(key));
    }

    @Override
    public int getInt(String key, int defaultValue) throws WrongTypeException {
        TrayItem item = storage.get(key);
        return item == null ? defaultValue : parseInt(key, item.value());
    }

    @Override
    public long getLong(String key) throws ItemNotFoundException, WrongTypeException {
        return parseLong(key, require(key));
    }

    @Override
    public long getLong(String key, long defaultValue) throws WrongTypeException {
        TrayItem item = storage.get(key);
        return item == null ? defaultValue : parseLong(key, item.value());
    }

    @Override
    public String getString(String key) throws ItemNotFoundException {
        return require(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        TrayItem item = storage.get(key);
        return item == null ? defaultValue : item.value();
    }

    @Override
    public void put(String key, float value) {
        storage.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        storage.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        storage.put(key, value);
    }

    @Override
    public void put(String key, String value) {
        storage.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        storage.put(key, value);
    }

    @Override
    public void remove(String key) {
        storage.remove(key);
    }

    private String require(String key) {
        TrayItem item = storage.get(key);
        if (item == null) {
            throw new ItemNotFoundException("Value for key <" + key + "> not found");
        }
        return item.value();
    }

    private static float parseFloat(String key, String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            throw new WrongTypeException("Value for key <" + key + "> is not a float: " + value, e);
        }
    }

    private static int parseInt(String key, String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new WrongTypeException("Value for key <" + key + "> is not an int: " + value, e);
        }
    }

    private static long parseLong(String key, String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new WrongTypeException("Value for key <" + key + "> is not a long: " + value, e);
        }
    }
}
