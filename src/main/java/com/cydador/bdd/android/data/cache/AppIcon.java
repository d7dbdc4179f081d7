/*
 * Stores one app's icon URLs, display name, type code and per-locale names as an ORMLite row in
 * the "app_icon" table. The locale names live in a single JSON text column. setLocaleMap writes
 * that column with Gson. getLocaleMap parses it on first use and keeps an unmodifiable map in a
 * volatile field, guarded by double-checked locking. getLocaleDispName reads that map for the
 * device's system language. getPhotoUrl derives sized URLs from the original photo URL through
 * T3File.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.SkyAppTypeEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * App icons and their localized names. Cached locally.
 *
 */

@DatabaseTable(tableName = AppIcon.TABLE)
public class AppIcon implements Serializable {
    public static final String TABLE = "app_icon";

    private static final String _ID = "_id";
    public static final String APP_CODE = "app_code";
    public static final String PHOTO_URL_ORIGINAL = "photo_url_original";
    public static final String SVG_ICON = "svg_icon";

    private static final String APP_NAME = "app_name";
    private static final String TYPE = "type";
    private static final String LOCALE_MAP = "locale_map";

    @Deprecated
    private static final String APP_ICON_URL = "app_icon_url";

    /**
     * Primary key; AppIconDao sets it to the app code, so queryForId(appCode) finds the same row
     * as a query on app_code.
     */
    @DatabaseField(id = true, columnName = _ID, uniqueIndex = true)
    public String id;

    @DatabaseField(columnName = APP_CODE)
    public String appCode;

    @DatabaseField(columnName = APP_ICON_URL)
    @Deprecated
    public String appIconUrl;

    @DatabaseField(columnName = PHOTO_URL_ORIGINAL)
    public String photoUrlOriginal;

    @DatabaseField(columnName = SVG_ICON)
    public String svgIcon;

    @DatabaseField(columnName = APP_NAME)
    public String dispName;

    /**
     * JSON text of the locale-to-name map, read only through getLocaleMap so parsing happens once.
     */
    @DatabaseField(columnName = LOCALE_MAP)
    private String localeMap;

    @DatabaseField(columnName = TYPE)
    public int type;

    /**
     * Holds the parsed locale map; it is volatile so a map published by one thread is seen fully
     * built by others.
     */
    private volatile Map<LocaleEnum, String> cache;
    private Map<LocaleEnum, String> getLocaleMap() {
        // A null or empty JSON column yields null before any lock is taken.
        if (StringUtil.isEmpty(localeMap))
            return null;

        // Reads the volatile field once into a local, so the fast path costs a single volatile
        // read.
        Map<LocaleEnum, String> tmp = cache;

        if (tmp == null) {
            synchronized (this) {
                // Re-reads inside the lock because another thread may have parsed the map while
                // this one waited.
                tmp = cache;

                if (tmp == null) {
                    final Gson gson = new Gson();
                    final Type mapType = new TypeToken<Map<LocaleEnum, String>>() {}.getType();
                    Map<LocaleEnum, String> map = gson.fromJson(localeMap, mapType);
                    // Gson returns null for the JSON text "null", which is what setLocaleMap(null)
                    // writes; the cache then stays null and the parse is retried on the next call.
                    if (map != null) {
                        final Map<LocaleEnum, String> unmodifiableMap = Collections.unmodifiableMap(map);
                        tmp = cache = unmodifiableMap;
                    }
                }
            }
        }
        return tmp;
    }

    public String getLocaleDispName() {
        Map<LocaleEnum, String> map = getLocaleMap();
        // Returns "" when there is no map; otherwise Map.get returns null when the device language
        // has no entry.
        return map == null ? "" : map.get(LocaleEnum.getEnum(DeviceUtil.getSystemLanguageCode()));
    }

    public void setLocaleMap(Map<LocaleEnum, String> localeMap) {
        final Gson gson = new Gson();
        this.localeMap = gson.toJson(localeMap);
    }

    /**
     * The icon's original photo URL, as the server last gave it.
     */
    public String getUrl() {
        return photoUrlOriginal;
    }

    /**
     * photoSize must equal an ImageSizeEnum name exactly, for example "Large" yields
     * getLargeUrl(); any other string, or null, yields null.
     */
    public String getPhotoUrl(String photoSize) {
        T3File t3File = new T3File(photoUrlOriginal);

        if (ImageSizeEnum.Original.name().equals(photoSize)) {
            return photoUrlOriginal;
        } else if (ImageSizeEnum.Large.name().equals(photoSize)) {
            return t3File.getLargeUrl();
        } else if (ImageSizeEnum.Medium.name().equals(photoSize)) {
            return t3File.getMediumUrl();
        } else if (ImageSizeEnum.Small.name().equals(photoSize)) {
            // small is served by the medium url
            return t3File.getMediumUrl();
        } else if (ImageSizeEnum.Tiny.name().equals(photoSize)) {
            return t3File.getTinyUrl();
        } else {
            return null;
        }
    }

    public SkyAppTypeEnum getAppType() {
        return SkyAppTypeEnum.getEnum(type);
    }

    @Override
    public String toString() {
        // Leaves out dispName and localeMap; AppIconDao uses this text in its debug logs.
        return "AppIcon{" +
                "id='" + id + '\'' +
                ", appCode='" + appCode + '\'' +
                ", photoUrlOriginal='" + photoUrlOriginal + '\'' +
                ", svgIcon='" + svgIcon + '\'' +
                ", type='" + getAppType() + "(" + type + ")" + '\'' +
                '}';
    }
}
