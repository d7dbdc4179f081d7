package com.ralvovo.ama.util;

import android.content.Context;

import com.belvalia.bdd.R;
import com.ralvovo.ama.AmaApplication;

/**
 * The app's current state: which server it talks to, whether the session was found invalid,
 * versions the server reported, and states that screens keep between runs. Logout clears it all
 * but the server address.
 */
public class CurrentStatePreference extends TrayMockSharedPreferences {
    private static final String MODULE_NAME = "current_state";

    private static final String PREF_SERVER_ADDR = "server_addr";
    private static final String PREF_SESSION_INVALID = "session_invalid";
    private static final String PREF_LOCK_VERSION = "lock_version";
    private static final String PREF_SERVER_VERSION = "server_version";
    private static final String PREF_PUSH_REGISTERED_ID = "push_registered_id";
    private static final String PREF_EXT_TRIAL_CONFIG = "ext_trial_config";
    private static final String PREF_CACHE_IMAGE_UPLOAD_STATE = "cache_image_upload_state";
    private static final String PREF_CACHE_BROADCAST_ID = "cache_broadcast_id";

    private static volatile CurrentStatePreference currentStatePreference;

    public CurrentStatePreference(String name) {
        super(AmaApplication.getInstance(), name, 1);
    }

    public static CurrentStatePreference getCurrentStatePreference() {
        if (currentStatePreference == null) {
            synchronized (CurrentStatePreference.class) {
                if (currentStatePreference == null) {
                    currentStatePreference = new CurrentStatePreference(MODULE_NAME);
                }
            }
        }
        return currentStatePreference;
    }

    public static void clearCurrentStatePreference() {
        getCurrentStatePreference().clear();
    }

    /**
     * The server root, such as "https://host:port". Until one is set, the first address of the
     * server_urls resource list.
     */
    public static String getServerAddr() {
        String addr = getCurrentStatePreference().getString(PREF_SERVER_ADDR, null);
        if (StringUtil.isEmpty(addr)) {
            Context context = AmaApplication.getInstance();
            String[] urls = context.getResources().getStringArray(R.array.server_urls);
            addr = urls.length > 0 ? urls[0] : "";
        }
        return addr;
    }

    public static void setServerAddr(String serverAddr) {
        if (serverAddr == null) {
            getCurrentStatePreference().remove(PREF_SERVER_ADDR);
        } else {
            getCurrentStatePreference().put(PREF_SERVER_ADDR, serverAddr);
        }
    }

    public static boolean isSessionInvalid() {
        return getCurrentStatePreference().getBoolean(PREF_SESSION_INVALID, false);
    }

    /**
     * Marks the session as rejected by the server; it stays so until the state is cleared.
     */
    public static void setSessionInvalid() {
        getCurrentStatePreference().put(PREF_SESSION_INVALID, true);
    }

    /**
     * The app version the server locked out.
     */
    public static void setPrefLockVersion(String lockVersion) {
        putOrRemove(PREF_LOCK_VERSION, lockVersion);
    }

    /**
     * The lowest app version the server supports; empty when not reported.
     */
    public static String getPrefServerVersion() {
        return getCurrentStatePreference().getString(PREF_SERVER_VERSION, "");
    }

    public static void setPrefServerVersion(String serverVersion) {
        putOrRemove(PREF_SERVER_VERSION, serverVersion);
    }

    /**
     * The push token the server has been given; empty when none.
     */
    public static String getPushRegisteredId() {
        return getCurrentStatePreference().getString(PREF_PUSH_REGISTERED_ID, "");
    }

    public static void setPushRegisteredId(String registeredId) {
        putOrRemove(PREF_PUSH_REGISTERED_ID, registeredId);
    }

    /**
     * The extended trial period the server grants.
     */
    public static void setPrefExtTrialConfig(int extTrialPeriod) {
        getCurrentStatePreference().put(PREF_EXT_TRIAL_CONFIG, extTrialPeriod);
    }

    /**
     * The state of an image upload to resume, as JSON; empty when none.
     */
    public static String getCacheImageUploadState() {
        return getCurrentStatePreference().getString(PREF_CACHE_IMAGE_UPLOAD_STATE, "");
    }

    public static void setCacheImageUploadState(String state) {
        putOrRemove(PREF_CACHE_IMAGE_UPLOAD_STATE, state);
    }

    /**
     * The last id given to a cache-update broadcast; 0 when none.
     */
    public static long getCacheBroadcastID() {
        return getCurrentStatePreference().getLong(PREF_CACHE_BROADCAST_ID, 0L);
    }

    public static void setCacheBroadcastID(long id) {
        getCurrentStatePreference().put(PREF_CACHE_BROADCAST_ID, id);
    }

    private static void putOrRemove(String key, String value) {
        if (value == null) {
            getCurrentStatePreference().remove(key);
        } else {
            getCurrentStatePreference().put(key, value);
        }
    }

    @Override
    protected void onCreate(int initialVersion) {

    }

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {

    }
}
