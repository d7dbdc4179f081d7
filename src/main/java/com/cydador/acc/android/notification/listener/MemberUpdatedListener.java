/*
 * Applies batches of member-related device notifications to the local member, group and domain
 * cache, then broadcasts cache-updated actions so other parts of the app can refresh. The batch
 * handle routes the whole list by the first event's id. Depending on that id it caches member data
 * (from JSON embedded in the event, or by fetching per sender or per tenant), updates member
 * attributes, marks members deleted, or asks for tenant member lists to be fetched. Ids it does
 * not know go through the single-event handle and a tenant list sync, then trigger a low-priority
 * full social info job. Most write paths also refresh the group's and root domain's member count
 * from the count carried in the event.
 */
package com.cydador.acc.android.notification.listener;

import android.app.Application;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.acc.android.notification.event.EventHandler;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.job.JobApi;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberUpdatedListener implements DeviceEventListener, BatchEventListener {
    /**
     * Every log line of this listener goes to the named logger, so debug output can be filtered by
     * that name.
     */
    private final static Logger logger = LoggerFactory.getLogger("CacheUpdated#Member");
    private final Application app;
    private final MemberDao memberDao;
    private final CacheRevampUtil cacheRevampUtil;
    private final BuddyDao buddyDao;
    private final GroupDao groupDao;
    private final DomainDao domainDao;
    private final BuddyAccountManager bam;
    private final JobApi jobApi;

    /**
     * The member DAO and cache helper come from the shared service; the buddy, group, account and
     * job objects are app-wide instances looked up through the application.
     */
    public MemberUpdatedListener(DeviceEventService deviceEventService) {
        this.app = deviceEventService.getApp();
        this.memberDao = deviceEventService.getTenantUserProfileDao();
        this.cacheRevampUtil = deviceEventService.getCacheRevampUtil();
        this.buddyDao = BuddyDao_.getInstance_(this.app);
        this.groupDao = GroupDao_.getInstance_(this.app);
        this.domainDao = DomainDao.INSTANCE;
        this.bam = BuddyAccountManager_.getInstance_(this.app);
        this.jobApi = JobApi_.getInstance_(this.app);
    }

    @Override
    public void handle(final List<NotifyData> eventList) throws SQLException, RestException {
        logger.debug("handle() called");
        // The list must not be empty, or get(0) throws. Only the first event's id picks the
        // branch, so every event in the batch is handled the way that id requires.
        NotifyData baseEvent = eventList.get(0);
        boolean fallback = false;

        switch (baseEvent.getEventId()) {
            case 2952:
            case 2982:
            case 3001:
            case 3008:
                this.cacheMember(eventList);
                break;
            case 2905:
                this.updateMemberAttrs(eventList);
                break;

            case 2983:
            case 3006:
            case 3007:
            case 3011:
            case 3012:
            case 3013:
            case 3014:
            case 3016:
                // Each event is passed to deleteMember, which switches again on that event's own
                // id and then updates the member count.
                for(NotifyData event : eventList) {
                    this.deleteMember(event);
                }
                break;
            case 2910:
                this.syncMemberList(eventList);
                break;
            // Unknown ids get the per-event handling, then a member list fetch for every tenant in
            // the batch; the flag adds a full social info job after the switch.
            default:
                logger.debug(String.format("switch match default case,  eventId: %s", baseEvent.getEventId()));
                for(NotifyData event : eventList) {
                    this.handle(event);
                }
                this.syncMemberList(eventList);
                fallback = true;
                break;
        }

        // Only the default branch sets the flag, so known event ids never schedule this extra job.
        if(fallback){
            MonitorJobParams fallbackParams = EventHandler.createApiJobParams(baseEvent, JobPriority.LOW,
                    String.format(String.format("MemberUpdatedListener after syncMemberList baseEventId: %s",  baseEvent.getEventId())));
            jobApi.fetchFullSocialInfo(fallbackParams, "A1016");
        }
    }

    private void syncMemberList(List<NotifyData> eventList) {
        // The map's keys are tenant ids, so each tenant is named once in a single job even when
        // several events share it.
        Map<String, List<NotifyData>> tidMap = BatchEventUtil.splitByTenant(eventList);
        Set<String> tidList = tidMap.keySet();
        jobApi.fetchMemberListByTidList(EventHandler.createApiJobParams(eventList, JobPriority.Medium), tidList);
    }

    @Override
    public void handle(NotifyData event) throws SQLException {
        switch (event.getEventId()) {
            case 2983:
            case 3007:
                memberDao.markDeleteMember(event.getTid(), event.getSenderUserOid().intValue());
                updateGroupMemberCount(event);
                break;
            case 3014:
                // The uid is read only when the event carries parameters. The member count is
                // refreshed even when no member was marked.
                if(event.getNotifParams() != null) {
                    if (!StringUtil.isEmpty((String) event.getNotifParams().get("uid"))) {
                        memberDao.markDeleteMember(event.getTid(), (String) event.getNotifParams().get("uid"));
                    }
                }
                updateGroupMemberCount(event);
                break;

            case 3016:
            case 3006:
                String senderUserOid = (String) event.getNotifParams().get("userOid");
                if (senderUserOid != null) {
                    // A non-numeric userOid string throws NumberFormatException out of handle.
                    long userOid = Long.valueOf(senderUserOid);
                    this.memberDao.markDeleteMember(event.getTid(), userOid);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Events that carry member JSON are written straight to the cache. Events without it are
     * collected and the members are fetched again, either per sender or per tenant. Afterwards it
     * sends domain and group update broadcasts for the ids it collected.
     */
    private void cacheMember(List<NotifyData> evtList) throws SQLException, RestException {
        Integer baseEventId = evtList.get(0).getEventId();
        List<String> domainUidList = new ArrayList();
        List<String> groupTidList = new ArrayList();
        List<NotifyData> fetchBySenderObjList = new ArrayList<>();
        for (final NotifyData evt : evtList) {
            final String memberCacheInfoData = evt.getMemberCacheInfo();
            if (StringUtil.isNonEmpty(memberCacheInfoData)) {
                logger.debug("memberCacheInfo found in NotifyData, save change to db.");
                JsonUtil<MemberCacheInfoData> jsonUtil = new JsonUtil<MemberCacheInfoData>();
                MemberCacheInfoData data = jsonUtil.parseJson(memberCacheInfoData, MemberCacheInfoData.class);
                logger.debug("MemberCacheInfo:" + data);
                // The team name is skipped for ids 3001 and 3008 and cached for the others.
                boolean ignoreCachingTeamname = baseEventId == 3001 ||
                        baseEventId == 3008;
                logger.debug("IgnoreCachingTeamName: "+ignoreCachingTeamname);
                this.cacheRevampUtil.cacheMember(data, ignoreCachingTeamname);
                // The contains checks keep each tid or did in the list only once, so each one gets
                // a single broadcast at the end.
                switch (baseEventId) {
                    case 2952:
                    case 2982:
                        if (!groupTidList.contains(evt.getTid())) {
                            groupTidList.add(evt.getTid());
                        }
                        break;
                    case 3001:
                    case 3008:
                        if (!domainUidList.contains(evt.getDid())) {
                            domainUidList.add(evt.getDid());
                        }
                        break;

                    default:
                        break;
                }
            } else if (baseEventId == 2952 || baseEventId == 2982 || baseEventId == 3001 || baseEventId == 3008) {
                // no cached member info in the event, members are fetched per sender below
                fetchBySenderObjList.add(evt);
            }
        }

        // Each tenant's count is taken from its last event, so when events arrive in order the
        // most recent count wins.
        Map<String, List<NotifyData>> groupEventMap = BatchEventUtil.splitByTenant(evtList);

        for(String tid : groupEventMap.keySet()){
            List<NotifyData> group = groupEventMap.get(tid);
            if(group.size() > 0)
                this.updateGroupMemberCount(group.get(group.size() - 1));
        }

        // This runs when any event lacked member JSON, and it then goes over every tenant in the
        // batch.
        if (fetchBySenderObjList.size() > 0) {
            logger.debug("Old event found");
            for (String tid : groupEventMap.keySet()) {
                if(tid == null)
                    continue;
                List<NotifyData> groupEvents = groupEventMap.get(tid);
                if(groupEvents == null)
                    continue;

                // Groups the tenant's events by sender uid so that each sender is fetched only
                // once.
                Map<String, List<NotifyData>> senderMap = BatchEventUtil.splitBy(groupEvents, new BatchEventUtil.SplitBy() {
                    @Override
                    public String getSplitKey(NotifyData event) {
                        return event.getSenderUid();
                    }
                });
                if (senderMap == null)
                    continue;

                // With many distinct senders, one full member list fetch for the tenant replaces
                // the per-sender fetches.
                if (senderMap.keySet().size() >= BatchEventUtil.mergeApiThreshold) {
                    jobApi.fetchMemberListByTid(new MonitorJobParams(JobPriority.High, "MemberUpdatedListener#cacheMember()"), tid);
                } else {
                    for (String senderUid : senderMap.keySet()) {
                        if(senderUid == null)
                            continue;

                        // Fetches the member again and broadcasts that member as updated, using
                        // the sender oid of the sender's first event.
                        cacheRevampUtil.forceRetrieveMember(tid, senderUid, "A1060");
                        List<NotifyData> senderEvents = senderMap.get(senderUid);
                        if (senderEvents!= null && senderEvents.size() > 0) {
                            NotifyData baseEvt = senderEvents.get(0);
                            CacheUpdatedActionHelper.broadcastMemberUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), tid , senderUid, baseEvt.getSenderUserOid(),1,1);
                        }
                    }
                }
                switch (baseEventId) {
                    case 2952:
                    case 2982:
                        if (!groupTidList.contains(tid)) {
                            groupTidList.add(tid);
                        }
                        break;
                    case 3001:
                    case 3008:
                        if (!domainUidList.contains(tid)) {
                            domainUidList.add(tid);
                        }
                        break;

                    default:
                        break;
                }
            }
        }


        // All domain broadcasts share one id and carry their position out of the total. For
        // example, two dids are sent as (2, 1) and (2, 2).
        long broadcastId = CacheUpdatedActionHelper.nextBroadcastId(this.app);
        int totalTasks = domainUidList.size();
        int i = 1;
        for (String did : domainUidList) {
            CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(this.app, broadcastId, did, totalTasks, i++);
        }

        broadcastId = CacheUpdatedActionHelper.nextBroadcastId(this.app);
        totalTasks = groupTidList.size();
        for (String tid : groupTidList) {
            CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, broadcastId, tid, totalTasks,1);
        }
    }

    /**
     * Nothing happens unless the event has a non-empty member count and its group is already
     * cached. A non-numeric count throws NumberFormatException.
     */
    private void updateGroupMemberCount(final NotifyData event) throws SQLException {
        String memberCount = event.getMemberCount();
        if (StringUtil.isNonEmpty(memberCount)) {
            Group existingGroup = groupDao.queryGroup(event.getTid());
            if(existingGroup!=null){
                existingGroup.numOfMembers = Integer.valueOf(memberCount);
                groupDao.createOrUpdate(existingGroup);
                CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
                // For a root tenant type the tid is also looked up as a domain id, and that
                // domain's member count is set to the same value.
                if(Utils.isRootTenantType(existingGroup.getTenantType())) {
                    Domain existingDomain = this.domainDao.queryForId(event.getTid());
                    if (existingDomain != null) {
                        existingDomain.memberCnt = Integer.valueOf(memberCount);
                        domainDao.createOrUpdate(existingDomain);
                        CacheUpdatedActionHelper.broadcastDomainProfileUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
                    }
                }
            }
        }
    }

    /**
     * Ids 2983, 3016, 3006 and 3007 mark the member deleted within the tenant. Ids 3011 to 3014
     * mark it deleted across the domain and also remove the buddy entry. The member count is
     * updated afterwards for every id.
     */
    private void deleteMember(NotifyData evt) throws SQLException {
        switch (evt.getEventId()) {
            case 2983:
            case 3016:
            case 3006:
            case 3007:
                String uid = evt.getNotifParamValue("uid");
                // Without a uid, both the deletion and the leave broadcast are skipped, but the
                // count update still runs.
                if (StringUtil.isNonEmpty(uid)) {
                    memberDao.markDeleteMember(evt.getTid(), uid);
                    CacheUpdatedActionHelper.broadcastMemberLeave(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), evt.getTid(), evt.getNotifParamValue("uid"), 1, 1);
                }
                break;
            case 3011:
            case 3012:
            case 3013:
            case 3014:
                memberDao.markDeleteMemberByDid(evt.getDid(), evt.getNotifParamValue("uid"));
                buddyDao.remove(evt.getNotifParamValue("uid"), evt.getDid());
                CacheUpdatedActionHelper.broadcastMemberLeave(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), evt.getTid(), evt.getNotifParamValue("uid"), 1, 1);
                break;
            default:
                break;
        }
        updateGroupMemberCount(evt);
    }

    /**
     * Applies role, alias flag, display name and photo URLs from each event to the member cached
     * under that tenant and uid, saves it, and finally broadcasts once per tenant.
     */
    private void updateMemberAttrs(List<NotifyData> evtList) throws SQLException {
        String myUid = this.bam.getUid();
        for (NotifyData evt : evtList) {
            if (StringUtil.isNonEmpty(evt.getNotifParamValue("uid"))) {
                // look up the cached member and apply the changed attributes
                String uid = evt.getNotifParamValue("uid");
                // The tenant id is used as the did for the member lookup.
                String did = evt.getTid();
                Member member = this.memberDao.query(did, uid);
                if (member != null) {
                    String userType = evt.getNotifParamValue("userType");
                    if (StringUtil.isNonEmpty(userType)) {
                        member.userType = TenantUserTypeEnum.getEnum(userType);

                        // When the changed member is the signed-in user, the group's own user type
                        // is updated to match.
                        if(uid.equals(myUid)) {
                            Group group = this.groupDao.queryGroup(did);
                            if (group != null) {
                                group.groupUserType = com.cydador.acc.android.data.TenantUserTypeEnum.getEnum(userType);
                            }
                            this.groupDao.createOrUpdate(group);
                        }

                    }
                    String useAlias = evt.getNotifParamValue("useAlias");
                    if (StringUtil.isNonEmpty(useAlias))
                        member.useAlias = Boolean.valueOf(useAlias);
                    // The alias flag picks the parameter set. When true the user* values apply,
                    // otherwise the global* values. If the event has no useAlias value, the flag
                    // already stored on the member decides.
                    if (member.useAlias) {
                        String userNickname = evt.getNotifParamValue("userNickname");
                        if (StringUtil.isNonEmpty(userNickname)) {
                            member.displayName = userNickname;
                        }
                        String userPhotoUrl = evt.getNotifParamValue("userPhotoUrl");
                        if (StringUtil.isNonEmpty(userPhotoUrl)) {
                            member.originalPhotoUrl = userPhotoUrl;
                        }
                        String userLargePhotoUrl = evt.getNotifParamValue("userPhotoLargeUrl");
                        if (StringUtil.isNonEmpty(userLargePhotoUrl)) {
                            member.largePhotoUrl = userLargePhotoUrl;
                        }
                    } else {
                        String userNickname = evt.getNotifParamValue("globalUserNickname");
                        if (StringUtil.isNonEmpty(userNickname)) {
                            member.displayName = userNickname;
                        }
                        String userPhotoUrl = evt.getNotifParamValue("globalUserPhotoUrl");
                        if (StringUtil.isNonEmpty(userPhotoUrl)) {
                            member.originalPhotoUrl = userPhotoUrl;
                        }
                        String userLargePhotoUrl = evt.getNotifParamValue("globalUserPhotoLargeUrl");
                        if (StringUtil.isNonEmpty(userLargePhotoUrl)) {
                            member.largePhotoUrl = userLargePhotoUrl;
                        }
                    }
                    // A failed write is caught here, so the remaining events are still processed;
                    // the broadcast is sent only after a successful write.
                    try {
                        this.memberDao.createOrUpdate(member);
                        CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), did, 1, 1);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The first event of each tenant decides the broadcast kind: a domain profile update for a
        // root tenant type, otherwise a group update.
        Map<String, List<NotifyData>> groupEventMap = BatchEventUtil.splitByTenant(evtList);
        for(String tid : groupEventMap.keySet()){
            List<NotifyData> groupEvents = groupEventMap.get(tid);
            if(groupEvents != null && groupEvents.size() > 0) {
                NotifyData event = groupEvents.get(0);
                if (Utils.isRootTenantType(event.getTenantType())) {
                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
                } else {
                    CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
                }
            }
        }
    }

    /**
     * Returns the uid from the event parameters. If that is empty, it falls back to the local part
     * of the sender's JID, so "abc@host/res" yields "abc".
     */
    private String getUid(NotifyData evt) {
        String senderUid = DeviceEvent.getUid(evt);
        if (StringUtil.isEmpty(senderUid)) {
            senderUid = XmppStringUtils.parseLocalpart(evt.getSender().getSenderUserJid());
        }
        return senderUid;
    }

}
