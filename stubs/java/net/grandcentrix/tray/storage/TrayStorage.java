/*
 * Stand-in for Tray's module storage (net.grandcentrix.tray:tray, not served here), implementing
 * the app's copied PreferenceStorage interface. Each module keeps its values as text in its own
 * SharedPreferences file, so unlike Tray's content provider it is not shared across processes.
 */
package net.grandcentrix.tray.storage;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.provider.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TrayStorage implements PreferenceStorage<TrayItem> {

    private static final String KEY_VERSION = "version";

    private final String moduleName;
    private final SharedPreferences values;
    private final SharedPreferences meta;

    public TrayStorage(Context context, String moduleName) {
        this.moduleName = moduleName;
        this.values = context.getSharedPreferences("tray_" + moduleName, Context.MODE_PRIVATE);
        this.meta = context.getSharedPreferences("tray_" + moduleName + "_meta", Context.MODE_PRIVATE);
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public void clear() {
        values.edit().clear().commit();
    }

    @Override
    public TrayItem get(String key) {
        Object value = values.getAll().get(key);
        return value == null ? null : new TrayItem(key, value.toString());
    }

    @Override
    public Collection<TrayItem> getAll() {
        List<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : values.getAll().entrySet()) {
            Object value = entry.getValue();
            items.add(new TrayItem(entry.getKey(), value == null ? null : value.toString()));
        }
        return items;
    }

    @Override
    public int getVersion() {
        return meta.getInt(KEY_VERSION, 0);
    }

    /** Stores the value as text; a null value removes the key. */
    @Override
    public void put(String key, Object value) {
        if (value == null) {
            values.edit().remove(key).commit();
        } else {
            values.edit().putString(key, String.valueOf(value)).commit();
        }
    }

    /** The second name (a key it was migrated from) is not kept. */
    @Override
    public void put(String key, String name, Object value) {
        put(key, value);
    }

    @Override
    public void remove(String key) {
        values.edit().remove(key).commit();
    }

    @Override
    public void setVersion(int version) {
        meta.edit().putInt(KEY_VERSION, version).commit();
    }
}
