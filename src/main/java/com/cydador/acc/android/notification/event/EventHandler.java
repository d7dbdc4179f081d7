/*
 * Singleton that takes batches of push notification events and applies them to local caches of
 * groups, buddies, domains, members, rooms, red dots, stickers and settings, and queues server
 * sync jobs. handleEvents takes the first event of the batch as the one that decides the handling.
 * It tags the current thread with that event's id for outgoing request headers and runs the group
 * red-dot check on every event. It then passes the batch to the listeners registered for that id
 * in afterInject, runs a switch on the same id, and finally broadcasts the event unless it is
 * filtered out. Listeners are built with this object and reach the DAOs and utilities through its
 * DeviceEventService getters. Private helpers remove the user from a group or domain, update
 * unread badge counts, and re-sync domains followed by a profile broadcast.
 */
package com.cydador.acc.android.notification.event;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.belvalia.bdd.api.android.data.NameDispRuleEnum;
import com.belvalia.bdd.api.android.data.RedDotPlaceEnum;
import com.belvalia.bdd.api.android.data.StickerTypeEnum;
import com.belvalia.ccn.android.ui.CCNUtil;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.notification.listener.AppUpdatedListener;
import com.cydador.acc.android.notification.listener.BatchEventListener;
import com.cydador.acc.android.notification.listener.BatchEventUtil;
import com.cydador.acc.android.notification.listener.BuddyAliasUpdatedListener;
import com.cydador.acc.android.notification.listener.GroupUpdatedListener;
import com.cydador.acc.android.notification.listener.MemberUpdatedListener;
import com.cydador.acc.android.notification.listener.UserUpdatedListener;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.BadgeCountUtil;
import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.job.JobApi;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.service.EventPersonalReminderService;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.DailyReminder.DailyReminder;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.cache.CacheManager;
import com.ralvovo.ama.cache.DbCacheManager;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton scope gives one instance per application, so every caller of handleEvents shares the
 * listener map filled in afterInject.
 */
@EBean(scope = EBean.Scope.Singleton)
public class EventHandler implements DeviceEventService {
    /**
     * Job parameter key under which createApiJobParams stores the triggering event id as a string.
     */
    public final static String KEY_FROM_EVENT = "FROM_EVENT";
    /**
     * Job parameter key for sequence numbers: a single seqNo from the one-event overloads, or a
     * comma-terminated list from the list overload.
     */
    public final static String KEY_SEQ_NO = "SEQ_NO";
    private static final Logger logger = LoggerFactory.getLogger(EventHandler.class);
    /**
     * Priority used when a createApiJobParams overload gets none, and by several job requests in
     * handleEvents.
     */
    private static final int DEFAULT_PRIORITY_MEDIUM = 50;
    @App
    protected CoreApplication mApp;
    protected DomainDao domainDao = DomainDao.INSTANCE;
    @Bean
    protected BuddyReqDao buddyReqDao;
    @Bean
    protected NoteInfoUtil reddotInfo;
    @Bean
    protected UserExtDao userExtDao;
    /**
     * Singleton instance, set at construction like domainDao and not injected.
     */
    protected DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    @Bean
    protected MemberDao memberDao;
    @Bean
    protected GroupDao groupDao;
    protected CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
    @Bean
    protected CacheManager cacheManager;
    @Bean
    protected DbCacheManager dbCacheManager;
    @Bean
    protected AppIconDao appIconDao;
    @Bean
    protected BuddyDao buddyDao;
    /**
     * Stays null until afterInject assigns it, so getPhotoUrlManager returns null before then.
     */
    protected PhotoUrlManager mPhotoUrlManager;
    @Bean
    protected EventPersonalReminderService eventPersonalReminderService;
    @Bean
    protected JobApi jobApi;
    @Bean
    protected BuddyAccountManager bam;
    @Bean
    protected SkyMobileSetting mSettings;
    /**
     * Assigned in afterInject; updateUnreadCount calls it, so unread counts must not be updated
     * before injection finishes.
     */
    protected BadgeCountUtil badgeCountUtil;
    /**
     * Singleton instance used by event 11862 to find a room by tid and change its notification
     * setting.
     */
    protected RoomDao roomDao = RoomDao.INSTANCE;
    @Bean
    protected ClockCfgDao clockCfgDao;
    @Bean
    protected StickerService stickerService;
    @Bean
    CCNUtil ccnUtil;
    @Bean
    protected AppWrapper bddApplication;
    @Bean
    protected ErrorMessageUtil errorMessageUtil;
    //a list because some events have multiple listeners
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, List<DeviceEventListener>> deviceEventListeners = new HashMap<>();

    /**
     * Appends listener to the list kept for key, and creates the list when the key is absent or
     * mapped to null. Duplicates are not checked, so one key can hold several listeners, which run
     * in registration order. For example, 2910 gets a GroupUpdatedListener and then a
     * MemberUpdatedListener.
     */
    private void addDeviceEventListener(Integer key, DeviceEventListener listener) {
        List<DeviceEventListener> listenerList;
        // Checking for null as well as containsKey means a key mapped to null gets a fresh list
        // instead of a NullPointerException at add.
        if (deviceEventListeners.containsKey(key) && deviceEventListeners.get(key) != null) {
            listenerList = deviceEventListeners.get(key);
        } else {
            listenerList = new ArrayList<>();
        }

        listenerList.add(listener);
        // Needed when the list is new; for an existing list it stores the same reference again,
        // which changes nothing.
        deviceEventListeners.put(key, listenerList);
    }

    @AfterInject
    protected void afterInject() {
        mPhotoUrlManager = PhotoUrlManager_.getInstance_(mApp);
        badgeCountUtil = BadgeCountUtil_.getInstance_(mApp);

        // Every registration creates its own listener instance, even for the same listener type
        // under different ids.
        addDeviceEventListener(2906, new UserUpdatedListener(this));

        // The ids from here to 188 each get a GroupUpdatedListener; 2910 and 3002 also have cases
        // in the handleEvents switch, which run after the listeners.
        addDeviceEventListener(2957, new GroupUpdatedListener(this));
        addDeviceEventListener(2987, new GroupUpdatedListener(this));
        addDeviceEventListener(3002, new GroupUpdatedListener(this));

        addDeviceEventListener(2954, new GroupUpdatedListener(this));
        addDeviceEventListener(2984, new GroupUpdatedListener(this));
        addDeviceEventListener(3009, new GroupUpdatedListener(this));
        addDeviceEventListener(2910, new GroupUpdatedListener(this));
        addDeviceEventListener(11886, new GroupUpdatedListener(this));

        addDeviceEventListener(2923, new GroupUpdatedListener(this));
        addDeviceEventListener(4900, new GroupUpdatedListener(this));
        addDeviceEventListener(4901, new GroupUpdatedListener(this));
        addDeviceEventListener(4902, new GroupUpdatedListener(this));

        addDeviceEventListener(2919, new GroupUpdatedListener(this));
        addDeviceEventListener(2920, new GroupUpdatedListener(this));
        addDeviceEventListener(2950, new GroupUpdatedListener(this));

        addDeviceEventListener(2965, new GroupUpdatedListener(this));
        addDeviceEventListener(2971, new GroupUpdatedListener(this));
        addDeviceEventListener(2981, new GroupUpdatedListener(this));

        addDeviceEventListener(11848, new GroupUpdatedListener(this));


        // 2910 already has a GroupUpdatedListener from the block above, so this adds a second
        // listener to the same list, run after it.
        addDeviceEventListener(2910, new MemberUpdatedListener(this));
        addDeviceEventListener(2905, new MemberUpdatedListener(this));
        addDeviceEventListener(2952, new MemberUpdatedListener(this));
        addDeviceEventListener(2982, new MemberUpdatedListener(this));
        addDeviceEventListener(3006, new MemberUpdatedListener(this));
        addDeviceEventListener(3016, new MemberUpdatedListener(this));
        addDeviceEventListener(3007, new MemberUpdatedListener(this));
        addDeviceEventListener(2983, new MemberUpdatedListener(this));
        addDeviceEventListener(3011, new MemberUpdatedListener(this));
        addDeviceEventListener(3012, new MemberUpdatedListener(this));
        addDeviceEventListener(3013, new MemberUpdatedListener(this));
        addDeviceEventListener(3014, new MemberUpdatedListener(this));
        addDeviceEventListener(3008, new MemberUpdatedListener(this));
        addDeviceEventListener(3001, new MemberUpdatedListener(this));

        // 2908 and 11855 each have exactly one listener and no case in the handleEvents switch.
        addDeviceEventListener(2908, new AppUpdatedListener(this));
        addDeviceEventListener(11855, new BuddyAliasUpdatedListener(this));
    }

    /**
     * Replaces the injected jobApi with the instance fetched through the application context;
     * every later jobApi call in handleEvents uses the replacement.
     */
    public void refresh() {
        jobApi = JobApi_.getInstance_(getApp());
    }

    /**
     * Each overload leads to the three-argument version: the priority defaults to 50 and a null
     * reason becomes "Event_" plus the event id.
     */
    public static MonitorJobParams createApiJobParams(NotifyData deviceEvent) {
        return createApiJobParams(deviceEvent, DEFAULT_PRIORITY_MEDIUM);
    }

    /**
     * The reason is left null here, so the full overload builds it from the event id.
     */
    public static MonitorJobParams createApiJobParams(NotifyData deviceEvent, int jobPriority) {
        return createApiJobParams(deviceEvent, jobPriority, null);
    }

    /**
     * Keeps the caller's reason and uses the default medium priority.
     */
    public static MonitorJobParams createApiJobParams(NotifyData deviceEvent, String reason) {
        return createApiJobParams(deviceEvent, DEFAULT_PRIORITY_MEDIUM, reason);
    }

    /**
     * Worked example: event id 2909, seqNo "17", priority LOW, reason null gives reason
     * "Event_2909", FROM_EVENT "2909" and SEQ_NO "17".
     */
    public static MonitorJobParams createApiJobParams(NotifyData deviceEvent, int jobPriority, String reason) {
        // Only null is replaced; an empty reason string is passed to MonitorJobParams unchanged.
        if (reason == null) {
            reason = "Event_" + deviceEvent.getEventId();
        }

        MonitorJobParams baseApiParams = new MonitorJobParams(jobPriority, reason);
        baseApiParams.put(KEY_FROM_EVENT, String.valueOf(deviceEvent.getEventId()));
        baseApiParams.put(KEY_SEQ_NO, String.valueOf(deviceEvent.getSeqNo()));
        return baseApiParams;
    }

    /**
     * The reason and FROM_EVENT come from the first event; SEQ_NO lists the seqNo of every event.
     */
    public static MonitorJobParams createApiJobParams(List<NotifyData> deviceEventList, int jobPriority) {
        // The list must be non-empty, because get(0) throws IndexOutOfBoundsException on an empty
        // list.
        NotifyData baseEvent = deviceEventList.get(0);
        String reason = "Event_" + baseEvent.getEventId();
        MonitorJobParams baseApiParams = new MonitorJobParams(jobPriority, reason);
        baseApiParams.put(KEY_FROM_EVENT, String.valueOf(baseEvent.getEventId()));

        // Concatenates every seqNo followed by a comma: seqNos "3" and "4" give "3,4," with a
        // trailing comma.
        String seqNoStr = "";
        for (NotifyData notifyData : deviceEventList) {
            seqNoStr += (notifyData.getSeqNo() + ",");
        }
        baseApiParams.put(KEY_SEQ_NO, seqNoStr);

        return baseApiParams;
    }

    /**
     * The list must be non-empty, and its first event decides the listener lookup, the switch
     * case, the job parameters and the final broadcast. Exceptions from DAOs or job calls
     * propagate to the caller after the finally block resets the thread's event id.
     */
    public void handleEvents(List<NotifyData> eventList) throws RestException, SQLException {
        NotifyData deviceEvent = eventList.get(0);

        // the first event will set event_id header, and all events in the thread use this event_id
        // call resetEventIdForThread() when finish the event handling thread
        BelvaLiaHeaderProvider.setEventIdForThread(String.valueOf(deviceEvent.getEventId()));
        logger.info("set event_id[" + deviceEvent.getEventId() + "] for event thread");
        // Everything after the header is set runs inside this try, so the thread's event id is
        // reset even when a case returns early or throws. An early return also skips the final
        // broadcast.
        try {

        // Collected only for the log line below.
        List<String> seqNoList = new ArrayList<>();
        for (NotifyData notifyData : eventList) {
            seqNoList.add(notifyData.getSeqNo());
        }
        logger.info("Current event seqNo list: " + Arrays.toString(seqNoList.toArray(new String[]{})));

        //if additional data has to go with the broadcast of the event, this flag should be true
        boolean needAddNewIntentData = false;

        //for event 11853, whether the removed buddy's tid is a buddy group
        boolean isBuddyGroup = false;
        //case EventGroup
        for (NotifyData data : eventList) {
            // Every event in the batch gets the red-dot check, not just the first.
            handleEventGroup(data);
        }
        // Listeners run before the id-specific switch; for ids handled in both places, such as
        // 2910 and 3002, the listener work comes first.
        notifyEventListener(eventList);

        // Switches on the first event's id. Ids with no case fall to default and get only the
        // listener dispatch and the final broadcast.
        switch (deviceEvent.getEventId().intValue()) {
            case 2002: {
                logger.debug("receive lve/lvs approve event");
                String tid = UserDefaultPreference.getCCNTid();
                // The reminder task starts only when the event's did matches the stored tid,
                // ignoring case.
                if (deviceEvent.getDid().equalsIgnoreCase(tid)) {
                    new CCNUtil.getCcnReminderInfoDataTask(getApp(), deviceEvent.getDid(), mApp).execute();
                }
                break;
            }
            // 11810 and 11811 do the same thing: re-sync domains with a profile broadcast, then
            // store the unread count carried by the event and refresh the badge.
            case 11810: {
                syncDomain();
                updateUnreadCount(deviceEvent);
            }
            break;
            case 11811:
            {
                syncDomain();
                updateUnreadCount(deviceEvent);
            }
            break;
            case 2909:
                // Sets the invitation red dot for the event's tid before queuing a low-priority
                // fetch for its did.
                reddotInfo.setReceivedGroupInvitation(deviceEvent.getTid(), true);

                jobApi.fetchMyProcReqInfoByDid(createApiJobParams(deviceEvent, JobPriority.LOW), deviceEvent.getDid());

                break;
            // These three ids only queue a low-priority fetch for the event's did.
            case 2918:
            case 2921:
            case 2922:
                jobApi.fetchMyProcReqInfoByDid(createApiJobParams(deviceEvent, JobPriority.LOW), deviceEvent.getDid());
                break;
            // Deduplicates by tid and keeps the first event per tid. Each tid gets the join red
            // dot. Root-tenant tids cause one domain sync after the loop; the others collect
            // distinct dids, each fetched once. Example: (tidA, root), (tidB, d1), (tidC, d1),
            // (tidB, d1) gives red dots for A, B and C, one fetch for d1 and one sync.
            case 2910: {
                Map<String, NotifyData> filteredNotifyData = new HashMap<>();
                for(NotifyData e : eventList) {
                    if(!filteredNotifyData.containsKey(e.getTid())) {
                        filteredNotifyData.put(e.getTid(), e);
                    }
                }
                boolean doSyncDomain = false;
                List<String> didToSyncReqCount = new ArrayList<>();
                // HashMap key order is unspecified, so the order of red-dot calls and the order of
                // dids in didToSyncReqCount can vary.
                for(String tid : filteredNotifyData.keySet()) {
                    reddotInfo.setJoinGroupAccept(tid, true);

                    NotifyData notifyData = filteredNotifyData.get(tid);
                    boolean isDomain = Utils.isRootTenantType(notifyData.getTenantType());
                    if (isDomain) {
                        doSyncDomain = true;
                    } else {
                        if(!didToSyncReqCount.contains(notifyData.did)) {
                            didToSyncReqCount.add(notifyData.did);
                        }
                    }
                }

                for (String did : didToSyncReqCount) {
                    // Each fetch uses the first event's seqNo and id with a fixed reason,
                    // whichever event produced the did.
                    jobApi.fetchMyProcReqInfoByDid(createApiJobParams(deviceEvent, JobPriority.LOW, "EVENT_2910 Join Group"), did);
                }

                if (doSyncDomain) {
                    syncDomain();
                }
            }
            break;
            // The userOid param names the removed user. If it is the current user and the removal
            // is newer than the join, the group is deleted, the domain is removed using the tid as
            // a did, and a delete is broadcast. An older removal of the current user does nothing.
            case 2911: {
                //userOid here is the Oid that were removed.
                String userOid = deviceEvent.getNotifParams().get("userOid");
                // Compares strings, so a current user oid of 42 matches only the param "42".
                if (userOid != null && userOid.equals("" + getBuddyAccountManager().getUserOid())) {
                    //if delete time is after join time, totally remove group local Cache
                    if (groupDao.checkDeleteTimeIsAfterJoinTime(deviceEvent.getTid(), deviceEvent.getCreateTime())) {
                        // The tid is kept in a local before the delete, and that same value is
                        // passed to removeSelfFromDomain.
                        String tid   = deviceEvent.getTid();
                        groupDao.deleteGroupByTid(deviceEvent.getTid());
                        removeSelfFromDomain(tid);
                        CacheUpdatedActionHelper.broadcastGroupDelete(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
                    }
                } else {
                    //someone else was removed, just broadcast the group update
                    CacheUpdatedActionHelper.broadcastGroupUpdate(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
                }
            }
            break;
            // Domains are re-synced first. The cached group is deleted only if the tid is present
            // and the delete time is after the join time, but the group update broadcast is sent
            // in every case.
            case 2915: {
                syncDomain();
                if (deviceEvent.getTid() != null && groupDao.checkDeleteTimeIsAfterJoinTime(deviceEvent.getTid(), deviceEvent.getCreateTime())) {
                        groupDao.deleteGroupByTid(deviceEvent.getTid());
                }
                CacheUpdatedActionHelper.broadcastGroupUpdate(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
            }
            break;
            case 2916: {
                // Reloads the group for the tid before broadcasting, so receivers read the
                // refreshed cache.
                cacheRevampUtil.retrieveGroup(deviceEvent.getTid());
                CacheUpdatedActionHelper.broadcastGroupUpdate(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
            }
            break;
            case 2958:
            case 2959: {
                // 2958 adds appCode to the tenant's app list and 2959 removes it. Buddy tenants
                // change buddy.appCodes; all other tenants change group.ownerAppCodes.
                final boolean enableApp = deviceEvent.getEventId().intValue() == 2958;
                final String appCode = deviceEvent.getNotifParams().get("appCode");
                // A missing or empty appCode leaves the case with break, so the final broadcast
                // still runs.
                if (!StringUtil.isNonEmpty(appCode)) {
                    break;
                }

                String tid = deviceEvent.getTid();
                boolean isBuddy = TenantTypeEnum.ForBuddy.name().equals(deviceEvent.getTenantType());
                Buddy buddy = null;
                Group group = null;
                ArrayList<String> appCodeList;
                if (isBuddy) {
                    buddy = buddyDao.queryByTid(tid);
                    if (buddy == null) {
                        // Uses return, not break: with no cached buddy the final broadcast is
                        // skipped, but the finally block still resets the header.
                        return;
                    }
                    // Copied into an ArrayList because the list from Arrays.asList has a fixed
                    // size, and add or remove on it would throw UnsupportedOperationException.
                    appCodeList = new ArrayList<>(Arrays.asList(buddy.appCodes));
                } else {
                    group = groupDao.queryGroup(tid);
                    if (group == null) {
                        return;
                    }
                    appCodeList = new ArrayList<>(Arrays.asList(group.ownerAppCodes));
                }

                // Enabling skips an existing code and disabling removes only its first occurrence.
                // From [a, b]: enable c gives [a, b, c], enable a leaves it unchanged, and disable
                // b gives [a].
                if (enableApp) {
                    if (!appCodeList.contains(appCode)) {
                        appCodeList.add(appCode);
                    }
                } else {
                    appCodeList.remove(appCode);
                }
                String[] appCodes = appCodeList.toArray(new String[appCodeList.size()]);
                if (isBuddy) {
                    buddy.appCodes = appCodes;
                    buddyDao.update(buddy);
                } else {
                    group.ownerAppCodes = appCodes;
                    groupDao.update(group);
                }

                //Notify
                CacheUpdatedActionHelper.broadcastGroupAppUpdate(mApp, createBroadcastId(),
                        deviceEvent.getDid(), deviceEvent.getTid(), deviceEvent.getAppCode());

                // The update broadcast above carries the event's appCode field, while the enabled
                // or disabled broadcast carries the appCode read from the notification params.
                if (enableApp) {
                    CacheUpdatedActionHelper.broadcastGroupAppEnabled(mApp, createBroadcastId(),
                            deviceEvent.getDid(), deviceEvent.getTid(), appCode);
                } else {
                    CacheUpdatedActionHelper.broadcastGroupAppDisabled(mApp, createBroadcastId(),
                            deviceEvent.getDid(), deviceEvent.getTid(), appCode);
                }
            }
            break;
            // 3002 also has a GroupUpdatedListener, which has already run; here the domains are
            // re-synced and a profile update is broadcast for the tid.
            case 3002: {
                domainDao.syncWithServer();
                CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
            }
            break;
            case 3005: {
                // Marks the member with the uid param as deleted in the event's domain instead of
                // removing the row.
                memberDao.markDeleteMemberByDid(deviceEvent.did, deviceEvent.getNotifParams().get("uid"));
            }
            break;
            case 7726:
                // The dialog is shown only in the foreground; in the background this id gets only
                // the final broadcast.
                if (!SkyServiceUtil.isAppBackground(getApp())) {
                    eventPersonalReminderService.showEventPersonalReminderDialog(deviceEvent);
                }
                break;
            case 11824: {
                Map<String, String> m = deviceEvent.getNotifParams();
                // A null params map or an empty RedDot value leaves every red dot unchanged.
                if (m != null) {
                    String redDotString = m.get("RedDot");
                    if (!StringUtil.isEmpty(redDotString)) {
                        handRedDot(redDotString);
                    }
                }
            }
            break;
            case 11849: {
                logger.debug("change display name to team name or not");
                // The broadcast id is taken before the update, unlike the other cases, which call
                // createBroadcastId at broadcast time.
                long broadcastId = CacheUpdatedActionHelper.nextBroadcastId(getApp());
                String dispRule = deviceEvent.getNotifParams().get("nameDispRule");
                NameDispRuleEnum.getEnum(dispRule);
                // Maps the nameDispRule param to its enum value and stores it as the domain's team
                // name setting.
                domainDao.updateTeamNameEnabled(deviceEvent.getDid(), NameDispRuleEnum.getEnum(dispRule).value());
                CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getApp(), broadcastId, deviceEvent.getDid(), 1, 1);
            }
            break;
            case 11873: {
                cacheRevampUtil.forceRetrieveAppList();
            }
            break;
            case 11850:
                if (AppType.isBuddyType(mApp)) {
                    //Track AddBuddySuccess.
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.AddBuddySuccess);
                }
                // The red dot and the broadcasts below run only after this sync succeeds.
                if (!cacheRevampUtil.syncMyFullSocialInfo("event 11850", null)) {
                    // When the sync returns false, the case ends here, so the red dot and buddy
                    // broadcasts are skipped but the final broadcast still runs.
                    break;
                }

                // The accepting user's oid is parsed from the params as an int for the buddy
                // red-dot key.
                int userOid = Integer.valueOf(deviceEvent.getNotifParams().get("userOid"));
                reddotInfo.setPrefBuddiesBeAccept(userOid, true);

                CacheUpdatedActionHelper.broadcastBuddyUpdated(getApp(), createBroadcastId(), DeviceEvent.getUid(deviceEvent), deviceEvent.getDid());
                CacheUpdatedActionHelper.broadcastGroupUpdate(getApp(), createBroadcastId(), deviceEvent.getTid(), 1, 1);
            break;
            case 11854:
                // The fetch is queued first; the inviter red dot is set only when the params map
                // and its inviterUserOid value are both present.
                jobApi.fetchMyProcReqInfoByDid(createApiJobParams(deviceEvent, JobPriority.LOW), deviceEvent.getDid());
                if (deviceEvent.getNotifParams() != null) {
                    String inviterUserOidStr = deviceEvent.getNotifParams().get("inviterUserOid");
                    if (inviterUserOidStr != null) {
                        reddotInfo.setPrefBuddiesBeInvite(Integer.valueOf(inviterUserOidStr), true);
                    }
                }
                break;
            case 11851:
                // Marks the buddy with the event's userOid in this domain as blocked, then
                // broadcasts a buddy update.
                buddyDao.markBlockIgnoreException(DeviceEvent.getUserOid(deviceEvent), deviceEvent.getDid());
                CacheUpdatedActionHelper.broadcastBuddyUpdated(getApp(), createBroadcastId(), DeviceEvent.getUid(deviceEvent), deviceEvent.getDid());
                break;
            case 11852:
                //use unmark instead of insert from api call
                buddyDao.unmarkBlockIgnoreException(DeviceEvent.getUserOid(deviceEvent).intValue(), deviceEvent.getDid());
                // Refetches the whole social info at medium priority after the local unmark.
                jobApi.fetchMySocialInfo(createApiJobParams(deviceEvent,DEFAULT_PRIORITY_MEDIUM));
                break;
            case 11853: {
                // Setting this flag sends the final broadcast through notifyWithBoolean with
                // isBuddyGroup instead of plain notify.
                needAddNewIntentData = true;
                long leaveUserOid;
                // Works out which side left. If the event's userOid is the current user, the other
                // party is the buddyUserOid param; otherwise it is the event's userOid. With own
                // oid 5: userOid 5 and buddyUserOid 9 gives 9, and userOid 9 also gives 9.
                if (getBuddyAccountManager().getUserOid() == DeviceEvent.getUserOid(deviceEvent)) {
                    leaveUserOid = Long.valueOf(deviceEvent.getNotifParams().get("buddyUserOid"));
                } else {
                    leaveUserOid = DeviceEvent.getUserOid(deviceEvent);
                }

                Buddy buddy = buddyDao.queryByUserExtOid(leaveUserOid, deviceEvent.getDid());
                if (buddy != null) {
                    // Runs while the buddy row still exists, because removeIgnoreException below
                    // deletes it.
                    displayNameRetriever.obtainUserDisplayName(buddy.getBuddyUserUid(), deviceEvent.getDid(), null);
                }

                String tid = deviceEvent.getTid();
                // Read before the buddy is removed; the value is carried into the final broadcast.
                isBuddyGroup = buddyDao.isBuddyGroup(tid);
                buddyDao.removeIgnoreException(leaveUserOid, deviceEvent.getDid());
                CacheUpdatedActionHelper.broadcastBuddyUpdated(getApp(), createBroadcastId(), DeviceEvent.getUid(deviceEvent), deviceEvent.getDid());
            }
                break;
            case 11880:

                //only pull new data when some event is not a JoinDomain/LeaveDomain one
                boolean needPullNewData = false;
                // The data is pulled only if at least one event has a subtype other than these
                // two. [JoinDomain, Update] pulls, while [JoinDomain, LeaveDomain] stops at the
                // break below.
                List<String> needIgnoreSubTypes = Arrays.asList("JoinDomain", "LeaveDomain");
                for (NotifyData notifyData : eventList) {
                    if (!needIgnoreSubTypes.contains(notifyData.getSubType())) {
                        //if there is data that need pull new data
                        needPullNewData = true;
                        break;
                    }
                }

                if (!needPullNewData) {
                    logger.debug("Current 11880 did not need to pull new data");
                    break;
                }

                // Once the full ETag pass calls done, events are grouped by domain. For each
                // non-pending domain the image cache is cleared and a group fetch is queued. Every
                // domain gets a profile broadcast in the finally block with a 1-based position, so
                // three domains send (3,1), (3,2) and (3,3) even when a check throws.
                cacheRevampUtil.fullETag(new CacheRevampUtil.BaseFullETagListener() {
                    @Override
                    public void done() {
                        Map<String, List<NotifyData>> splitByDomain = BatchEventUtil.splitByDomain(eventList);
                        {
                            int total = splitByDomain.size();
                            int count = 1;
                            for (String did : splitByDomain.keySet()) {
                                mPhotoUrlManager.cleanGroupImageLoaderCache(did);

                                try {
                                    if (!domainDao.isPendingDomain(did)) {
                                        String reason = "EVENT_11880 fullEtags";
                                        HashMap<String, String> extraInfo = new HashMap<>();
                                        // Shadows the outer batch list. The first event of this
                                        // domain's own list goes into the extra info, while the
                                        // job parameters still come from the first event of the
                                        // whole batch.
                                        List<NotifyData> eventList = splitByDomain.get(did);
                                        if(eventList != null && eventList.size() > 0) {
                                            extraInfo.put("Notify data", eventList.get(0).toJson());
                                        } else {
                                            extraInfo.put("Device event", deviceEvent.toJson());
                                        }
                                        // All fetch jobs share the batch's first event id and
                                        // seqNo, with a fixed reason.
                                        MonitorJobParams p = createApiJobParams(deviceEvent, reason);
                                        p.putAllInfos(extraInfo);
                                        jobApi.fetchAndSyncGroupByTid(p, did);
                                    }
                                    else {
                                        logger.warn("warn: try to query group of pending domain");
                                    }
                                } finally {
                                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(mApp, createBroadcastId(), did, total, count);
                                    ++count;
                                }
                            }
                        }
                    }

                    @Override
                    public void onProcessDataError(Throwable exception) throws RestException {
                        logger.error("", exception);
                        if (exception instanceof RestException) {
                            throw (RestException) exception;
                        }
                    }
                }, "gcmIntentService receive 11880", "A1015");
                break;
            case 11879:
            {
                if(deviceEvent.getNotifParams() != null) {
                    String notifParamName = "triggerUserOid";
                    String triggerUserOid = deviceEvent.getNotifParams().get(notifParamName);
                    // An event triggered by the current user returns here, so no red dot is set
                    // and the final broadcast is skipped.
                    if(triggerUserOid.equals(String.valueOf(bam.getUserOid()))) {
                        return;
                    }
                }

                // Three red dots are set: note preference and buddy-list new item for the tid, and
                // moment for the domain and the current user.
                reddotInfo.setNotePreference(deviceEvent.getTid(), true);

                //BuddyList
                reddotInfo.setPrefBuddiesNewItem(deviceEvent.getTid(), true);

                //Moment
                reddotInfo.setMomentRedHot(deviceEvent.getDid(), getBuddyAccountManager().getUserOid(), true);
            }
            break;
            case 11881: {
                String userLeaveUid = deviceEvent.getNotifParams().get("uid");
                // If the leaving uid is the current user, the domain is removed from the local
                // state. Otherwise the group and all members are refetched, and the profile update
                // is broadcast in a finally block, so receivers hear of it even if queuing a job
                // throws.
                if (userLeaveUid.equals(getBuddyAccountManager().getUid())) {
                    //ignore the event when it was created before I joined the domain
                    if (!domainDao.checkDeleteTimeIsAfterJoinTime(deviceEvent.getDid(), deviceEvent.getCreateTime())) {
                        logger.debug("Create time is before join time. Event 11881 ignored.");
                        return;
                    }
                    removeSelfFromDomain(deviceEvent.getDid());
                } else {
                    try {
                        jobApi.fetchAndSyncGroupByTid(createApiJobParams(deviceEvent, DEFAULT_PRIORITY_MEDIUM), deviceEvent.getDid());
                        jobApi.fetchAllMemberList("11881_else", null);
                    } finally {
                        CacheUpdatedActionHelper.broadcastDomainProfileUpdate(mApp, createBroadcastId(), deviceEvent.getTid(), 1, 1);
                    }
                }
            }
            break;
            case 11882: {
                // Deletes the domain only if it is cached, and shows the deletion alert only when
                // it was the current domain.
                if (domainDao.isDomainExist(deviceEvent.getDid())) {

                    domainDao.deleteDomain(deviceEvent.getDid());
                    if (deviceEvent.getDid().equals(mSettings.getCurrentDomainIdCheckedS33())) {
                        Starter.startWarningDomainDeleteAlertDialog(getApp(), "");
                    }
                }
            }
            break;
            case 11877: {
                String tid = deviceEvent.getTid();
                // A missing or empty tid returns early and skips the final broadcast.
                if (TextUtils.isEmpty(tid)) {
                    return;
                }
                // parseBoolean gives true only for "true" in any case; a missing value gives
                // false.
                Boolean isNew = Boolean.parseBoolean(deviceEvent.getNotifParams().get("isNew"));
                groupDao.setNew(tid, deviceEvent.getDid(), isNew);
            }
            break;
            case 11878: {
                //update the buddy's isNew State.
                String buddyUid = deviceEvent.getNotifParams().get("buddyUid");
                Boolean isNew = Boolean.parseBoolean(deviceEvent.getNotifParams().get("isNew"));
                // Uses the buddyUid param, not the event's tid; parseBoolean maps a missing isNew
                // to false.
                buddyDao.setNew(buddyUid, deviceEvent.getDid(), isNew);
            }
            break;
            case 11869: {
                // Runs a full cache sync for the event's domain; the false argument is passed
                // through unchanged.
                cacheRevampUtil.fullCacheSync(deviceEvent.getDid(), "event 11869", false);
            }
            break;
            case 11870: {
                // 11870 and 11871 both run the full social info sync, ignoring its result.
                cacheRevampUtil.syncMyFullSocialInfo("event 11870", null);
            }
            break;
            case 11871: {
                cacheRevampUtil.syncMyFullSocialInfo("event 11871", null);
            }
            break;
            case 11872: {
                if (deviceEvent.getNotifParams() != null) {
                    // The member list is fetched for the tid4MemberList param, not the event's own
                    // tid, and only when params exist.
                    String tid = deviceEvent.getNotifParams().get("tid4MemberList");
                    jobApi.fetchMemberListByTid(createApiJobParams(deviceEvent), tid);
                }
            }
            break;
            case 11874: {
                jobApi.fetchAllMemberList("11874", null);
            }
            break;
            case 11884: {
                // Moves the group tid from oldDid to newDid. It clears caches, re-syncs domains,
                // drops join requests of the old domain, rewrites the group's did, drops its
                // members, refetches social info, then refetches members for every group now under
                // newDid.
                String oldDid = deviceEvent.getNotifParamValue("oldDid");
                String newDid = deviceEvent.getNotifParamValue("newDid");

                String tid = deviceEvent.getTid();
                cacheManager.cleanAll();

                domainDao.syncWithServer();

                buddyReqDao.deleteByDomain(oldDid);

                groupDao.changeDid(tid, newDid);

                memberDao.deleteByTid(tid);

                jobApi.fetchMySocialInfo(createApiJobParams(deviceEvent));


                // Read after changeDid, so the moved group is among the groups queried for newDid.
                List<Group> groupsUnderNewDomain = groupDao.queryForAllByDomain(newDid);

                // Guava's Lists.transform returns a lazy view, so apply runs each time an element
                // of tidList is read.
                List<String> tidList = Lists.transform(
                        groupsUnderNewDomain,
                        new Function<Group, String>() {
                            @Override
                            @Nullable
                            public String apply(@Nullable Group input) {
                                return input.tid;
                            }
                        }
                );

                jobApi.fetchMemberListByTidList(createApiJobParams(deviceEvent), tidList);
            }
            break;
            case 11883: {
                String oldDid = deviceEvent.getNotifParamValue("oldDid");
                String newDid = deviceEvent.getNotifParamValue("newDid");

                String tid = deviceEvent.getTid();
                // The same steps as 11884, except that only the moved tid's members are refetched
                // and social info is not refetched.
                cacheManager.cleanAll();

                domainDao.syncWithServer();

                buddyReqDao.deleteByDomain(oldDid);

                groupDao.changeDid(tid, newDid);

                memberDao.deleteByTid(tid);

                jobApi.fetchMemberListByTid(createApiJobParams(deviceEvent), tid);
            }
            break;
            case 11887:
            case 11896:
            case 11899:
            {
                String did = deviceEvent.getDid();
                // The pending count is stored only when the user's own group in the domain is an
                // owner or admin type; domains are re-synced in either case.
                Group ownerGroup = groupDao.queryMyGroup(did);
                if (ownerGroup != null && UserType.identifyOwnerAdmin(ownerGroup.getGroupUserType())) {
                    String notifParamName = "pendingCnt";
                    int pending = Integer.valueOf(deviceEvent.getNotifParams().get(notifParamName));
                    cacheRevampUtil.updateGroupPendingCount(did, pending);
                }
                syncDomain();
            }
            break;
            case 11892: {
                // Re-syncs domains, then queues the full social info, member list and group sync
                // jobs with the default medium priority.
                syncDomain();
                jobApi.fetchFullSocialInfoByDid(createApiJobParams(deviceEvent), "A1034", deviceEvent.getDid());
                jobApi.fetchMemberListByTid(createApiJobParams(deviceEvent), deviceEvent.getTid());
                jobApi.fetchAndSyncGroupByTid(createApiJobParams(deviceEvent), deviceEvent.getTid());
            }
            break;
            case 11885: {
                logger.debug("daily reminder settings update : " + deviceEvent.toString());
                Map<String, String> data = deviceEvent.getNotifParams();
                DailyReminder dailyReminder = new DailyReminder(getApp());
                boolean flag = false;
                // The flag is true unless the param is exactly "false": "False" and "true" both
                // give true.
                if (!data.get("flag").equals("false")) {
                    flag = true;
                }
                String time = data.get("time");
                // The raw time string is applied to the reminder, then the on flag and time are
                // saved to local preferences.
                dailyReminder.initDailyReminder(time, flag);
                DailyReminder.saveIsOnToLocalPreference(flag);
                DailyReminder.saveTimeToLocalPreference(time);
            }
            break;
            case 11890:
            {
                logger.debug("receive sticker event");

                // Numeric params are parsed with Integer.valueOf, so every order and size value
                // arrives as an Integer.
                Integer packOrder = Integer.valueOf(deviceEvent.getNotifParamValue("packOrder"));
                Integer favorOrder = Integer.valueOf(deviceEvent.getNotifParamValue("favorOrder"));

                Integer width = Integer.valueOf(deviceEvent.getNotifParamValue("width"));
                Integer height = Integer.valueOf(deviceEvent.getNotifParamValue("height"));
                StickerTypeEnum stickerType = null;
                // An unknown or missing sticker type leaves stickerType null, because the
                // exception is caught and ignored.
                try {
                    stickerType = StickerTypeEnum.valueOf(deviceEvent.getNotifParamValue("stickerType"));
                } catch (Exception e) {
                }
                String url = deviceEvent.getNotifParamValue("url");
                String stickerId = deviceEvent.getNotifParamValue("stickerId");

                stickerService.handleOnAddedFavorSticker(stickerId, stickerType, url, width, height, packOrder, favorOrder);

            }
            break;
            case 11891:
            {
                logger.debug("receive sticker event");

                String stickerId = deviceEvent.getNotifParamValue("stickerId");

                // Only the stickerId param is used to remove the favorite sticker.
                stickerService.handleOnRemoveFavorSticker(stickerId);
            }
            break;
            case 11893:
            {
                String did = deviceEvent.getDid();
                String domainEmail = deviceEvent.getNotifParamValue("emailDomain");

                // Stores the emailDomain param as the domain's email.
                domainDao.updateDomainEmail(did, domainEmail);

                // Broadcasts with id -1 instead of a fresh id from createBroadcastId.
                CacheUpdatedActionHelper.broadcastDomainProfileUpdate(mApp, -1, did, 1, 1);
            }
            break;
            case 14150: {
                // 14150 and 14151 are handled the same way; Boolean.valueOf gives true only for
                // "true" in any case.
                clockCfgDao.updateCCNRequire(deviceEvent.getDid(), deviceEvent.getTid(), Boolean.valueOf(deviceEvent.getNotifParams().get("ccnRequired")));
                break;
            }
            case 14151: {
                clockCfgDao.updateCCNRequire(deviceEvent.getDid(), deviceEvent.getTid(), Boolean.valueOf(deviceEvent.getNotifParams().get("ccnRequired")));
                break;
            }
            case 11862: {
                String notifParamName = "mute";
                String muteValue = deviceEvent.getNotifParams().get(notifParamName);
                // mute "true" turns IM notification off and any other non-empty value turns it on.
                // A missing or empty mute value, or no cached room, changes nothing.
                boolean enableIMNotification = !Boolean.valueOf(muteValue);
                Room room = roomDao.queryByTid(deviceEvent.getTid());
                if(room != null && !TextUtils.isEmpty(muteValue)) {
                    roomDao.setEnableIMNotification(room.id, enableIMNotification);
                    CacheUpdatedActionHelper.broadcast(getApp(), "ACTION_updateRoomMuteSetting", null);
                }
                break;
            }
            case 11863: {
                String did = deviceEvent.getDid();
                String tid = deviceEvent.getTid();
                String starred = deviceEvent.getNotifParamValue("starred");

                // The did, tid and starred values must all be non-empty, and the group must be
                // cached, before starred is changed and the broadcast is sent.
                if(StringUtil.isNonEmpty(did) && StringUtil.isNonEmpty(tid) && StringUtil.isNonEmpty(starred)) {
                    Group groupCache = groupDao.queryGroup(tid);
                    if(groupCache != null) {
                        groupCache.starred = Boolean.valueOf(starred);
                        groupDao.createOrUpdate(groupCache);

                        // Only mark and update SocialListIsNew flag. Don't fetch Social List in event handling.
                        CacheUpdatedActionHelper.broadcastSocialListIsNewUpdate(getApp(), createBroadcastId(), did, 1, 1);
                    }
                }
                break;
            }
            case 11864: {
                String did = deviceEvent.getDid();
                String buddyUid = deviceEvent.getNotifParamValue("buddyUid");
                String starred = deviceEvent.getNotifParamValue("starred");

                // The same rule as 11863, applied to the buddy found by buddyUid in the event's
                // domain.
                if(StringUtil.isNonEmpty(did) && StringUtil.isNonEmpty(buddyUid) && StringUtil.isNonEmpty(starred)) {
                    Buddy buddyCache = buddyDao.queryByUid(buddyUid, deviceEvent.getDid());
                    if(buddyCache != null) {
                        buddyCache.starred = Boolean.valueOf(starred);
                        buddyDao.createOrUpdate(buddyCache);

                        // Only mark and update SocialListIsNew flag. Don't fetch Social List in event handling.
                        CacheUpdatedActionHelper.broadcastSocialListIsNewUpdate(getApp(), createBroadcastId(), did, 1, 1);
                    }
                }
                break;
            }
            default:
                break;
        }

        // For every id except 11853 the plain broadcast is sent unless the event is a new service
        // item sent by the current user. Only 11853 sets needAddNewIntentData, and it always takes
        // the second branch, whatever the filter says.
        if (handleNewServiceItemEventGroup(deviceEvent) && !needAddNewIntentData) {
            DeviceEventBroadcastUtil.notify(getApp(), deviceEvent.getEventId(), deviceEvent);
        }else if(needAddNewIntentData && deviceEvent.getEventId().intValue() == 11853) {
            DeviceEventBroadcastUtil.notifyWithBoolean(getApp(), deviceEvent.getEventId(), deviceEvent, isBuddyGroup);
        }

        } finally {
            // reset event_id header when finish the event handling thread
            BelvaLiaHeaderProvider.resetEventIdForThread();
            logger.info("reset event_id header for event thread");
        }
    }

    /**
     * Compares the place with each enum constant's toString and sets the matching red dot for the
     * current user; an unknown place sets nothing.
     */
    private void handRedDot(String redDotPlace) {
        long userOid = bam.getUserOid();
        if (redDotPlace.equals(RedDotPlaceEnum.DomainCreateG.toString())) {
            reddotInfo.setCreateGroupRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.DomainAddB.toString())) {
            reddotInfo.setAddBuddyRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.DomainQRCode.toString())) {
            reddotInfo.setScanQRCodeRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreUserInfo.toString())) {
            reddotInfo.setUserInfoRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreMyUpC.toString())) {
            reddotInfo.setMyUpcomingRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreMyShelf.toString())) {
            reddotInfo.setMySelfRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreMyQRCode.toString())) {
            reddotInfo.setMyQRCodeRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreAppSet.toString())) {
            reddotInfo.setAppSettingRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreAccounts.toString())) {
            reddotInfo.setAccountsRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreTool.toString())) {
            reddotInfo.setToolIntroRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreQuickStart.toString())) {
            reddotInfo.setQuickStartRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreFAQ.toString())) {
            reddotInfo.setFaqRedHot(userOid, true);
        } else if (redDotPlace.equals(RedDotPlaceEnum.MoreRecommend.toString())) {
            reddotInfo.setRecommendedRedHot(userOid, true);
        }
    }

    /**
     * Does nothing when the group is not cached. A root tenant is treated as a domain, with its
     * tid used as the did. Otherwise the group is deleted and the user's membership marked
     * deleted, then the chat room is removed and a delete is broadcast.
     */
    public void removeSelfFromGroup(String tid) throws SQLException, RestException {

        Group group = groupDao.queryGroup(tid);
        if (group != null) {
            boolean domainType = Utils.isRootTenantType(group.getTenantType());
            if (domainType) {
                String did = tid;
                removeSelfFromDomain(did);
            } else {
                groupDao.deleteGroupByTid(tid);
                memberDao.markDeleteMember(tid, getBuddyAccountManager().getUid());
            }

            SkyMessagingManager.removeChatRoomByTid(tid);

            CacheUpdatedActionHelper.broadcastGroupDelete(getApp(), createBroadcastId(), tid, 1, 1);
        }
    }

    /**
     * Removes myself from the domain.
     * If it is the current domain: in background switch to another domain,
     * in foreground show the domain deleted warning.
     * Otherwise sync and delete the local cache of the domain.
     */
    private void removeSelfFromDomain(String did) throws SQLException, RestException {
        // In the background, when the current domain is removed, another active domain is chosen
        // (or the user is left with no domain) and a no-view activity is started. In the
        // foreground the user gets a deletion alert instead.
        if (SkyServiceUtil.isAppBackground(getApp())) {
            if (domainDao.isDomainExist(did) && did.equals(mSettings.getCurrentDomainIdCheckedS33())) {
                domainDao.deleteDomain(did);
                Domain firstDomain = domainDao.queryFirstActiveDomain();
                if(firstDomain != null) {
                    // The first active domain is read after the delete, so the removed domain is
                    // not chosen.
                    String firstDid = firstDomain.id;
                    mSettings.setCurrentDomainId(firstDid);
                } else {
                    mSettings.setUserNoDomain();
                }
                Starter.startNoViewActivity(getApp());
            } else {
                // Used when the domain is not cached or is not the current domain: domains are
                // re-synced first, then the local copy is deleted.
                syncAndDeleteCacheDomain(did);
            }
        } else {
            if (domainDao.isDomainExist(did) && did.equals(mSettings.getCurrentDomainIdCheckedS33())) {
                domainDao.deleteDomain(did);
                Starter.startWarningDomainDeleteAlertDialog(getApp(), "");
            } else {
                syncAndDeleteCacheDomain(did);
            }
        }

    }

    /**
     * Passes a null timestamp, so a count of 0 covers every time.
     */
    public void updateUnreadCount(NotifyData notifyData) {
        updateUnreadCount(notifyData, null);
    }

    /**
     * include personal chat
     *
     * @param serverTimestamp server time of the message that carried the count: a count of 0
     *                        cancels the non-IM notifications up to that time (all when null)
     */
    public void updateUnreadCount(NotifyData notifyData, Long serverTimestamp) {
        // -1 means no usable count. The unreadCount value comes first and count is the fallback.
        // For example, unreadCount empty and count "3" gives 3; both empty leaves -1 and nothing
        // is stored.
        int count = -1;

        if (StringUtil.isNonEmpty(DeviceEvent.getUnreadCount(notifyData))) {
            count = Integer.parseInt(DeviceEvent.getUnreadCount(notifyData));
        } else if(StringUtil.isNonEmpty(DeviceEvent.getCount(notifyData))) {
            count = Integer.parseInt(DeviceEvent.getCount(notifyData));
        }

        // Zero is a valid count; a domain id is needed to store it.
        if (count >= 0 && StringUtil.isNonEmpty(notifyData.getDid())) {
            // A count of 0 also cancels the non-IM notifications of the domain.
            domainDao.cacheNotificationUnreadCount(notifyData.getDid(), count, serverTimestamp);
            badgeCountUtil.updateBadgeCount();
        }
    }

    /**
     * Each broadcast gets the next id from the helper, so separate broadcasts from one event carry
     * different ids.
     */
    private long createBroadcastId() {
        return CacheUpdatedActionHelper.nextBroadcastId(getApp());
    }

    /**
     * The re-sync runs before the delete; the result is the same as the last step of
     * removeSelfFromDomain when the domain is not current.
     */
    private void syncAndDeleteCacheDomain(String did) throws SQLException, RestException {
        syncDomain();
        domainDao.deleteDomain(did);

        // Sends an id -1 broadcast only when no active domains remain and the app is the work
        // type.
        if (domainDao.countActiveDomains(true) == 0 && AppType.isWorkType(getApp())) {
            DeviceEventBroadcastUtil.notify(getApp(), -1);
        }
    }


    //new service item events sent by myself are not broadcast
    private boolean handleNewServiceItemEventGroup(NotifyData notifyData) {
        // Returns false only for a NewServiceItem id whose sender is the current user; every other
        // event is broadcast.
        boolean result = true;
        Integer eventId = notifyData.getEventId();
        if (EventGroup.NewServiceItem.contains(eventId)) {
            Integer senderOid = notifyData.getSenderUserOid();
            // Unlike the red dot check, a null sender oid still broadcasts here.
            if (senderOid != null && senderOid.intValue() == bam.getUserOid()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * For GroupRedDot ids, sets the note, buddy-list and wall red dots, but only when the sender
     * is known and is not the current user.
     */
    private void handleEventGroup(NotifyData notifyData) {
        //senderOid may be null
        Integer eventId = notifyData.getEventId();
        if (EventGroup.GroupRedDot.contains(eventId)) {
            Integer senderOid = notifyData.getSenderUserOid();
            if (senderOid == null || senderOid.intValue() == bam.getUserOid()) {
                return;
            }
            reddotInfo.setNotePreference(notifyData.getTid(), true);
            reddotInfo.setPrefBuddiesNewItem(notifyData.getTid(), true);
            reddotInfo.setMyWallRedHot(notifyData.getDid(), bam.getUserOid(), true);
        }
    }

    /**
     * Looks up listeners by the first event's id. A BatchEventListener gets the whole list in one
     * call, and any other listener gets each event in order. Null entries are skipped, and an id
     * with no listeners does nothing.
     */
    private void notifyEventListener(List<NotifyData> eventList) throws SQLException, RestException {
        NotifyData base = eventList.get(0);
        List<DeviceEventListener> listenerList = deviceEventListeners.get(base.getEventId());
        if (listenerList != null) {
            for (DeviceEventListener listener : listenerList) {
                if (listener != null) {
                    if (listener instanceof BatchEventListener) {
                        ((BatchEventListener) listener).handle(eventList);
                    } else {
                        for (NotifyData event : eventList) {
                            listener.handle(event);
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs domains with the server, then broadcasts a profile update with a null id, one of one.
     */
    private void syncDomain() throws SQLException, RestException {
        domainDao.syncWithServer();
        CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getApp(), createBroadcastId(), null, 1, 1);
    }

    public void wakeUpChatService() {
        // Wakes the IM connection only for a logged-in user; otherwise it only logs an error.
        if (bam.isUserLogin()) {
            SkyMessagingManagerProxy.INSTANCE.wakeUpIM();
        } else {
            logger.error("user has been logged out, but can still receive GCM");
        }
    }

    @Override
    public CoreApplication getApp() {
        return mApp;
    }

    private BuddyAccountManager getBuddyAccountManager() {
        return bam;
    }

    /**
     * These getters give listeners built in afterInject the injected DAOs and utilities through
     * the DeviceEventService interface.
     */
    @Override
    public UserExtDao getUserExtDao() {
        return userExtDao;
    }

    @Override
    public MemberDao getTenantUserProfileDao() {
        return memberDao;
    }

    @Override
    public AppIconDao getAppIconDao() {
        return appIconDao;
    }

    @Override
    public BuddyDao getBuddyDao() {
        return buddyDao;
    }

    /**
     * Returns null if called before afterInject has run.
     */
    @Override
    public PhotoUrlManager getPhotoUrlManager() {
        return mPhotoUrlManager;
    }

    @Override
    public CacheRevampUtil getCacheRevampUtil() {
        return cacheRevampUtil;
    }
}
