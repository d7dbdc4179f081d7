/*
 * Stores app-wide settings in one preference module named "app_default" through
 * TrayMockSharedPreferences, read and written through static methods. getPreference creates the
 * single backing instance lazily with double-checked locking. Setters that store string values or
 * lists go through putOrRemove, so null deletes the key and the getter's default comes back. The
 * session id is mirrored in a static cache: getSessionId fills it on the first read, and
 * setSessionId and cleanAppDefaultPreference overwrite it. For that reason, writes to the stored
 * session id must go through those methods. The start-time and memory logs are capped
 * comma-separated strings built by appendToLog.
 */
package com.ralvovo.ama.util;

import com.ralvovo.ama.AmaApplication;

import org.codehaus.jackson.type.TypeReference;

import java.util.List;

/**
 * App-wide settings that do not belong to one user: the session of the logged-in user and who it
 * is, push registration, login prefill, device facts and the configuration the server sends each
 * day.
 */
public class AppDefaultPreference extends TrayMockSharedPreferences {
    /**
     * Name of the backing module. Changing it would leave values saved under the old name unread.
     */
    private static final String MODULE_NAME = "app_default";

    /**
     * These key strings are what is persisted on the device. Renaming one leaves the value saved
     * under the old key unread.
     */
    private static final String PREF_CURRENT_USER_OID = "current_user_oid";
    private static final String PREF_SESSION_ID = "session_id";
    private static final String PREF_IS_FIRST_TIME_LAUNCH = "is_first_time_launch";
    private static final String PREF_LAST_APP_VERSION = "last_app_version";
    private static final String LAST_BLOCK_SPLASH_UPGRADE_VERSION = "last_block_splash_upgrade_version";
    private static final String PREF_IM_START_TIME_LOG = "im_start_time_log";
    private static final String PREF_MEMORY_INFO_LOG = "memory_info_log";
    private static final String PREF_HACK_COUNTRY_CODE = "hack_country_code";
    private static final String PREF_COUNTRY_WITH_UPDATE_TIME = "country_with_update_time";
    private static final String PREF_CHECK_SUM = "address_check_sum";
    private static final String PREF_CLICK_DO_PAGE_TOOL_BOX = "click_do_page_tool_box";
    private static final String PREF_CURRENT_SIGNUP_EMAIL = "current_signup_email";
    private static final String PREF_LOGIN_EMAIL = "login_email";
    private static final String PREF_LOGIN_COUNTRY_CODE = "login_country_code";
    private static final String PREF_LOGIN_PHONE_NUMBER = "login_phone_number";
    private static final String PREF_HERE_AUTH_TOKEN = "here_auth_token";
    private static final String PREF_HERE_AUTH_TOKEN_EXPIRATION_TIME = "here_auth_token_expiration_time";
    private static final String PREF_INSTALL_REFERRER_POST_OID = "install_referrer_post_oid";
    /**
     * A prefix, not a full key: the install-referrer flag methods append the report type to it,
     * giving one flag per type. For example, type "a" is stored under "install_referrer_posted_a".
     */
    private static final String PREF_INSTALL_REFERRER_POSTED = "install_referrer_posted_";
    private static final String PREF_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String PREF_MAXIMUM_MESSAGE_WIDTH = "maximum_message_width";
    private static final String PREF_CURRENT_PREFIX = "prefCurrentPrefix";
    private static final String PREF_INVITE_LINK = "prefInviteLink";
    private static final String PREF_INVITE_URI = "prefInviteUri";
    private static final String PREF_SIZE_CONFIG = "size_config";
    private static final String PREF_USER_CHAT_RETURN_KEY = "user_chat_return_key";
    private static final String PREF_CURRENT_PUSH_TOKEN = "current_push_token";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String PROPERTY_RESEND_TO_SKY_SERVER = "PROPERTY_RESEND_TO_SKY_SERVER";
    private static final String PROPERTY_TOKEN_VALIDITY = "PROPERTY_TOKEN_VALIDITY";
    private static final String PROPERTY_GET_DEVICE_TOKEN_SUCCESS = "PROPERTY_GET_DEVICE_TOKEN_SUCCESS";
    private static final String PREF_ENABLE_NOTIFICATION_SOUND = "enable_notification_sound";
    private static final String PREF_ENABLE_NOTIFICATION_VIBRATE = "enable_notification_vibrate";
    private static final String PREF_ADMIN_URL = "admin_url";
    private static final String PREF_PORTAL_URL = "portal_url";
    private static final String PREF_ENABLE_81 = "enable_81";
    private static final String PREF_SHOP_ENABLED = "shop_enabled";
    private static final String PREF_SHOP_URLS = "shop_urls";
    private static final String PREF_SHOP_URL_KEYS = "shop_url_keys";
    private static final String PREF_MAX_FREE_MEMBER_COUNT = "max_free_member_count";
    private static final String PREF_PAYMENT_REMIND_INTVL = "payment_remind_intvl";
    private static final String PREF_WARN_ALL_BEFORE_LOCKED_DAYS = "warn_all_before_locked_days";

    /**
     * How many entries the start-time and memory logs keep, newest last.
     */
    private static final int MAX_LOG_ENTRIES = 20;

    /**
     * Volatile, so the double-checked locking in getPreference hands other threads a fully built
     * instance.
     */
    private static volatile AppDefaultPreference appDefaultPreference;

    /**
     * The session id is read for every request, so it is kept in memory after the first read.
     */
    private static volatile String sessionIdCache;
    /**
     * Separates a cached null from "not read yet". Once true, getSessionId returns sessionIdCache
     * even when it is null, and does not read storage again.
     */
    private static volatile boolean sessionIdCached = false;

    /**
     * The store is backed by the application instance rather than an activity, so it can be held
     * in a static field. The third argument, 1, goes to the base class.
     */
    public AppDefaultPreference(String name) {
        super(AmaApplication.getInstance(), name, 1);
    }

    /**
     * The unsynchronized null test keeps later calls lock-free. The second test inside the lock
     * stops two threads that both saw null from building two instances.
     */
    private static AppDefaultPreference getPreference() {
        if (appDefaultPreference == null) {
            synchronized (AppDefaultPreference.class) {
                if (appDefaultPreference == null) {
                    appDefaultPreference = new AppDefaultPreference(MODULE_NAME);
                }
            }
        }
        return appDefaultPreference;
    }

    /**
     * Null means delete, so the later getter returns its own default. For example,
     * setLoginEmail(null) makes getLoginEmail return null, and setPrefInviteLink(null) makes
     * getPrefInviteLink return "".
     */
    private static void putOrRemove(String key, String value) {
        if (value == null) {
            getPreference().remove(key);
        } else {
            getPreference().put(key, value);
        }
    }

    /**
     * Logout: forgets who is logged in and the session. Device settings, login prefill and the
     * server's configuration stay.
     */
    public static synchronized void cleanAppDefaultPreference() {
        getPreference().remove(PREF_CURRENT_USER_OID);
        getPreference().remove(PREF_SESSION_ID);
        // The cache is marked as filled with a null value, so getSessionId reports no session
        // without reading storage again.
        sessionIdCache = null;
        sessionIdCached = true;
        // Leaves a line in the crash log so a later crash report shows that a logout happened.
        CrashlyticsUtil.INSTANCE.log("[AppDefault] cleaned");
    }

    /**
     * -1 while nobody is logged in.
     */
    public static long getAppDefaultCurrentUserOid() {
        return getPreference().getLong(PREF_CURRENT_USER_OID, -1L);
    }

    public static void setAppDefaultPreferenceCurrentUserOid(long userOid) {
        // Any long is stored, but isUserPreferenceReady treats only values above 0 as a logged-in
        // user.
        getPreference().put(PREF_CURRENT_USER_OID, userOid);
    }

    /**
     * True when a user is set, so that the per-user preference can be opened.
     */
    public static boolean isUserPreferenceReady() {
        // Uses > 0, so both the unset value -1 and a stored 0 count as no user.
        return getAppDefaultCurrentUserOid() > 0;
    }

    /**
     * The first caller loads the stored id once under the class lock, and later callers read only
     * the volatile fields. Because the check is keyed on sessionIdCached, a value written to the
     * session key by any other path would not be seen.
     */
    public static String getSessionId() {
        if (!sessionIdCached) {
            synchronized (AppDefaultPreference.class) {
                if (!sessionIdCached) {
                    sessionIdCache = getPreference().getString(PREF_SESSION_ID, null);
                    sessionIdCached = true;
                }
            }
        }
        return sessionIdCache;
    }

    public static boolean hasSessionId() {
        // Goes through getSessionId, so it judges the cached value.
        return !StringUtil.isEmpty(getSessionId());
    }

    /**
     * A null session id removes the stored one; the reason is written to the crash log.
     */
    public static synchronized void setSessionId(String sessionId, String reason) {
        putOrRemove(PREF_SESSION_ID, sessionId);
        // The cache is updated under the class lock, the same lock getSessionId takes on its first
        // read, so the next read returns this value without touching storage.
        sessionIdCache = sessionId;
        sessionIdCached = true;
        // The reason text goes only into the crash log, not into storage.
        CrashlyticsUtil.INSTANCE.log("[AppDefault] session id " + (sessionId == null ? "cleared" : "set") + " by " + reason);
    }

    public static boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until
        // setIsFirstTimeLaunch(false) is called.
        return getPreference().getBoolean(PREF_IS_FIRST_TIME_LAUNCH, true);
    }

    public static void setIsFirstTimeLaunch(boolean isFirstTimeLaunch) {
        getPreference().put(PREF_IS_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
    }

    /**
     * The version name that ran last; empty before the first save.
     */
    public static String getLastAppVersion() {
        return getPreference().getString(PREF_LAST_APP_VERSION, "");
    }

    public static void saveCurrentAppVersion() {
        getPreference().put(PREF_LAST_APP_VERSION, PackageUtils.getVersionName(AmaApplication.getInstance()));
    }

    /**
     * Kept from before this value moved to the user's preference; empty when never set.
     */
    public static String getLastBlockSplashUpgradeVersion() {
        return getPreference().getString(LAST_BLOCK_SPLASH_UPGRADE_VERSION, "");
    }

    /**
     * Comma-separated start times of the IM service in milliseconds, oldest first; null when
     * there are none.
     */
    public static String getIMStartTimeLogString() {
        return getPreference().getString(PREF_IM_START_TIME_LOG, null);
    }

    /**
     * Both log writers are static synchronized on the same class, so two appends cannot read the
     * same old log and lose an entry.
     */
    public static synchronized void addNewIMStartTime() {
        appendToLog(PREF_IM_START_TIME_LOG, String.valueOf(System.currentTimeMillis()));
    }

    public static synchronized void resetIMStartTimeLog() {
        // Removing the key makes getIMStartTimeLogString return null, and the next
        // addNewIMStartTime starts a new list.
        getPreference().remove(PREF_IM_START_TIME_LOG);
    }

    /**
     * Adds the time and the heap in use (in KB) as "time:KB" to the memory log.
     */
    public static synchronized void addMemoryInfoLog() {
        Runtime runtime = Runtime.getRuntime();
        // Heap in use is total minus free memory of this runtime, divided by 1024 with integer
        // division. For example, 10,500,000 bytes gives 10253.
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        appendToLog(PREF_MEMORY_INFO_LOG, System.currentTimeMillis() + ":" + usedKb);
    }

    /**
     * Entries must not contain commas, since the stored log is split on ','. Each call rewrites
     * the whole string with the new entry last.
     */
    private static void appendToLog(String key, String entry) {
        String log = getPreference().getString(key, null);
        // With nothing stored, the list starts empty instead of splitting a null string.
        String[] entries = StringUtil.isEmpty(log) ? new String[0] : log.split(",");
        StringBuilder builder = new StringBuilder();
        // Only the newest MAX_LOG_ENTRIES - 1 old entries are copied, so there is room for the new
        // one. With 20 stored, from = max(0, 20 - 19) = 1, so the oldest is dropped and the log
        // again holds 20. With 5 stored, from = 0, all 5 are kept and the log grows to 6.
        int from = Math.max(0, entries.length - (MAX_LOG_ENTRIES - 1));
        for (int i = from; i < entries.length; i++) {
            builder.append(entries[i]).append(',');
        }
        builder.append(entry);
        getPreference().put(key, builder.toString());
    }

    /**
     * A country code set on the developer page that replaces the detected one; null when unset.
     */
    public static String getHackCountryCode() {
        return getPreference().getString(PREF_HACK_COUNTRY_CODE, null);
    }

    /**
     * Null removes the override, so getHackCountryCode returns null again.
     */
    public static void setHackCountryCode(String countryCode) {
        putOrRemove(PREF_HACK_COUNTRY_CODE, countryCode);
    }

    /**
     * "<millis>-<country>", or null when not fetched yet.
     */
    public static String getCountryWithUpdateTime() {
        return getPreference().getString(PREF_COUNTRY_WITH_UPDATE_TIME, null);
    }

    public static void setCountryWithUpdateTime(String countryWithUpdateTime) {
        putOrRemove(PREF_COUNTRY_WITH_UPDATE_TIME, countryWithUpdateTime);
    }

    /**
     * Null when never stored.
     */
    public static String getCheckSum() {
        return getPreference().getString(PREF_CHECK_SUM, null);
    }

    public static void setCheckSum(String checkSum) {
        putOrRemove(PREF_CHECK_SUM, checkSum);
    }

    public static void setClickDoPageToolBox() {
        getPreference().put(PREF_CLICK_DO_PAGE_TOOL_BOX, true);
    }

    /**
     * Empty when none is stored.
     */
    public static String getCurrentSignupEmail() {
        return getPreference().getString(PREF_CURRENT_SIGNUP_EMAIL, "");
    }

    public static void setCurrentSignupEmail(String email) {
        putOrRemove(PREF_CURRENT_SIGNUP_EMAIL, email);
    }

    public static String getLoginEmail() {
        // The login prefill getters return null when nothing is stored, unlike the invite getters,
        // which return "".
        return getPreference().getString(PREF_LOGIN_EMAIL, null);
    }

    public static void setLoginEmail(String email) {
        putOrRemove(PREF_LOGIN_EMAIL, email);
    }

    public static String getLoginCountryCode() {
        return getPreference().getString(PREF_LOGIN_COUNTRY_CODE, null);
    }

    public static void setLoginCountryCode(String countryCode) {
        putOrRemove(PREF_LOGIN_COUNTRY_CODE, countryCode);
    }

    public static String getLoginPhoneNumber() {
        return getPreference().getString(PREF_LOGIN_PHONE_NUMBER, null);
    }

    public static void setLoginPhoneNumber(String phoneNumber) {
        putOrRemove(PREF_LOGIN_PHONE_NUMBER, phoneNumber);
    }

    public static String getHereAuthToken() {
        return getPreference().getString(PREF_HERE_AUTH_TOKEN, null);
    }

    public static void setHereAuthToken(String token) {
        putOrRemove(PREF_HERE_AUTH_TOKEN, token);
    }

    /**
     * In milliseconds since the epoch; 0 when no token is stored.
     */
    public static long getHereAuthTokenExpirationTime() {
        return getPreference().getLong(PREF_HERE_AUTH_TOKEN_EXPIRATION_TIME, 0L);
    }

    /**
     * Stored apart from the token: setHereAuthToken(null) leaves this time in place.
     */
    public static void setHereAuthTokenExpirationTime(long expirationTime) {
        getPreference().put(PREF_HERE_AUTH_TOKEN_EXPIRATION_TIME, expirationTime);
    }

    /**
     * The id the server gave the first install report; null before that.
     */
    public static Integer getInstallReferrerPostOid() {
        // Stored as a plain int. The default -1 is mapped back to null.
        int oid = getPreference().getInt(PREF_INSTALL_REFERRER_POST_OID, -1);
        return oid == -1 ? null : oid;
    }

    public static void setInstallReferrerPostOid(Integer oid) {
        // Null removes the key, so the getter falls back to -1 and returns null. Any other value
        // is unboxed and stored as an int.
        if (oid == null) {
            getPreference().remove(PREF_INSTALL_REFERRER_POST_OID);
        } else {
            getPreference().put(PREF_INSTALL_REFERRER_POST_OID, oid.intValue());
        }
    }

    /**
     * A missing flag reads as false, so each type reports "not posted" until its own
     * setInstallReferrerPosted call.
     */
    public static boolean hasInstallReferrerPosted(String type) {
        return getPreference().getBoolean(PREF_INSTALL_REFERRER_POSTED + type, false);
    }

    public static void setInstallReferrerPosted(String type) {
        getPreference().put(PREF_INSTALL_REFERRER_POSTED + type, true);
    }

    /**
     * In pixels; -1 while not measured.
     */
    public static int getKeyboardHeight() {
        return getPreference().getInt(PREF_KEYBOARD_HEIGHT, -1);
    }

    public static void setKeyBoardHeight(int keyboardHeight) {
        getPreference().put(PREF_KEYBOARD_HEIGHT, keyboardHeight);
    }

    /**
     * In pixels; 0 while not measured.
     */
    public static int getMaximumMessageWidth() {
        return getPreference().getInt(PREF_MAXIMUM_MESSAGE_WIDTH, 0);
    }

    public static void setMaximumMessageWidth(int width) {
        getPreference().put(PREF_MAXIMUM_MESSAGE_WIDTH, width);
    }

    /**
     * Empty when none is stored.
     */
    public static String getPrefCurrentPrefix() {
        return getPreference().getString(PREF_CURRENT_PREFIX, "");
    }

    public static void setPrefCurrentPrefix(String prefix) {
        putOrRemove(PREF_CURRENT_PREFIX, prefix);
    }

    public static String getPrefInviteLink() {
        // Empty string when unset, and a null passed to the setter removes the key so the empty
        // default returns.
        return getPreference().getString(PREF_INVITE_LINK, "");
    }

    public static void setPrefInviteLink(String inviteLink) {
        putOrRemove(PREF_INVITE_LINK, inviteLink);
    }

    public static String getPrefInviteUri() {
        return getPreference().getString(PREF_INVITE_URI, "");
    }

    public static void setPrefInviteUri(String inviteUri) {
        putOrRemove(PREF_INVITE_URI, inviteUri);
    }

    /**
     * The size limits from the server as JSON; null before the first daily configuration.
     */
    public static String getSizeConfig() {
        return getPreference().getString(PREF_SIZE_CONFIG, null);
    }

    public static void setSizeConfig(String sizeConfigJson) {
        putOrRemove(PREF_SIZE_CONFIG, sizeConfigJson);
    }

    public static void setUserChatReturnKey(boolean sendOnReturnKey) {
        getPreference().put(PREF_USER_CHAT_RETURN_KEY, sendOnReturnKey);
    }

    /**
     * The token from the push service, which may not have reached the server yet; empty when
     * none.
     */
    public static String getCurrentPushToken() {
        return getPreference().getString(PREF_CURRENT_PUSH_TOKEN, "");
    }

    public static void setCurrentPushToken(String token) {
        putOrRemove(PREF_CURRENT_PUSH_TOKEN, token);
    }

    public static String getRegistrationId() {
        // Empty when none is stored. setRegistrationId(null) removes the key, so this falls back
        // to "".
        return getPreference().getString(PROPERTY_REG_ID, "");
    }

    public static void setRegistrationId(String registrationId) {
        putOrRemove(PROPERTY_REG_ID, registrationId);
    }

    /**
     * The app version code the registration id belongs to; Integer.MIN_VALUE when none.
     */
    public static int getRegisteredVersion() {
        // Integer.MIN_VALUE as the default differs from any positive version code.
        return getPreference().getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
    }

    public static void setRegisteredVersion(int version) {
        getPreference().put(PROPERTY_APP_VERSION, version);
    }

    public static boolean isPropertyResendToSkyServer() {
        // The three push-token flags in this group each default to false when never written.
        return getPreference().getBoolean(PROPERTY_RESEND_TO_SKY_SERVER, false);
    }

    public static void setPropertyResendToSkyServer(boolean resend) {
        getPreference().put(PROPERTY_RESEND_TO_SKY_SERVER, resend);
    }

    public static boolean isPropertyTokenValidity() {
        return getPreference().getBoolean(PROPERTY_TOKEN_VALIDITY, false);
    }

    public static void setPropertyTokenValidity(boolean valid) {
        getPreference().put(PROPERTY_TOKEN_VALIDITY, valid);
    }

    public static boolean isPropertyGetDeviceTokenSuccess() {
        return getPreference().getBoolean(PROPERTY_GET_DEVICE_TOKEN_SUCCESS, false);
    }

    public static void setPropertyGetDeviceTokenSuccess(boolean success) {
        getPreference().put(PROPERTY_GET_DEVICE_TOKEN_SUCCESS, success);
    }

    /**
     * On unless the user turned it off.
     */
    public static boolean isEnableNotificationSound() {
        return getPreference().getBoolean(PREF_ENABLE_NOTIFICATION_SOUND, true);
    }

    public static void setEnableNotificationSound(boolean enable) {
        getPreference().put(PREF_ENABLE_NOTIFICATION_SOUND, enable);
    }

    /**
     * On unless the user turned it off.
     */
    public static boolean isEnableNotificationVibrate() {
        return getPreference().getBoolean(PREF_ENABLE_NOTIFICATION_VIBRATE, true);
    }

    public static void setEnableNotificationVibrate(boolean enable) {
        getPreference().put(PREF_ENABLE_NOTIFICATION_VIBRATE, enable);
    }

    public static void setAdminUrl(String adminUrl) {
        putOrRemove(PREF_ADMIN_URL, adminUrl);
    }

    /**
     * The web portal's address from the server; null when none was sent.
     */
    public static String getPortalUrl() {
        return getPreference().getString(PREF_PORTAL_URL, null);
    }

    public static void setPortalUrl(String portalUrl) {
        putOrRemove(PREF_PORTAL_URL, portalUrl);
    }

    public static void setEnable81(boolean enable) {
        getPreference().put(PREF_ENABLE_81, enable);
    }

    public static boolean isShopEnabled() {
        // Defaults to false when never stored.
        return getPreference().getBoolean(PREF_SHOP_ENABLED, false);
    }

    public static void setShopEnabled(boolean enabled) {
        getPreference().put(PREF_SHOP_ENABLED, enabled);
    }

    /**
     * Stored as a JSON array; null when none.
     */
    public static List<String> getShopUrls() {
        return readStringList(PREF_SHOP_URLS);
    }

    public static void setShopUrls(List<String> shopUrls) {
        // Null removes the key. Any other list is written as one JSON string through JsonUtil.
        putOrRemove(PREF_SHOP_URLS, shopUrls == null ? null : new JsonUtil<List<String>>().writeJson(shopUrls));
    }

    /**
     * The menu titles that go with getShopUrls, in the same order; null when none.
     */
    public static List<String> getShopUrlKeys() {
        return readStringList(PREF_SHOP_URL_KEYS);
    }

    public static void setShopUrlKeys(List<String> shopUrlKeys) {
        putOrRemove(PREF_SHOP_URL_KEYS, shopUrlKeys == null ? null : new JsonUtil<List<String>>().writeJson(shopUrlKeys));
    }

    /**
     * When StringUtil.isEmpty holds for the stored text, null is returned without parsing.
     * Otherwise the TypeReference tells the parser to build a List of String.
     */
    private static List<String> readStringList(String key) {
        String json = getPreference().getString(key, null);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return new JsonUtil<List<String>>().parseJson(json, new TypeReference<List<String>>() {});
    }

    public static void setMaxFreeMemberCount(String count) {
        // The count is stored as the string it is given, not as a number.
        putOrRemove(PREF_MAX_FREE_MEMBER_COUNT, count);
    }

    /**
     * In hours; 0 until the server sends it.
     */
    public static int getPaymentRemindIntvl() {
        return getPreference().getInt(PREF_PAYMENT_REMIND_INTVL, 0);
    }

    public static void setPaymentRemindIntvl(int hours) {
        getPreference().put(PREF_PAYMENT_REMIND_INTVL, hours);
    }

    /**
     * In days; 0 until the server sends it.
     */
    public static int getWarnAllBeforeLockedDays() {
        return getPreference().getInt(PREF_WARN_ALL_BEFORE_LOCKED_DAYS, 0);
    }

    public static void setWarnAllBeforeLockedDays(int days) {
        getPreference().put(PREF_WARN_ALL_BEFORE_LOCKED_DAYS, days);
    }

    /**
     * No setup on creation; keys are written only when a setter first runs.
     */
    @Override
    protected void onCreate(int initialVersion) {

    }

    /**
     * No migration is done, whatever old and new versions are passed.
     */
    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {

    }
}
