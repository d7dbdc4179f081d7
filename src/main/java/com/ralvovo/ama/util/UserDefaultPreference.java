/*
 * Keeps settings for the logged-in user in a key-value store that is split into modules, one
 * module per user, named "user_" plus the user oid. The static getters and setters reach storage
 * through getUserPreference(), which creates a shared instance the first time it is needed. It
 * binds that instance to the current oid from AppDefaultPreference and throws
 * UserNotLoginException when there is no valid logged-in user. A small static map sits in front of
 * a few values that are read often, with each entry's key prefixed by the module name.
 * cleanUserPreference() drops both the instance and that map, so the next access binds to whoever
 * is current then. The general put overloads flag writes to the uid and user-oid keys, which have
 * their own setters that call super.put directly.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralvovo.ama.AmaApplication;
import com.ralvovo.ama.exception.UserNotLoginException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one storage module and passes schema version 1 to the superclass; onCreate and onUpgrade
 * receive that version but do nothing with it.
 */
public class UserDefaultPreference extends TrayMockSharedPreferences {
    public static final String FAKE_USER_DEFAULT_PREFERENCE_MODULE = "fake_for_init";
    private static final String PROPERTY_RECEIVED_NOTIFICATIONS = "received_notifications";
    public static final String CCN_PreferenceKey = "CCN_Reminder_Key";
    public static final String CCN_REMIND = "ccn_remind";
    public static final String CCN_ALARM_TID = "ccn_alarm_tid";
    public static final String CCN_ALARM_TODAY = "ccn_alarm_today";
    public static final String CCN_ALARM_START = "ccn_alarm_start";
    public static final String CCN_ALARM_END = "ccn_alarm_end";
    public static final String CCN_ALARM_CANCEL_LIST_SIGN_IN = "ccn_alarm_cancel_list_sign_in";
    public static final String CCN_ALARM_CANCEL_LIST_SIGN_OUT = "ccn_alarm_cancel_list_sign_out";
    public static final String CCN_ALARM_START_TIME_DEFAULT = "09:00";
    public static final String CCN_ALARM_END_TIME_DEFAULT = "19:00";
    public static final String DATA_LOGIN_ID = "login_id";
    public static final String DATA_USER_NAME = "user_name";
    public static final String DATA_USER_DISPLAY_NAME = "user_display_name";
    public static final String DATA_ACCOUNT_TYPE = "account_type";
    public static final String DATA_TEST_USER = "is_test_user";
    public static final String DATA_UID = "uid";
    public static final String DATA_USER_OID = "user_oid";
    public static final String DATA_SETTINGS_VERSION = "settings_version";
    public static final String DATA_USER_REGION = "user_region";
    public static final String DATA_IM_SYS_DATA = "im_sys_data";
    /**
     * Used as a prefix with the domain id appended, so domain "d1" is stored under
     * "app_settings_enable_notification_IM_d1".
     */
    public static final String ENABLE_NOTIFICATION_IM = "app_settings_enable_notification_IM_";
    /**
     * Same per-domain prefix scheme as the IM key, but for notifications that are not IM; the
     * domain id is appended to form the key.
     */
    public static final String ENABLE_NOTIFICATION = "app_settings_enable_notification_";

    public static final String WARNING_SHOWED_TIME = "waring_showed_time";
    public static final String WARNING_TERMINATE_DATE = "waring_terminate_date";
    public static final String CURRENT_FRAGMENT = "prefCurrentFragment";
    private static final String SEARCH_HISTORY_DATA = "search_history_data";
    private static final String SOCIALLIST_SEARCH_HISTORY_DATA = "social_list_search_history_data";
    /**
     * Format pattern: the table name fills %s, so "post" becomes
     * "PERF_HAS_CHECKED_TABLE_NONE_TABLE__post". The value stored under that key is the app
     * version name at the time of the check.
     */
    public static final String PERF_HAS_CHECKED_TABLE_NONE_TABLE = "PERF_HAS_CHECKED_TABLE_NONE_TABLE__%s";
    /**
     * Format pattern keyed per domain; the value stored is the millisecond time the invite
     * reminder was last shown for that domain.
     */
    private static final String PREF_ONE_PERSON_DOMAIN_REMIND_INVITE_LAST_SHOWN_TIME = "one_person_domain_remind_invite_last_show_time_%s";
    private static final String PREF_REMIND_INVITE_INTERVAL = "remind_invite_interval";
    private static final String PREF_REMIND_UPGRADE_INTERVAL = "PREF_REMIND_UPGRADE_INTERVAL";
    private static final String PREF_REMIND_UPGRADE_CHECKED_TIME = "PREF_REMIND_UPGRADE_CHECKED_TIME";
    private static final String PREF_DAILY_CONFIG_MANAGER_LAST_CHECKED_TIME = "PREF_DAILY_CONFIG_MANAGER_LAST_CHECKED_TIME";
    private static final String PREF_DAILY_CONFIG_MANAGER_CHECK_INTERVAL_HOUR = "PREF_DAILY_CONFIG_MANAGER_CHECK_INTERVAL_HOUR";
    private static final String RECENT_POST_DATA = "recent_post_data";
    private static final String DASHBOARD_ITEM_DATA = "dashboard_item_data";
    private static final String PREF_RECENT_STICKER = "recent_sticker";
    private static final String PREF_RECENT_EMOJIS = "recent_emojis";
    private static final String PREF_RECENT_PAGE= "recent_page";
    /**
     * Daily Reminder setting
     */
    public static final String DAILY_REMINDER_IS_ON = "app_settings_daily_reminder_is_on";
    public static final String DAILY_REMINDER_SCHEDULE_HOUR = "app_settings_daily_reminder_schedule_HOUR";
    public static final String DAILY_REMINDER_SCHEDULE_MINUTES = "app_settings_daily_reminder_schedule_MINUTES";
    public static final String IS_COMPACT_BDT = "is_compact_bdt";
    public static final String IS_COMPACT_NTS = "is_compact_nts";
    public static final String IS_COMPACT_EVT = "is_compact_evt";
    public static final String IS_COMPACT_WALL = "is_compact";
    private static final String FILE_PENDING_PREF = "file_pending_pref";

    private static final String PREF_LATEST_APP_VERSION = "daily_latest_version_status";
    private static final String PREF_VERSION_STATUS = "daily_version_status";
    private static final String PREF_CLICK_LATER_ON_START_WORK_DO = "clickLaterOnStartWorkDo";
    private static final String PREF_LATEST_FULL_CACHE_SYNC_TIME = "latest_full_cache_sync_time";
    private static final String PREF_LATEST_APP_OPENED_TIME = "latest_app_opened_time";
    public static final String SELF_USER_OID = "self_userOid";

    private static final String LAST_BLOCK_SPLASH_UPGRADE_VERSION = "last_block_splash_upgrade_version";

    private static final Logger logger = LoggerFactory.getLogger(UserDefaultPreference.class);
    /**
     * Keys that the general put overloads report through checkSensitiveValue; the real writers are
     * _setUid and _setUserOid, which skip that check.
     */
    private static List<String> sensitiveKeys =
        Arrays.asList(UserDefaultPreference.DATA_UID, UserDefaultPreference.DATA_USER_OID);
    private static final String PREF_MESSAGING_UTID = "PREF_MESSAGING_UTID";
    public static final String PREF_IM_SYSTEM_DATA = "pref_im_system_data";
    public static final String PREF_ICE_SYSTEM_DATA = "pref_ice_system_data";
    public static final String PREF_CURRENT_DOMAIN_ID = "current_domain";
    public static final String PREF_SORT_TYPE = "PREF_SORT_TYPE";

    public static final String PREF_INVITER_UID = "PREF_INVITER_UID";
    public static final String PREF_HAS_CLICKED_IN_GROUP_DO_BUTTON = "PREF_HAS_CLICKED_IN_GROUP_DO_BUTTON";
    public static final String PREF_HAS_CLICKED_SOCIAL_LIST_DOMAIN_DO_BUTTON = "PREF_HAS_CLICKED_SOCIAL_LIST_DOMAIN_DO_BUTTON";
    public static final String PREF_FIRST_LOGIN_TIME = "PREF_FIRST_LOGIN_TIME";
    public static final String PREF_IM_INITIALIZED = "PREF_IM_INITIALIZED";

    private static final String PREF_CHATTING_ROOM = "PREF_CHATTING_ROOM";

    /**
     * Volatile so the unlocked null check in getUserPreference sees a fully built instance that
     * another thread published under the class lock.
     */
    private static volatile UserDefaultPreference userPersistentPreference;
    /**
     * Plain HashMap, so every access goes through the class-locked getCache, setCache,
     * cleanUserPreference, or the locked block in getUserPreference. Keys look like
     * "user_5_PREF_MESSAGING_UTID", so an entry cached for user 5 is never returned while module
     * "user_7" is active.
     */
    private static Map<String, Object> cache = new HashMap<>();

    /**
     * Uses the application context and version 1; the name becomes the module name that getCache,
     * setCache and clear read back.
     */
    public UserDefaultPreference(String name) {
        super(AmaApplication.getInstance(), name, 1);
    }

    private static Context _getContext() {
        return AmaApplication.getInstance();
    }

    /**
     * Holds the class lock, which is reentrant, so calling it from getUserPreference's
     * synchronized block is fine. If an instance for the same module already exists, it only logs.
     * If the existing instance is for another user, it drops that instance and recurses; the
     * second pass takes the create branch because the field is now null. The oid is checked only
     * when a new instance is created: -1 gives the logout message, and 0 or any other negative
     * value gives "should greater than zero".
     */
    synchronized private static void initUserPreference(long uid) {
        String moduleName = "user_" + uid;
        if (userPersistentPreference != null) {
            String currentModuleName = userPersistentPreference.getModularizedStorage().getModuleName();
            if (moduleName.equals(currentModuleName)) {
                CrashlyticsUtil.INSTANCE.log("user preference already initialized.");
            } else {
                userPersistentPreference = null;
                CrashlyticsUtil.INSTANCE.log("close user preference module: " + currentModuleName);
                initUserPreference(uid);
            }
        } else {
            if (uid <= 0) {
                if (uid == -1) {
                    throw new UserNotLoginException("user should be logout state because current userOid is : " + uid);
                }
                throw new UserNotLoginException("userOid should greater than zero, input: " + uid);
            }
            // After creation the oid is saved under SELF_USER_OID. That key is not in
            // sensitiveKeys, so the put(long) check passes quietly.
            userPersistentPreference = new UserDefaultPreference(moduleName);
            userPersistentPreference.put(SELF_USER_OID, uid);
            String message = "user preference initialized, module: " + moduleName;
            CrashlyticsUtil.INSTANCE.log(message);
        }
    }

    /**
     * Uses double-checked locking: the fast path returns the existing instance without locking.
     * Only the first caller after startup or after cleanUserPreference builds a new instance.
     */
    public static UserDefaultPreference getUserPreference() {
        if (userPersistentPreference == null) {
            synchronized (UserDefaultPreference.class) {
                if (userPersistentPreference == null) {
                    // Rejects the logged-out marker -1 before initUserPreference is called;
                    // initUserPreference itself also rejects 0 and any other negative value.
                    if (AppDefaultPreference.getAppDefaultCurrentUserOid() == -1) {
                        throw new UserNotLoginException("user should be logout state because current userOid is : " + AppDefaultPreference.getAppDefaultCurrentUserOid());
                    }
                    initUserPreference(AppDefaultPreference.getAppDefaultCurrentUserOid());
                    // Cleared after a new instance is bound, so any entries cached before the
                    // rebinding are dropped together.
                    cache.clear();
                }
            }
        }

        return userPersistentPreference;
    }

    /**
     * Only forgets the instance and the cache; nothing stored on disk is removed. The next static
     * getter or setter rebinds to AppDefaultPreference's current user.
     */
    synchronized public static void cleanUserPreference() {
        cache.clear();
        userPersistentPreference = null;
    }

    /**
     * Returns null when no instance exists yet, and callers treat null as a miss. For example,
     * getLastMessageUTID then calls getUserPreference, which creates the instance and clears the
     * map, and then caches the value it reads under the new module's prefix.
     */
    synchronized private static Object getCache(String key) {
        if (userPersistentPreference != null) {
            String moduleName = userPersistentPreference.getModularizedStorage().getModuleName();

            return cache.get(moduleName + "_" + key);
        }
        return null;
    }

    /**
     * Does nothing while no instance exists, so a value set then is not cached, and the next
     * getter reads it from storage.
     */
    synchronized private static void setCache(String key, Object value) {
        if (userPersistentPreference != null) {
            String moduleName = userPersistentPreference.getModularizedStorage().getModuleName();

            cache.put(moduleName + "_" + key, value);
        }
    }

    /**
     * All five put overloads run the sensitive-key check before storing. In development mode the
     * exception is thrown before super.put runs, so the value is never written.
     */
    @Override
    public void put(String key, String value) {
        checkSensitiveValue(key, value);
        super.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        checkSensitiveValue(key, value);
        super.put(key, value);
    }

    @Override
    public void put(String key, float value) {
        checkSensitiveValue(key, value);
        super.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        checkSensitiveValue(key, value);
        super.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        checkSensitiveValue(key, value);
        super.put(key, value);
    }

    /**
     * The match is exact against the two keys in sensitiveKeys. Outside development mode the
     * message, including the value, goes to Crashlytics and the slf4j warning log, and the write
     * then goes ahead.
     */
    private void checkSensitiveValue(String key, Object value) {
        if (sensitiveKeys.contains(key)) {
            String message = "DO NOT access sensitive data by general get or put, key: " + key + ", value: " + value;
            if (PackageUtils.isDevelopmentMode(_getContext())) {
                throw new RuntimeException(message);
            } else {
                CrashlyticsUtil.INSTANCE.log(message);
                logger.warn(message);
            }
        }
    }

    /**
     * Logs which module is being cleared before clearing it. The static cache is not touched here,
     * so the cached getters keep returning their cached values until cleanUserPreference or a
     * rebinding empties the map.
     */
    @Override
    public void clear() {
        String moduleName = this.getModularizedStorage().getModuleName();
        CrashlyticsUtil.INSTANCE.log("[UserDefault] clear called, moduleName: " + moduleName);
        super.clear();
    }

    /**
     * Returns null when no uid has been stored for the current user.
     */
    public static String getUid() {
        return UserDefaultPreference.getUserPreference().getString(DATA_UID, null);
    }

    public static void setUid(String uid) {
        UserDefaultPreference.getUserPreference()._setUid(uid);
    }

    /**
     * An empty uid is logged as a clear but is still written. super.put is called directly so that
     * this sanctioned write skips checkSensitiveValue.
     */
    private void _setUid(String uid) {
        if (StringUtil.isEmpty(uid)) {
            CrashlyticsUtil.INSTANCE.log("[UserDefault] Uid cleared: " + uid);
        }
        super.put(DATA_UID, uid);
    }

    /**
     * Returns -1 when no oid is stored, which matches the logged-out marker used in
     * getUserPreference.
     */
    public static long getUserOid() {
        return UserDefaultPreference.getUserPreference().getLong(DATA_USER_OID, -1L);
    }

    public static void setUserOid(long userOid) {
        UserDefaultPreference.getUserPreference()._setUserOid(userOid);
    }

    /**
     * Zero or negative values are logged as a clear and still stored, through super.put so the
     * sensitive-key check is skipped.
     */
    private void _setUserOid(long userOid) {
        if (userOid <= 0) {
            CrashlyticsUtil.INSTANCE.log("[UserDefault] UserOid cleared: " + userOid);
        }
        super.put(DATA_USER_OID, userOid);
    }

    /**
     * Locks on the string constant; string literals are interned, so every caller shares one
     * monitor with the setter and the remover. Because a null cache entry counts as a miss, an
     * unset UTID causes a storage read on each call.
     */
    public static String getLastMessageUTID() {
        synchronized (PREF_MESSAGING_UTID) {
            String utid = (String) getCache(PREF_MESSAGING_UTID);
            if (utid == null) {
                utid = UserDefaultPreference.getUserPreference().getString(PREF_MESSAGING_UTID, null);

                setCache(PREF_MESSAGING_UTID, utid);
            }

            return utid;
        }
    }

    public static void setLastMessageUTID(String utid) {
        synchronized (PREF_MESSAGING_UTID) {
            // Storage is written first and the cache second, both under the same monitor, so a
            // reader holding that lock never sees a cached value that differs from what was
            // stored.
            UserDefaultPreference.getUserPreference().put(PREF_MESSAGING_UTID, utid);

            setCache(PREF_MESSAGING_UTID, utid);
        }
    }

    public static void removeLastMessageUTID() {
        synchronized (PREF_MESSAGING_UTID) {
            // Removes the entry from storage and then caches null, so the next get falls through
            // to storage and gets null.
            UserDefaultPreference.getUserPreference().remove(PREF_MESSAGING_UTID);

            setCache(PREF_MESSAGING_UTID, null);
        }
    }

    public static void setChattingRoom(String utid) {
        UserDefaultPreference.getUserPreference().put(PREF_CHATTING_ROOM, utid);
    }

    public static String getChattingRoom() {
        // Returns an empty string, not null, when no room is recorded.
        return UserDefaultPreference.getUserPreference().getString(PREF_CHATTING_ROOM, "");
    }

    public static void clearChattingRoom() {
        UserDefaultPreference.getUserPreference().remove(PREF_CHATTING_ROOM);
    }

    /**
     * The value stored here is the string the caller passes, which the parameter name says is a
     * user oid.
     */
    public static void setCCNPreferenceKey(String userOid) {
        UserDefaultPreference.getUserPreference().put(CCN_PreferenceKey, userOid);
    }

    public static String getCCNPreferenceKey() {
        return UserDefaultPreference.getUserPreference().getString(CCN_PreferenceKey, "");
    }

    public static void setCCNReminder(boolean isReminderOn) {
        UserDefaultPreference.getUserPreference().put(CCN_REMIND, isReminderOn);
    }

    public static boolean getCCNReminder() {
        // Returns false when the reminder has never been set.
        return UserDefaultPreference.getUserPreference().getBoolean(CCN_REMIND, false);
    }

    public static void setCCNTid(String tid) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_TID, tid);
    }

    public static String getCCNTid() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_TID, "");
    }

    public static void setCCNAlarmToday(String today) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_TODAY, today);
    }

    public static String getCCNAlarmToday() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_TODAY, "");
    }

    public static void setCCNAlarmCancelListSignIn(String cancelList) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_CANCEL_LIST_SIGN_IN, cancelList);
    }

    public static String getCCNAlarmCancelListSignIn() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_CANCEL_LIST_SIGN_IN, "");
    }

    public static void setCCNAlarmCancelListSignOut(String cancelList) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_CANCEL_LIST_SIGN_OUT, cancelList);
    }

    public static String getCCNAlarmCancelListSignOut() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_CANCEL_LIST_SIGN_OUT, "");
    }

    /**
     * The getter below returns an empty string when the start time is unset;
     * CCN_ALARM_START_TIME_DEFAULT is not applied here, so callers must supply the default
     * themselves.
     */
    public static void setCCNAlarmStartTime(String startTime) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_START, startTime);
    }

    public static String getCCNAlarmStartTime() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_START, "");
    }

    /**
     * Same pattern as the start time: when unset, the getter returns an empty string, not
     * CCN_ALARM_END_TIME_DEFAULT.
     */
    public static void setCCNAlarmEndTime(String endTime) {
        UserDefaultPreference.getUserPreference().put(CCN_ALARM_END, endTime);
    }

    public static String getCCNAlarmEndTime() {
        return UserDefaultPreference.getUserPreference().getString(CCN_ALARM_END, "");
    }

    /**
     * Returns 0 when no check has been recorded, so any interval compared against it has already
     * passed.
     */
    public static long getDailyConfigLastCheckedTime() {
        return UserDefaultPreference.getUserPreference().getLong(PREF_DAILY_CONFIG_MANAGER_LAST_CHECKED_TIME, 0L);
    }

    public static void updateDailyConfigLastCheckedTime(long timestamp) {
        UserDefaultPreference.getUserPreference().put(PREF_DAILY_CONFIG_MANAGER_LAST_CHECKED_TIME, timestamp);
    }

    /**
     * Returns 0 when no interval has been stored.
     */
    public static int getDailyConfigCheckIntervalHour() {
        return UserDefaultPreference.getUserPreference().getInt(PREF_DAILY_CONFIG_MANAGER_CHECK_INTERVAL_HOUR, 0);
    }

    public static void setDailyConfigCheckIntervalHour(int hours) {
        UserDefaultPreference.getUserPreference().put(PREF_DAILY_CONFIG_MANAGER_CHECK_INTERVAL_HOUR, hours);
    }

    /**
     * The caller supplies the key, so these writes also pass through checkSensitiveValue; passing
     * "uid" as keyId would trip it.
     */
    public static void setUserApp(String keyId, String noticeId) {
        UserDefaultPreference.getUserPreference().put(keyId, noticeId);
    }

    public static String getUserApp(String keyId) {
        return UserDefaultPreference.getUserPreference().getString(keyId, null);
    }

    public static int getAppVersionStatus() {
        // Returns -1 when no status has been stored.
        return UserDefaultPreference.getUserPreference().getInt(PREF_VERSION_STATUS, -1);
    }

    public static void setAppVersionStatus(int status) {
        UserDefaultPreference.getUserPreference().put(PREF_VERSION_STATUS, status);
    }

    public static String getLatestAppVersion() {
        return UserDefaultPreference.getUserPreference().getString(PREF_LATEST_APP_VERSION, "");
    }

    public static void setLatestAppVersion(String latestVersion) {
        UserDefaultPreference.getUserPreference().put(PREF_LATEST_APP_VERSION, latestVersion);
    }

    public static int getRemindInviteInterval() {
        // Defaults to 72 when no interval has been stored.
        return UserDefaultPreference.getUserPreference().getInt(PREF_REMIND_INVITE_INTERVAL, 72);
    }

    /**
     * A null value is ignored, and the previously stored interval stays in place.
     */
    public static void setRemindInviteInterval(Integer remindInterval) {
        if (remindInterval == null) {
            return;
        }
        UserDefaultPreference.getUserPreference().put(PREF_REMIND_INVITE_INTERVAL, remindInterval.intValue());
    }

    public static long getOnePersonDomainRemindInviteLastShownTime(String domainId) {
        String theKey = String.format(PREF_ONE_PERSON_DOMAIN_REMIND_INVITE_LAST_SHOWN_TIME, domainId);
        // Returns -1 when the reminder has never been shown for this domain.
        return UserDefaultPreference.getUserPreference().getLong(theKey, -1L);
    }

    public static void updateOnePersonDomainRemindInviteLastShownTime(String domainId) {
        String theKey = String.format(PREF_ONE_PERSON_DOMAIN_REMIND_INVITE_LAST_SHOWN_TIME, domainId);
        // Stores the current wall-clock time in milliseconds under the per-domain key.
        UserDefaultPreference.getUserPreference().put(theKey, System.currentTimeMillis());
    }

    /**
     * Returns true only when the stored value equals the installed versionName and that name is
     * not empty. After an upgrade from "1.2" to "1.3" the stored "1.2" no longer matches, so the
     * check is done again.
     */
    public static boolean hasCheckedTableNoneData(String tableName) {
        String theKey = String.format(Locale.getDefault(), PERF_HAS_CHECKED_TABLE_NONE_TABLE, tableName);
        try {
            String versionName = AmaApplication.getInstance().getPackageManager().getPackageInfo(
                AmaApplication.getInstance().getPackageName(), 0).versionName;
            return StringUtil.isNonEmpty(versionName)
                && versionName.equals(UserDefaultPreference.getUserPreference().getString(theKey, ""));

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and the method falls through to
            // return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Records the installed version name for this table. On a lookup failure nothing is written.
     */
    public static void setHasCheckedTableNoneData(String tableName) {
        String theKey = String.format(Locale.getDefault(), PERF_HAS_CHECKED_TABLE_NONE_TABLE, tableName);
        try {
            String versionName = AmaApplication.getInstance().getPackageManager().getPackageInfo(
                AmaApplication.getInstance().getPackageName(), 0).versionName;

            UserDefaultPreference.getUserPreference().put(theKey, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getRemindUpgradeInterval() {
        // Returns 0 when no interval has been stored.
        return UserDefaultPreference.getUserPreference().getInt(PREF_REMIND_UPGRADE_INTERVAL, 0);
    }

    public static void setRemindUpgradeInterval(int upgradeInterval) {
        UserDefaultPreference.getUserPreference().put(PREF_REMIND_UPGRADE_INTERVAL, upgradeInterval);
    }

    public static long getLastRemindUpgradeCheckedTime() {
        return UserDefaultPreference.getUserPreference().getLong(PREF_REMIND_UPGRADE_CHECKED_TIME, 0L);
    }

    public static void updateLastRemindUpgradeCheckedTime() {
        // Stores the current time in milliseconds.
        UserDefaultPreference.getUserPreference().put(PREF_REMIND_UPGRADE_CHECKED_TIME, System.currentTimeMillis());
    }

    public static boolean isDomainEnableImNotification(String theDomainID) {
        // Defaults to enabled when nothing is stored for the domain.
        return UserDefaultPreference.getUserPreference().getBoolean(ENABLE_NOTIFICATION_IM + theDomainID, true);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException before anything is
     * stored.
     */
    public static void setDomainImNotificationEnabled(String theDomainID, Boolean enabled) {
        UserDefaultPreference.getUserPreference().put(ENABLE_NOTIFICATION_IM + theDomainID, enabled.booleanValue());
    }

    public static boolean isDomainEnableNonImNotification(String theDomainID) {
        // Defaults to enabled for domains with no stored value, the same as the IM variant.
        return UserDefaultPreference.getUserPreference().getBoolean(ENABLE_NOTIFICATION + theDomainID, true);
    }

    public static void setDomainNonImNotificationEnabled(String theDomainID, Boolean enabled) {
        UserDefaultPreference.getUserPreference().put(ENABLE_NOTIFICATION + theDomainID, enabled.booleanValue());
    }

    public static boolean getDailyReminderIsOn() {
        // The daily reminder is on by default.
        return UserDefaultPreference.getUserPreference().getBoolean(UserDefaultPreference.DAILY_REMINDER_IS_ON, true);
    }

    public static void setDailyReminderIsOn(boolean isOn) {
        UserDefaultPreference.getUserPreference().put(UserDefaultPreference.DAILY_REMINDER_IS_ON, isOn);
    }

    public static int getDailyReminderScheduleHOUR() {
        // Together with the minutes getter, the default schedule is 10:00 when nothing is stored.
        return UserDefaultPreference.getUserPreference().getInt(UserDefaultPreference.DAILY_REMINDER_SCHEDULE_HOUR, 10);
    }

    public static void setDailyReminderScheduleHOUR(int hour) {
        UserDefaultPreference.getUserPreference().put(UserDefaultPreference.DAILY_REMINDER_SCHEDULE_HOUR, hour);
    }

    public static int getDailyReminderScheduleMINUTES() {
        return UserDefaultPreference.getUserPreference().getInt(UserDefaultPreference.DAILY_REMINDER_SCHEDULE_MINUTES, 0);
    }

    public static void setDailyReminderScheduleMINUTES(int minutes) {
        UserDefaultPreference.getUserPreference().put(UserDefaultPreference.DAILY_REMINDER_SCHEDULE_MINUTES, minutes);
    }

    public static String getFilePendingPref() {
        // Returns an empty string when nothing is pending.
        return UserDefaultPreference.getUserPreference().getString(FILE_PENDING_PREF, "");
    }

    public static void setFilePendingPref(String filePendingPref) {
        UserDefaultPreference.getUserPreference().put(FILE_PENDING_PREF, filePendingPref);
    }

    /**
     * The history is stored as one opaque string and returned as "" when unset; any encoding is up
     * to the callers.
     */
    public static void setSearchHistoryData(String data) {
        UserDefaultPreference.getUserPreference().put(SEARCH_HISTORY_DATA, data);
    }

    public static String getSearchHistoryData() {
        return UserDefaultPreference.getUserPreference().getString(SEARCH_HISTORY_DATA, "");
    }

    public static void setSocialListSearchHistoryData(String data) {
        UserDefaultPreference.getUserPreference().put(SOCIALLIST_SEARCH_HISTORY_DATA, data);
    }

    public static String getSocialListSearchHistoryData() {
        return UserDefaultPreference.getUserPreference().getString(SOCIALLIST_SEARCH_HISTORY_DATA, "");
    }

    /**
     * Stored as one opaque string and returned as "" when unset.
     */
    public static void setRecentPostData(String data) {
        UserDefaultPreference.getUserPreference().put(RECENT_POST_DATA, data);
    }

    public static String getRecentPostData() {
        return UserDefaultPreference.getUserPreference().getString(RECENT_POST_DATA, "");
    }

    /**
     * Stored as one opaque string and returned as "" when unset.
     */
    public static void setDashBoardItemData(String data) {
        UserDefaultPreference.getUserPreference().put(DASHBOARD_ITEM_DATA, data);
    }

    public static String getDashBoardItemData() {
        return UserDefaultPreference.getUserPreference().getString(DASHBOARD_ITEM_DATA, "");
    }

    public static void setRecentSticker(String StickerWithStatus) {
        UserDefaultPreference.getUserPreference().put(PREF_RECENT_STICKER, StickerWithStatus);
    }

    /**
     * Returns an empty string when no stickers are stored.
     */
    public static String getRecentSticker() {
        return UserDefaultPreference.getUserPreference().getString(PREF_RECENT_STICKER, "");
    }

    /**
     * Returns an empty string when no emojis are stored.
     */
    public  static String getRecentEmojis() {
        return UserDefaultPreference.getUserPreference().getString(PREF_RECENT_EMOJIS, "");
    }

    public static void setRecentEmojis(String emojis)
    {
        UserDefaultPreference.getUserPreference().put(PREF_RECENT_EMOJIS, emojis);
    }

    public static int getRecentPage() {
        // Returns page 0 when no page has been stored.
        return UserDefaultPreference.getUserPreference().getInt(PREF_RECENT_PAGE, 0);
    }

    public static void setRecentPage(int pageNum) {
        UserDefaultPreference.getUserPreference().put(PREF_RECENT_PAGE, pageNum);
    }

    public static void setChatRoomListSortType(String sortType){
        UserDefaultPreference.getUserPreference().put(PREF_SORT_TYPE, sortType);
    }

    /**
     * The caller supplies the fallback used when no sort type is stored.
     */
    public static String getChatRoomListSortType(String defaultValue){
        return UserDefaultPreference.getUserPreference().getString(PREF_SORT_TYPE,defaultValue);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public static void setPrefClickLaterOnStartWorkDo(Boolean value) {
        UserDefaultPreference.getUserPreference().put(PREF_CLICK_LATER_ON_START_WORK_DO, value.booleanValue());
    }

    public static boolean getPrefClickLaterOnStartWorkDo() {
        return UserDefaultPreference.getUserPreference().getBoolean(PREF_CLICK_LATER_ON_START_WORK_DO, false);
    }

    public static void setUserRegion(String region) {
        UserDefaultPreference.getUserPreference().put(DATA_USER_REGION, region);
    }

    public static String getUserRegion() {
        // Returns null when no region is stored.
        return UserDefaultPreference.getUserPreference().getString(DATA_USER_REGION, null);
    }

    public static String getReceivedNotifications() {
        // Defaults to "[]", the text of an empty JSON array, so callers that parse it get an empty
        // list.
        return UserDefaultPreference.getUserPreference().getString(PROPERTY_RECEIVED_NOTIFICATIONS, "[]");
    }

    public static void setReceivedNotifications(String notifications) {
        UserDefaultPreference.getUserPreference().put(PROPERTY_RECEIVED_NOTIFICATIONS, notifications);
    }

    /**
     * 获取最后一次全量同步数据的时间
     */
    public static long getLatestFullCacheSyncTime() {
        // Uses the same monitor-per-constant pattern as the UTID methods. The cast is sound
        // because setCache only ever stores a boxed Long under this key. A value of -1 means no
        // full sync has been recorded, and that -1 is cached like any other value.
        synchronized (PREF_LATEST_FULL_CACHE_SYNC_TIME) {
            Long time = (Long) getCache(PREF_LATEST_FULL_CACHE_SYNC_TIME);
            if (time == null) {
                time = UserDefaultPreference.getUserPreference().getLong(PREF_LATEST_FULL_CACHE_SYNC_TIME, -1);

                setCache(PREF_LATEST_FULL_CACHE_SYNC_TIME, time);
            }

            return time;
        }
    }

    /**
     * 设置最后一次全量同步数据的时间
     */
    public static void setLatestFullCacheSyncTime(long val) {
        synchronized (PREF_LATEST_FULL_CACHE_SYNC_TIME) {
            // Writes to storage, then caches the autoboxed value, under the monitor the getter
            // also uses.
            UserDefaultPreference.getUserPreference().put(PREF_LATEST_FULL_CACHE_SYNC_TIME, val);

            setCache(PREF_LATEST_FULL_CACHE_SYNC_TIME, val);
        }
    }

    /**
     * 获取最后一次APP打开时间
     */
    public static long getLatestAppOpenedTime() {
        // Same cached-read pattern as the sync time; returns -1 when the app has never been
        // recorded as opened.
        synchronized (PREF_LATEST_APP_OPENED_TIME) {
            Long time = (Long) getCache(PREF_LATEST_APP_OPENED_TIME);
            if (time == null) {
                time = UserDefaultPreference.getUserPreference().getLong(PREF_LATEST_APP_OPENED_TIME, -1);
                setCache(PREF_LATEST_APP_OPENED_TIME, time);
            }

            return time;
        }
    }

    /**
     * 设置最后一次APP打开时间
     */
    public static void setLatestAppOpenedTime(long val) {
        // Keeps storage and cache in step under the same monitor as the getter.
        synchronized (PREF_LATEST_APP_OPENED_TIME) {
            UserDefaultPreference.getUserPreference().put(PREF_LATEST_APP_OPENED_TIME, val);

            setCache(PREF_LATEST_APP_OPENED_TIME, val);
        }
    }

    /**
     * Moves the value from app-wide to per-user storage: when the user's entry is empty, the
     * app-wide value is copied into it. If the app-wide value is also empty, an empty string is
     * written and the copy is tried again on the next call. This method holds the class lock,
     * unlike the monitor-per-key methods.
     */
    synchronized public static String getLastBlockSplashUpgradeVersion() {
        String version = UserDefaultPreference.getUserPreference().
            getString(LAST_BLOCK_SPLASH_UPGRADE_VERSION, "");

        // move to per user content
        if (StringUtil.isEmpty(version)) {
            version = AppDefaultPreference.getLastBlockSplashUpgradeVersion();
            UserDefaultPreference.getUserPreference().put(LAST_BLOCK_SPLASH_UPGRADE_VERSION, version);
        }

        return version;
    }

    /**
     * Records the installed version name as the version whose splash upgrade block was last
     * handled for this user.
     */
    synchronized public static void saveCurrentBlockSplashUpgradeVersion() {
        String version = PackageUtils.getVersionName(_getContext());
        UserDefaultPreference.getUserPreference()
            .put(LAST_BLOCK_SPLASH_UPGRADE_VERSION, version);
    }

    /**
     * The type string is used directly as the key, so passing IS_COMPACT_WALL stores under
     * "is_compact". The getter defaults to false.
     */
    public static void setIsCompact(String type, boolean isCompact) {
        UserDefaultPreference.getUserPreference().put(type, isCompact);
    }

    public static boolean getIsCompact(String type) {
        return UserDefaultPreference.getUserPreference().getBoolean(type, false);
    }

    /**
     * The caller supplies any key; positions are stored as ints and read back as 0 when missing.
     */
    public static void setPosition(String key, int value) {
        UserDefaultPreference.getUserPreference().put(key, value);
    }

    public static int getPosition(String key) {
        return UserDefaultPreference.getUserPreference().getInt(key, 0);
    }

    /**
     * Does nothing when the store is first created at version 1.
     */
    @Override
    protected void onCreate(int i) {

    }

    /**
     * No migration runs between schema versions, because version 1 is the only one passed to the
     * superclass.
     */
    @Override
    protected void onUpgrade(int i, int i1) {

    }
}
