/*
 * Holds the signed-in user's app settings on top of SdkMobileSetting, and serves them to the rest
 * of the app. Most values live in the user preference store. Some are also held in memory fields
 * or in a SimpleCache that is filled from the store on first read, and setters write both copies
 * so the two stay in step. The current domain id decides which localized domain and tenant names
 * are shown and which official domain may be selected, and switching it broadcasts a domain-switch
 * event. Limits come from a JSON size config with per-type defaults, and IM start times feed a
 * restart-frequency check.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.SizeCfgEbo;
import com.cydador.acc.android.data.ICESystemData;
import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.service.KeepBackgroundService;
import com.cydador.acc.android.service.SimpleCache;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.google.gson.Gson;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.TimeLimitType;
import com.ralvovo.ama.service.SkyMobileSettingService;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkyMobileSetting extends SdkMobileSetting implements SkyMobileSettingService {
    private static final Logger logger = LoggerFactory.getLogger(SkyMobileSetting.class);

    /**
     * Official domains
     */
    public static final String BUDDY_DO_DOMAIN_ID = "00000000";
    public static final String WORK_DO_DOMAIN_ID = "11111111";

    /**
     * In-memory copy of the "current_domain" preference; null means not loaded yet or no domain,
     * and _getCurrentDomainId reloads it from the store while it is null.
     */
    private String currentDomainId;

    /**
     * Kept only in memory, so it starts as null in each process and is never read from
     * preferences.
     */
    private String currentTid;

    /**
     * Cleared by setCurrentDomainId when it switches away from a non-empty domain.
     */
    private String tidOpeningFromNotification;

    /**
     * myshelf did from server.
     * call getMyShelfDid() instead of using this field
     */
    private String myShelfDid;

    /**
     * Plain in-memory flag with no persistence; it reads false again after the object is
     * recreated.
     */
    private boolean logoutExecuting = false;
    /**
     * Tri-state: null means not yet read from preferences, and the matching getter loads and holds
     * the stored value on first call.
     */
    private Boolean hasClickedSocialListDoButton;
    private Boolean hasClickedInGroupDoButton;
    /**
     * Shared by room read-since values, keyed "delete_since_" plus the room id, and by the size
     * config under keySizeConfig; the prefix keeps room keys apart from the size config key.
     */
    private SimpleCache<String, Object> cache = new SimpleCache<String, Object>();
    /**
     * Cache key for the parsed size config; getSizeConfig and setSizeConfig both use it.
     */
    private String keySizeConfig = "size_config";

    /**
     * The lock that synchronizes reading and updating the room read since
     * value, which is done in setRoomReadSince and getRoomReadSince.
     */
    private final Object roomReadSinceLock = new Object();

    public SkyMobileSetting(Context context) {
        super(context);
    }

    public boolean isWorkDoDomain() {
        return isWorkDoDomain(getCurrentDomainId());
    }

    public boolean isBelvaLiaDomain(String domainId) {
        // Only an exact match with BUDDY_DO_DOMAIN_ID counts; any other id, including
        // WORK_DO_DOMAIN_ID, gives false.
        if (domainId == null) return false;
        return BUDDY_DO_DOMAIN_ID.equals(domainId);
    }

    public boolean isWorkDoDomain(String domainId) {
        if (domainId == null) return false;

        try {
            return WORK_DO_DOMAIN_ID.equals(domainId);
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lazily queries DomainDao once and then reuses the result; a null result is not held, so the
     * query runs again on the next call. clear() resets the field so the next user triggers a
     * fresh query.
     */
    public String getMyShelfDid() {
        if (myShelfDid == null) {
            myShelfDid = DomainDao.INSTANCE.queryMyShelfDid();
        }
        return myShelfDid;
    }

    public boolean isMyShelf(String did) {
        // An empty or null did is never treated as the shelf domain, even when getMyShelfDid
        // itself returns null.
        return ! StringUtil.isEmpty(did) && did.equals(getMyShelfDid());
    }

    public boolean isOfficialDomain(String domainId) {
        if (domainId == null) return false;
        return WORK_DO_DOMAIN_ID.equals(domainId) || BUDDY_DO_DOMAIN_ID.equals(domainId);
    }

    public String getBuddyOrDomainIdByAppType(){
        // Picks the official domain id of the running app type, the same choice
        // getCurrentOfficialDidByAppType makes.
        return AppType.isBuddyType(context) ? BUDDY_DO_DOMAIN_ID: WORK_DO_DOMAIN_ID;
    }

    public boolean isBuddyOrWorkDomainId(String did) {
        if (did == null) return false;
        return BUDDY_DO_DOMAIN_ID.equals(did) || WORK_DO_DOMAIN_ID.equals(did);
    }

    /**
     * Get original System-provided domain naming.
     */
    public String getDomainNamingByAppType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_community) : context.getString(R.string.bdd_system_common_txt_workplace);
    }

    /**
     * Like the other ...NamingByAppType methods, this picks the community string for a buddy-type
     * app and the workplace string otherwise; the Lower variants use the lower-case resources.
     */
    public String getDomainPluralNamingByAppType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_communities) : context.getString(R.string.bdd_system_common_txt_workplaces);
    }

    public String getLowerDomainNamingByAppType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_lowerCaseCommunity) : context.getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);
    }

    public String getLowerDomainPluralNamingByAppType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_lowerCaseCommunities) : context.getString(R.string.bdd_system_common_txt_lowerCaseWorkplaces);
    }


    /**
     * The buddy-type string is chosen for BelvaLia apps, and the other string otherwise.
     */
    public String get8x0Or8x1DomainNameByAppType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_8x0Name) : context.getString(R.string.bdd_system_common_txt_8x1Name);
    }

    /**
     * Second resource variant of the domain name; getMyInfoString formats it into the "my info"
     * list label.
     */
    public String get8x0Or8x1DomainNameByAppType2() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_8x0Name2) : context.getString(R.string.bdd_system_common_txt_8x1Name2);
    }

    public String getProductType() {
        return AppType.isBuddyType(context) ? context.getString(R.string.bdd_system_common_txt_belvaLia) : context.getString(R.string.bdd_system_common_txt_workDo);
    }

    /**
     * Grammatical noun families used for labels; each one maps to a capitalized and a lower-case
     * resource pair, each in singular and plural.
     */
    public enum TenantNamingType {
        Community, Workplace, Buddy, TempChat, NormalGroup
    }

    /**
     * Get tenant naming specific for app type
     *
     * @param isCap      is Capitalized
     * @param isPlural   is plural
     */
    public String getTenantNamingByTenantType(TenantTypeEnum tenantType, boolean isCap, boolean isPlural) {
        // Starts as null so that a tenant type that no case handles falls through to
        // getTenantNamingByTenantNamingType, which returns "" for null. A null tenantType throws
        // NullPointerException at the switch.
        TenantNamingType ntype = null;
        switch (tenantType) {
            case OdRoot:
                ntype = TenantNamingType.Community;
                break;

            case WdRoot:
                ntype = TenantNamingType.Workplace;
                break;

            case ForBuddy:
                ntype = TenantNamingType.Buddy;
                break;

            case TempChat:
                ntype = TenantNamingType.TempChat;
                break;

            // All ordinary group kinds share the generic group wording. For example, ForFamily
            // with isCap=false and isPlural=true yields the lower-case plural "groups" resource.
            case ForFriend:
            case ForFamily:
            case General:
            case WdGeneral:
            case OdGeneral:
            case ForWork:
                ntype = TenantNamingType.NormalGroup;
                break;
        }
        return getTenantNamingByTenantNamingType(ntype, isCap, isPlural);
    }

    public String getTenantNamingByTenantNamingType(TenantNamingType natureType, boolean isCap, boolean isPlural) {
        // No matching noun family gives an empty label rather than an exception.
        if (natureType == null)
            return "";

        switch (natureType) {
            case Community:
                if (isCap) {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_communities) : context.getString(R.string.bdd_system_common_txt_community);
                } else {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_lowerCaseCommunities) : context.getString(R.string.bdd_system_common_txt_lowerCaseCommunity);
                }

            case Workplace:
                if (isCap) {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_workplaces) : context.getString(R.string.bdd_system_common_txt_workplace);
                } else {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_lowerCaseWorkplaces) : context.getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);
                }

            case Buddy:
                if (isCap) {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_buddiesCap) : context.getString(R.string.bdd_system_common_txt_buddyCap);
                } else {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_buddies) : context.getString(R.string.bdd_system_common_txt_buddy);
                }

            case TempChat:
                if (isCap) {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_chatroomsCap) : context.getString(R.string.bdd_system_common_txt_chatroomCap);
                } else {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_chatrooms) : context.getString(R.string.bdd_system_common_txt_chatroom);
                }

            case NormalGroup:
                if (isCap) {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_groupsCap) : context.getString(R.string.bdd_system_common_txt_groupCap);
                } else {
                    return isPlural ? context.getString(R.string.bdd_system_common_txt_groups) : context.getString(R.string.bdd_system_common_txt_group);
                }
        }

        return "";
    }

    public String getMyInfoString() {
        return context.getString(R.string.bdd_system_common_listItem_myInfo, get8x0Or8x1DomainNameByAppType2());
    }


    public void clear() {
        currentDomainId = null;
        myShelfDid = null;
        // The server address is read before the current-state preferences are wiped and written
        // back after, so a reset never loses the server the app talks to.
        String host = CurrentStatePreference.getServerAddr();
        CurrentStatePreference.clearCurrentStatePreference();
        CurrentStatePreference.setServerAddr(host);
        UserDefaultPreference.cleanUserPreference();
        AppDefaultPreference.cleanAppDefaultPreference();
        // Reset to null so the next getter reads from the cleared preferences instead of returning
        // the previous user's flag.
        hasClickedSocialListDoButton = null;
        hasClickedInGroupDoButton = null;
        // commit() writes synchronously, so the default preferences are empty by the time clear()
        // returns.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().clear().commit();
    }

    public UserDefaultPreference getUserPreference() {
        return UserDefaultPreference.getUserPreference();
    }

    public SharedPreferences getLocalPreferenceForMigration() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Uses -1 as "never saved" and keeps only the first value. For example, calls with 1000 then
     * 2000 both return 1000, and the stored value stays 1000. Synchronized so two first calls
     * cannot both store their own time.
     */
    public synchronized long saveFirstLoginTime(long currentTime) {
        long result = getUserPreference().getLong("PREF_FIRST_LOGIN_TIME", -1);
        if (result == -1) {
            getUserPreference().put("PREF_FIRST_LOGIN_TIME", currentTime);
            return currentTime;
        }
        return result;
    }

    public synchronized long getFirstLoginTime() {
        // Returns 0, not -1, when no first login time has been saved yet.
        long result = getUserPreference().getLong("PREF_FIRST_LOGIN_TIME", 0);
        return result;
    }

    public void setInviterUid(String inviterUid) {
        getUserPreference().put("PREF_INVITER_UID", inviterUid);
    }

    public String getInviterUid() {
        return getUserPreference().getString("PREF_INVITER_UID", null);
    }

    public boolean isIMInitialized() {
        return getUserPreference().getBoolean("PREF_IM_INITIALIZED", false);
    }

    public void setIMInitialized(boolean initialized) {
        getUserPreference().put("PREF_IM_INITIALIZED", initialized);
    }

    /**
     * IMPORTANT: cannot be called from non-UI threads, e.g. background thread.
     */
    @Override
    public String getCurrentDomainId() {
        // In development mode a call off the main thread fails fast. In other builds it sends an
        // assertion report with code "507" and still returns the value, so callers keep working.
        if (PackageUtils.isDevelopmentMode(context)) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                throw new RuntimeException("getCurrentDomainId should run on main thread");
            }
            return _getCurrentDomainId();
        }
        else {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                HashMap<String, String> extraInfo = new HashMap<String, String>();
                AssertReportService.report(context, new Exception("getCurrentDomainId should run on main thread"),
                        "507",
                        extraInfo);
            }
            return _getCurrentDomainId();
        }
    }

    /**
     * Skips the main-thread check entirely; it reads the same lazily loaded value.
     */
    public @Deprecated
    String getCurrentDomainIdEvenNotOnMainThread() {
        return _getCurrentDomainId();
    }

    public @Deprecated
    String getCurrentDomainIdCheckedS33() {
        return _getCurrentDomainId();
    }

    private String _getCurrentDomainId() {
        if (currentDomainId == null) {
            currentDomainId = getUserPreference().getString("current_domain", null);
        }
        return currentDomainId;
    }

    /**
     * IMPORTANT: cannot be called from non-UI threads, e.g. background thread.
     */
    public void setCurrentDomainId(String currentDomainId) {
        // Rejects null and empty ids before anything is stored, so neither the preference nor the
        // field can become empty here; setUserNoDomain is the way to clear it.
        if (StringUtil.isEmpty(currentDomainId)) throw new IllegalArgumentException("domain id can't be null");
        // The official domain of the other app type is rejected. A BelvaLia-type app can never
        // switch to the WorkDo official domain, and a WorkDo-type app can never switch to the
        // BelvaLia official domain.
        if (AppType.isBuddyType(context) && isWorkDoDomain(currentDomainId)) {
            throw new IllegalArgumentException("invalid did:" + currentDomainId + " for BelvaLiaType");
        }
        if (AppType.isWorkType(context) && isBelvaLiaDomain(currentDomainId)) {
            throw new IllegalArgumentException("invalid did:" + currentDomainId + " for WorkDoType");
        }
        // The preference is written before the field so a later lazy reload sees the same id.
        getUserPreference().put("current_domain", currentDomainId);
        // Taken from the field, not through _getCurrentDomainId. If the id was never loaded in
        // this process, previousDomainId is null and the notification tid is kept even when a
        // stored domain exists.
        String previousDomainId = this.currentDomainId;
        this.currentDomainId = currentDomainId;
        logger.debug(String.format("setCurrentDomainId from %s to %s", previousDomainId, currentDomainId));
        if (StringUtil.isNonEmpty(previousDomainId)) {
            setTidOpeningFromNotification(null);
        }

        // Don't broadcast switch domain when user no domain
        if (!StringUtil.isEmpty(currentDomainId)) {
            CacheUpdatedActionHelper.broadcastSwitchDomain(context);
        }
    }

    public void setCurrentTid(String tid, String context) {
        // Biz groups don't change the current tid
        try {
            // Biz groups return early, so they never become the current tid and never trigger a
            // group-change broadcast. A SQLException is only printed, and the update goes on as if
            // the group were not a biz group.
            if (GroupDao_.getInstance_(this.context).isBizGroup(tid)) {
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Broadcasts only on a real change between two non-empty tids, with the string parameter
        // as payload. For example "A" to "B" broadcasts, while null to "A" or "A" to null only
        // updates the field.
        if (!StringUtil.isEmpty(this.currentTid) && !StringUtil.isEmpty(tid) && !this.currentTid.equals(tid)) {
            DeviceEventBroadcastUtil.notifyWithString(this.context, GroupDao.LOCAL_EVENT_GROUP_CHANGE, context);
        }

        this.currentTid = tid;
    }

    public String getCurrentTid() {
        return currentTid;
    }

    /**
     * Tid of the group opened from a notification. This value is also cleared when switching domain.
     */
    public void setTidOpeningFromNotification(String tid) {
        tidOpeningFromNotification = tid;
    }

    public String getTidOpeningFromNotification() {
        return tidOpeningFromNotification;
    }

    public void setUserNoDomain() {
        // Clears both the stored and cached id without the domain-switch broadcast that
        // setCurrentDomainId sends.
        getUserPreference().put("current_domain", null);
        currentDomainId = null;
        logger.debug("setCurrentDomainId to null");
    }

    public void setImSystemData(String jsonData) {
        // Both setImSystemData overloads write the same key, so the raw JSON form and the
        // IMSystemData form replace each other.
        getUserPreference().put("pref_im_system_data", jsonData);
    }

    public void setImSystemData(IMSystemData data) {
        getUserPreference().put("pref_im_system_data", data.toJson());
    }

    public void setICESystemData(ICESystemData data) {
        // Serialized with Gson, and read back with Gson in getICESystemData.
        getUserPreference().put("pref_ice_system_data", new Gson().toJson(data));
    }

    public ICESystemData getICESystemData() {
        String json = getUserPreference().getString("pref_ice_system_data", null);
        if (json != null) {
            // Null only when nothing was saved; a saved value is deserialized again with a new
            // Gson on every call.
            return new Gson().fromJson(json, ICESystemData.class);
        } else {
            return null;
        }
    }

    public String getImSystemData() {
        return getUserPreference().getString("pref_im_system_data", null);
    }


    public void resetLoginTime(long lastLoginTime) {
        // Overwrites unconditionally, unlike saveFirstLoginTime, which keeps the first value.
        getUserPreference().put("PREF_FIRST_LOGIN_TIME", lastLoginTime);
    }

    /**
     * A String expression of a Fragment.
     * <p/>
     * It's recommended to use fragment.getClass().getCanonicalName()
     *
     * @param f
     */
    public void setCurrentFragment(String f) {
        getUserPreference().put("prefCurrentFragment", f);
    }

    public void clearCurrentFragment() {
        getUserPreference().remove("prefCurrentFragment");
    }

    public void setCurrentFragment(Class clazz) {
        // Anonymous and local classes have no canonical name, so for them null is stored.
        String f = clazz.getCanonicalName();
        getUserPreference().put("prefCurrentFragment", f);
    }

    /**
     * If there is not current fragment, return ""
     */
    public String getCurrentFragment() {
        return getUserPreference().getString("prefCurrentFragment", "");
    }

    /**
     * Set the read since time of the given room
     *
     * @param roomId         The room id.
     * @param readSinceTime  The read since time.
     */
    public void setRoomReadSince(String roomId, long readSinceTime) {
        synchronized (roomReadSinceLock) {
            // Reading and writing under one lock makes the compare-then-store atomic against
            // concurrent setters and getters. The value only moves forward: stored 500 with a new
            // 400 is ignored, while a new 500 or 600 is written.
            final long oldReadSinceTime = getRoomReadSince(roomId);
            if (oldReadSinceTime > readSinceTime) {
                return;
            }
            final String key = "delete_since_" + roomId;
            getUserPreference().put(key, readSinceTime);
            // The cache is updated along with the preference so getRoomReadSince returns the new
            // value without another preference read.
            cache.put(key, readSinceTime);
        }
    }

    public void setBuddyChatCachedReadSince(String did, String buddyUid, long readSinceTime) {
        getUserPreference().put("cached_read_since_" + did + "_" + buddyUid, readSinceTime);
    }

    public long getRoomReadSince(String roomId) {
        synchronized (roomReadSinceLock) {
            // Runs only on a cache miss. It reads the stored long, or -1 when the room has no
            // read-since value, and the result is boxed to a Long that the cast below unboxes.
            SimpleCache.ValueGetter<String, Object> valueGetter = new SimpleCache.ValueGetter<String, Object>() {
                @Override
                public Object getValue(String key) {
                    return getUserPreference().getLong(key, -1);
                }
            };
            return (Long) cache.get("delete_since_" + roomId, valueGetter);
        }
    }

    public long getBuddyChatCachedReadSince(String did, String buddyUid) {
        // Kept apart from room read-since values: no cache and no lock, with keys built as
        // "cached_read_since_" + did + "_" + buddyUid, and -1 when absent.
        return getUserPreference().getLong("cached_read_since_" + did + "_" + buddyUid, -1);
    }

    public String getEmbeddedWebUrl(String restEndpoint, String route, String did) {
        String host = CurrentStatePreference.getServerAddr();
        // FORMAT: <host>/<restEndpoint>dweb/#/<route>/<did>
        String dwebUrl = String.format("%s/%sdweb/#/%s/%s", host, restEndpoint, route, did);
        return dwebUrl;
    }

    public long[] getIMStartTimestampLog() {
        String imStartTimestampLogString = AppDefaultPreference.getIMStartTimeLogString();
        if (imStartTimestampLogString != null) {
            // An empty stored string splits into one empty element, which then parses to -1;
            // trailing commas add no elements because String.split drops trailing empty strings.
            String[] splitedLog = imStartTimestampLogString.split(",");
            long[] tmpLongArray = new long[splitedLog.length];
            for (int i = 0;i < splitedLog.length ; i ++) {
                try {
                    tmpLongArray[i] = Long.parseLong(splitedLog[i]);
                }catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Unparsable entries become -1 instead of failing the whole log, which places
                    // them before any positive threshold time in isIMStartOverFrequency.
                    tmpLongArray[i] = -1;
                }
            }
            logger.debug("getIMStartTimestampLog():" + Arrays.toString(tmpLongArray));
            return tmpLongArray;
        }
        logger.debug("getIMStartTimestampLog():null");
        return null;
    }

    public long[] getLongArrayLog(String keyStr) {
        // The argument itself is parsed as comma-separated text. It is not looked up as a
        // preference key, and null gives null.
        String logString = keyStr;
        if (logString != null) {
            String[] splitedLog = logString.split(",");
            long[] tmpLongArray = new long[splitedLog.length];
            for (int i = 0;i < splitedLog.length ; i ++) {
                try {
                    tmpLongArray[i] = Long.parseLong(splitedLog[i]);
                }catch (NumberFormatException e) {
                    e.printStackTrace();
                    tmpLongArray[i] = -1;
                }
            }
            return tmpLongArray;
        }
        return null;
    }

    public boolean isIMStartOverFrequency(){
        boolean result = false;
        long[] logArray = getIMStartTimestampLog();
        if (logArray != null) {
            int countInThresholdTime = 0;
            // Only starts within the last START_LOOP_TIME_THRESHOLD milliseconds are counted. For
            // example, with a count threshold of 3, three logged starts inside that window make
            // the result true, while two do not.
            long thresholdTime = System.currentTimeMillis() - KeepBackgroundService.getSTART_LOOP_TIME_THRESHOLD();
            for (long logTime : logArray) {
                if (logTime >= thresholdTime) {
                    countInThresholdTime += 1;
                }
            }
            logger.debug("isIMStartOverFrequency(), START_LOOP_TIME_THRESHOLD: " + KeepBackgroundService.getSTART_LOOP_TIME_THRESHOLD() + ", thresholdTime:" + thresholdTime + " countInThresholdTime:" + countInThresholdTime);
            if (countInThresholdTime >= KeepBackgroundService.getSTART_LOOP_COUNT_THRESHOLD()) {
                result = true;
            }
        }
        logger.debug("isIMStartOverFrequency():" + result);
        return result;
    }


    public String getCurrentOfficialDidByAppType(){
        return AppType.isBuddyType(this.context) ? "00000000" : "11111111";
    }

    public boolean isLogoutExecuting() {
        return logoutExecuting;
    }

    public void setLogoutExecuting(boolean logoutExecuting) {
        this.logoutExecuting = logoutExecuting;
    }

    public boolean getHasClickedSocialListDomainDoButton() {
        // Loaded from preferences once, then served from the field until the setter or clear()
        // changes it.
        if (hasClickedSocialListDoButton == null) {
            hasClickedSocialListDoButton = getUserPreference().getBoolean("PREF_HAS_CLICKED_SOCIAL_LIST_DOMAIN_DO_BUTTON", false);
        }
        return hasClickedSocialListDoButton;
    }

    public void setHasClickedSocialListDomainDoButton(boolean hasClicked) {
        // Memory and preference are both updated so the cached flag never lags the stored one.
        this.hasClickedSocialListDoButton = hasClicked;
        getUserPreference().put("PREF_HAS_CLICKED_SOCIAL_LIST_DOMAIN_DO_BUTTON", hasClicked);
    }

    public boolean getHasClickedInGroupDoButton() {
        if (hasClickedInGroupDoButton == null) {
            hasClickedInGroupDoButton = getUserPreference().getBoolean("PREF_HAS_CLICKED_IN_GROUP_DO_BUTTON", false);
        }
        return hasClickedInGroupDoButton;
    }

    public void setHasClickedInGroupDoButton(boolean hasClicked) {
        this.hasClickedInGroupDoButton = hasClicked;
        getUserPreference().put("PREF_HAS_CLICKED_IN_GROUP_DO_BUTTON", hasClicked);
    }

    /**
     * Return size config from cache or local preference. Do not fetch from remote.
     *
     * @return size config or null if no data available.
     */
    public SizeCfgEbo getSizeConfig() {
        // Served from the cache when present. On a miss the JSON saved in app preferences is
        // parsed; with nothing saved the getter yields null and this method returns null.
        return (SizeCfgEbo) cache.get(keySizeConfig, new SimpleCache.ValueGetter<String, Object>() {
            @Override
            public Object getValue(String key) {
                String jsonString = AppDefaultPreference.getSizeConfig();
                if (jsonString == null)
                    return null;
                return new JsonUtil<SizeCfgEbo>().parseJson(jsonString, SizeCfgEbo.class);
            }
        });
    }

    public void setSizeConfig(SizeCfgEbo sizeConfig) {
        // Writes the JSON to preferences and puts the same object in the cache, so the next
        // getSizeConfig returns it without parsing.
        AppDefaultPreference.setSizeConfig(new JsonUtil<SizeCfgEbo>().writeJson(sizeConfig));
        cache.put(keySizeConfig, sizeConfig);
    }

    /**
     * Get file duration limit from the config. Get the default value if not found.
     * @param type
     * @return A duration limit in milli-second.
     */
    public long getTimeLimitMilliSecs(TimeLimitType type) {
        final SizeCfgEbo config = getSizeConfig();
        // Without any config, each type falls back to its own default instead of failing.
        if (config == null) {
            logger.error("File duration config is not found, type: " + type);
            return type.getDefaultTimeLimitMilliSec();
        }
        Long limit = null;
        switch (type) {
            case Video:
                if (config.maxVideoDuration != null)
                    limit = config.maxVideoDuration.longValue();
                break;
            case Audio:
                if (config.maxAudioDuration != null)
                    limit = config.maxAudioDuration.longValue();
                break;
            case RemindTypingInterval:
                if (config.remindTypingIntvl != null)
                    limit = config.remindTypingIntvl.longValue();
                break;
            case RemindTypingPeriod:
                if (config.remindTypingPeriod != null)
                    limit = config.remindTypingPeriod.longValue();
                break;
            case TriggerRemindTypingInterval:
                if (config.triggerRemindTypingIntvl != null)
                    limit = config.triggerRemindTypingIntvl.longValue();
                break;
            case ValidTypingInterval:
                if (config.validTypingIntvl != null)
                    limit = config.validTypingIntvl.longValue();
                break;
            case ReSyncInterval:
                if (config.resyncDays != null)
                    limit = config.resyncDays.longValue();
                break;
            case RecallTimeLimit:
                if (config.recallTimeLimit != null)
                    limit = config.recallTimeLimit.longValue();
                break;
            default:
                logger.error("File type is not handled: " + type);
                // Unhandled types get the effectively unlimited Integer.MAX_VALUE, widened to
                // long, rather than a type default.
                return Integer.MAX_VALUE;
        }
        if (limit == null) {
            logger.error("File duration limit is not set, fileType: " + type);
            return type.getDefaultTimeLimitMilliSec();
        }
        // The config value is scaled by the type's unit factor. For example, a stored 60 with a
        // unit of 1000 returns 60000 milliseconds. A missing field for a handled type takes the
        // default path above instead.
        return limit * type.getUnit();
    }

    public int getSizeLimitValue(SizeLimitType limitType) {
        final SizeCfgEbo config = getSizeConfig();
        if (config == null) {
            logger.error("Size config is not found, type: " + limitType);
            // A missing config and a missing field both use the type's default; only an unhandled
            // type gets Integer.MAX_VALUE.
            return limitType.getDefaultSizeLimit();
        }
        Integer limit;
        switch (limitType) {
            case Image:
                limit = config.maxImageSize;
                break;
            case Video:
                limit = config.maxVideoSize;
                break;
            case Audio:
                limit = config.maxAudioSize;
                break;
            case File:
                limit = config.maxFileSize;
                break;
            case FmsFile:
                limit = config.maxFmsFileSize;
                break;
            case ConferenceUser:
                limit = config.maxConferenceUserSize;
                break;
            case BigGroupThreshold:
                limit = config.bigGroupThreshold;
                break;
            default:
                logger.error("Limit type is not handled: " + limitType);
                return Integer.MAX_VALUE;
        }
        if (limit == null) {
            logger.error("Size limit is not set, fileType: " + limitType);
            return limitType.getDefaultSizeLimit();
        }
        return limit;
    }

    @Override
    public int getFileSizeLimitMB(SizeLimitType fileType) {
        // The size config values are taken as megabytes here and returned as they are.
        return getSizeLimitValue(fileType);
    }

    @Override
    public long getFileSizeLimitBytes(SizeLimitType fileType) {
        // The long literals make the multiplication run in long, so large MB values do not
        // overflow int. For example, 100 MB gives 104857600 bytes.
        return getFileSizeLimitMB(fileType) * 1024l * 1024l;
    }
}
