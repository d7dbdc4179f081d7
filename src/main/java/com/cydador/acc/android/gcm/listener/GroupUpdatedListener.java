/*
 * Applies group, tenant and domain events to the local cache. The batch handle picks one path from
 * the first event's id, then either writes event values straight into cached Group or Domain rows
 * and broadcasts an update, or resyncs whole groups from the server through syncGroup(NotifyData).
 * Most batch paths first split the events by tenant id with BatchEventUtil, so each tenant is
 * handled once, using its first or its last event. The single-event handle always does a full
 * resync. The DAOs are looked up once in the constructor and shared by every path.
 */
package com.cydador.acc.android.gcm.listener;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData;
import com.belvalia.bdd.api.android.data.PlanStateEnum;
import com.belvalia.bdd.api.android.data.PlanTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.gcm.DeviceEventListener;
import com.cydador.acc.android.gcm.DeviceEventService;
import com.cydador.acc.android.gcm.event.EventHandler;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.DomainDao_;
import com.cydador.bdd.android.provider.RoomDao_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupUpdatedListener implements DeviceEventListener, BatchEventListener {

    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#Group");

    private final CoreApplication app;
    private final PhotoUrlManager photoUrlManager;
    private final CacheRevampUtil cacheRevampUtil;
    private final GroupDao groupDao;
    private final BuddyDao buddyDao;
    private final DomainDao domainDao;

    public GroupUpdatedListener(DeviceEventService eventService) {
        this.app = eventService.getApp();
        this.photoUrlManager = eventService.getPhotoUrlManager();
        this.cacheRevampUtil = eventService.getCacheRevampUtil();
        this.groupDao = GroupDao_.getInstance_(this.app);
        this.buddyDao = BuddyDao_.getInstance_(this.app);
        this.domainDao = DomainDao_.getInstance_(this.app);
    }

    @Override
    public void handle(List<NotifyData> eventList) throws RestException, SQLException {

        // The list must be non-empty, since get(0) throws otherwise, and the whole batch is routed
        // by the first event's id, so each batch must hold events of a single id.
        NotifyData base = eventList.get(0);

        switch (base.getEventId()) {

        // 2910 resyncs each tenant once, while 2923 does the same and also resyncs the domain
        // table when any tenant is of root type.
        case 2910:
            this.syncGroup(eventList, false);
            break;
        // 2919 and 2920 check the event's inGroup flag before touching the pending count; 2950,
        // 2965 and 2971 below update the count directly.
        case 2919:
        case 2920:
            this.updateGroupPendingCnt(eventList, true);
            break;
        case 2923:
            this.syncGroup(eventList, true);
            break;
        case 2950:
        case 2965:
        case 2971:
            this.updateGroupPendingCnt(eventList, false);
            break;
        // These ids only carry profile fields, so they are applied from the event itself and need
        // no server round trip.
        case 2954:
        case 2957:
        case 2984:
        case 2987:
        case 3002:
        case 3009:
            this.updateGroupProfile(eventList);
            break;
        // Plan change: only the params present in the event overwrite the cached domain, and
        // absent ones keep their old values.
        case 11848:
            for (NotifyData notifyData : eventList) {
                Map<String, String> params = notifyData.getNotifParams();
                String did = notifyData.getDid();

                String planState = params.get("planState");
                String planType = params.get("planType");
                String planDispLockDate = params.get("planDispLockDate");
                String planEndDate = params.get("planEndDate");
                String planLockDate = params.get("planLockDate");
                String alreadyPaid = params.get("alreadyPaid");

                Domain domain = domainDao.queryDomainByDid(did);
                if (domain == null) {
                    // A domain that is not cached has nothing to patch, so that event is skipped
                    // and the loop goes on.
                    continue;
                }

                if (planState != null) {
                    domain.planState = PlanStateEnum.getEnum(planState).value();
                }

                if (planType != null) {
                    domain.planType = PlanTypeEnum.getEnum(planType).value();
                }

                if (planDispLockDate != null) {
                    domain.planDispLockDate = planDispLockDate;
                }

                if (planEndDate != null) {
                    domain.planEndDate = planEndDate;
                }

                if (planLockDate != null) {
                    domain.planLockDate = planLockDate;
                }

                if (alreadyPaid != null) {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // value stores false.
                    domain.alreadyPaid = Boolean.valueOf(alreadyPaid);
                }

                domainDao.update(domain);

                // The paid-lock memory cache is cleared after each domain write, so later reads go
                // back to the updated rows instead of the old plan data.
                PaidLockUtil_.getInstance_(this.app).clearAllMemoryCache();

                CacheUpdatedActionHelper.broadcastDomainPlanUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), did, 1, 1);

            }
            break;
        case 4901:
            for (NotifyData notifyData : eventList) {
                Map<String, String> params = notifyData.getNotifParams();
                String did = notifyData.getDid();
                String tid = notifyData.getTid();

                // A missing desc param comes back as null and is written as null, so the cached
                // description is cleared.
                String desc = params.get("desc");

                Group group;
                group = groupDao.queryMyGroup(did, tid);

                if (group != null) {
                    group.description = desc;
                    groupDao.createOrUpdate(group);

                    CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), tid, 1, 1);
                }
            }
            break;
        case 4900:
            for (NotifyData notifyData : eventList) {
                String publicGroupCount = notifyData.getPublicGroupCount();
                // Events without a public group count are skipped. A non-numeric count makes
                // parseInt throw NumberFormatException out of handle, which stops the rest of the
                // batch.
                if(StringUtil.isNonEmpty(publicGroupCount)){
                    String did = notifyData.getDid();
                    String tid = notifyData.getTid();
                    Group group = groupDao.queryMyGroup(did, tid);

                    if (group != null) {
                        group.numOfPublicGrps = Integer.parseInt(publicGroupCount);
                        groupDao.createOrUpdate(group);

                        CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), tid, 1, 1);
                    }
                }
            }
            break;
        case 4902:
            for (NotifyData notifyData : eventList) {
                Map<String, String> params = notifyData.getNotifParams();
                String did = notifyData.getDid();
                String tid = notifyData.getTid();

                // An absent currency param leaves the group untouched. This case writes the row
                // but sends no broadcast.
                String currency = params.get("currency");
                if (currency != null) {
                    CurrencyEnum currencyEnum = CurrencyEnum.getEnum(currency);
                    Group group = groupDao.queryMyGroup(did, tid);
                    if (group != null) {
                        group.currency = currencyEnum;
                        groupDao.createOrUpdate(group);
                    }
                }
            }
            break;
        case 2981:
            for (NotifyData notifyData : eventList) {
                logger.info("receive 2981: " + notifyData.toJson());
                // Each event first turns its temporary chat room into a group in the room store,
                // then resyncs that tenant. Events are not merged by tenant here, so a tenant
                // listed twice is synced twice.
                RoomDao_.getInstance_(this.app).updateTempChatToGroup(notifyData.getTid());
                this.syncGroup(notifyData);
            }
            break;
        case 11886:
            this.updateGroupId(eventList);
            break;
        // Any id not listed above is handled the same way as 2910.
        default:
            this.syncGroup(eventList, false);
        }
    }

    @Override
    public void handle(NotifyData event) throws RestException {
        this.syncGroup(event);
    }

    /**
     * Runs one resync per tenant, using that tenant's first event, and skips the null-tid group.
     * The domain table is synced only when the flag is set and at least one tenant's first event
     * has a root tenant type. The broadcasts then share one id, with total set to the list size
     * and count running from 1, so 3 events give (id, did1, 3, 1), (id, did2, 3, 2) and (id, did3,
     * 3, 3), one for every event, even when dids repeat.
     */
    private void syncGroup(List<NotifyData> eventList, boolean syncDomainIfTypeIsRoot) throws SQLException, RestException {
        Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);
        Set<String> tidSet = splitByTenant.keySet();

        boolean syncDomain = false;

        for (String tid : tidSet) {
            if (tid == null) {
                continue;
            }
            List<NotifyData> notifyDatas = splitByTenant.get(tid);
            if (notifyDatas == null || notifyDatas.size() <= 0) {
                continue;
            }
            NotifyData baseEvent = notifyDatas.get(0);
            this.syncGroup(baseEvent);
            if (Utils.isRootTenantType(baseEvent.getTenantType())) {
                syncDomain = true;
            }
        }

        if (syncDomainIfTypeIsRoot && syncDomain) {
            domainDao.syncWithServer();

            //send the broadcast
            long event2923BroadcastId = CacheUpdatedActionHelper.nextBroadcastId(this.app);
            int total = eventList.size();
            int count = 1;
            for (NotifyData e : eventList) {
                CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(this.app, event2923BroadcastId, e.did, total, count++);
            }
        }
    }

    /**
     * A tenant type that is empty or that getEnum rejects leaves tenantTypeEnum null, so the event
     * takes the group path and not the buddy path. Buddy tenants are reloaded with a direct REST
     * call and cached through buddyDao. All other tenants go through the group fetch-and-sync job,
     * and then the group's cached images are cleared.
     */
    private void syncGroup(NotifyData event) throws RestException {
        logger.debug("Receive DEVICE_EVT_TENANT_UPDATED");
        String tenantId = event.getTid();
        String tenantType = event.getTenantType();
        TenantTypeEnum tenantTypeEnum = null;
        if (StringUtil.isNonEmpty(tenantType)) {
            try {
                tenantTypeEnum = TenantTypeEnum.getEnum(tenantType);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (tenantTypeEnum == TenantTypeEnum.ForBuddy) {
            BuddyGetMyBuddyByTidArgData arg = new BuddyGetMyBuddyByTidArgData();
            arg.tid = tenantId;
            Ids ids = new Ids().tid(tenantId);
            BuddyEbo buddyEbo = app.getObjectMap(BDD750MRsc.class).getMyBuddyByTid(arg, ids).getEntity();
            buddyDao.cacheResult(buddyEbo);
        } else {
            MonitorJobParams p = EventHandler.createApiJobParams(event, "GroupUpdateListener");
            // The raw event JSON is kept in the job params next to the listener tag set by
            // createApiJobParams.
            p.putInfo("deviceEvent", event.toJson());
            JobApi_.getInstance_(app).fetchAndSyncGroupByTid(p, tenantId);
            this.photoUrlManager.cleanGroupImageLoaderCache(tenantId);
        }
    }

    /**
     * Only the last event of each tenant is applied; e.g. names "A" then "B" for t1 store "B". A
     * field that is blank in that last event is not taken from earlier events either.
     */
    private void updateGroupProfile(List<NotifyData> eventList) throws SQLException {
        Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);

        Set<String> key = splitByTenant.keySet();
        for (String tid : key) {
            List<NotifyData> notifyDataList = splitByTenant.get(tid);
            if (notifyDataList == null || notifyDataList.size() <= 0) {
                continue;
            }
            NotifyData lastEvent = notifyDataList.get(notifyDataList.size() - 1);
            this.updateGroupProfile(lastEvent);
            // For root tenants the tenant id is also used as the domain id, so the matching Domain
            // row gets the same profile values.
            if (lastEvent.getTenantType() != null && Utils.isRootTenantType(lastEvent.getTenantType())) {
                this.updateDomainProfile(lastEvent);
            }
        }
    }

    /**
     * Only non-empty values overwrite the cached group. The image loader cache is cleared only
     * when at least one photo URL was set, but the row is written and the broadcast sent even when
     * no field changed. A group that is not cached is ignored.
     */
    private void updateGroupProfile(NotifyData event) throws SQLException {
        String name = event.getTenantName();
        String photoUrl = event.getTenantPhotoUrl();
        String photoLargeUrl = event.getTenantPhotoLargeUrl();
        String photoTinyUrl = event.getTenantPhotoTinyUrl();
        logger.debug(String.format(Locale.getDefault(), "updateGroupProfile(), name:%s, photoUrl:%s, photoLargeUrl:%s, photoTinyUrl:%s", name,
                photoUrl, photoLargeUrl, photoTinyUrl));
        Group group = this.groupDao.queryGroup(event.getTid());
        if (group != null) {
            boolean groupImageUpdated = false;
            if (StringUtil.isNonEmpty(name)) {
                group.tenantName = name;
            }
            if (StringUtil.isNonEmpty(photoUrl)) {
                group.photoUrl = photoUrl;
                groupImageUpdated = true;
            }
            if (StringUtil.isNonEmpty(photoLargeUrl)) {
                group.photoLargeUrl = photoLargeUrl;
                groupImageUpdated = true;
            }
            if (StringUtil.isNonEmpty(photoTinyUrl)) {
                group.photoTinyUrl = photoTinyUrl;
                groupImageUpdated = true;
            }
            this.groupDao.createOrUpdate(group);
            if (groupImageUpdated == true) {
                this.photoUrlManager.cleanGroupImageLoaderCache(event.getTid());
            }
            CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
        }
    }

    /**
     * A numeric count is stored and broadcast, while a non-numeric one is logged and nothing is
     * written. An empty count falls back to a full resync of the group, and a group missing from
     * the cache is only logged.
     */
    private void updateGroupPendingCnt(NotifyData event) throws SQLException, RestException {
        String tid = event.getTid();
        Group group = this.groupDao.queryGroup(tid);
        String pendingCnt = event.getPendingCnt();
        if (group != null) {
            if (StringUtil.isNonEmpty(pendingCnt)) {
                try {
                    group.pendingReqCnt = Integer.parseInt(pendingCnt);
                    this.groupDao.createOrUpdate(group);
                    CacheUpdatedActionHelper.broadcastGroupUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), tid, 1, 1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    logger.error("[pendingCnt] value (" + pendingCnt + ") is not a number type");
                }
            }
            else {
                syncGroup(event);
            }
        } else {
            logger.error("Group data not found in db");
        }
    }

    /**
     * Every event is processed, not just one per tenant. With the check on, an inGroup value equal
     * to "true" in any letter case updates the count, any other non-empty value fetches the
     * pending request info for the event's did, and a missing value is logged and skipped.
     */
    private void updateGroupPendingCnt(List<NotifyData> eventList, boolean checkInGroupNSyncProc) throws SQLException, RestException {
        Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);

        Set<String> key = splitByTenant.keySet();
        for (String tid : key) {
            List<NotifyData> notifyDatas = splitByTenant.get(tid);
            if (notifyDatas == null || notifyDatas.size() <= 0) {
                continue;
            }
            for (NotifyData e : notifyDatas) {
                if (checkInGroupNSyncProc) {
                    String inGroup = e.getInGroup();
                    if (StringUtil.isNonEmpty(inGroup)) {
                        if (String.valueOf(true).equalsIgnoreCase(inGroup)) {
                            this.updateGroupPendingCnt(e);
                        } else {
                            JobApi_.getInstance_(app).fetchMyProcReqInfoByDid(EventHandler.createApiJobParams(e, 1), e.getDid());
                        }
                    }
                    else {
                        logger.error("[inGroup] is not found in notifParam");
                    }
                }
                else {
                    this.updateGroupPendingCnt(e);
                }
            }
        }
    }

    /**
     * Applies the tenant profile to the Domain row whose did equals the event's tenant id. The
     * photo URL is stored as originalPhotoUrl and the large and tiny URLs in their own fields,
     * with only non-empty values overwriting.
     */
    private void updateDomainProfile(NotifyData event) throws SQLException {
        String name = event.getTenantName();
        String photoUrl = event.getTenantPhotoUrl();
        String photoLargeUrl = event.getTenantPhotoLargeUrl();
        String photoTinyUrl = event.getTenantPhotoTinyUrl();
        logger.debug(String.format(Locale.getDefault(), "updateDomainProfile(), name:%s, photoUrl:%s, photoLargeUrl:%s, photoTinyUrl:%s", name,
                photoUrl, photoLargeUrl, photoTinyUrl));
        Domain domain = this.domainDao.queryDomainByDid(event.getTid());
        if (domain != null) {
            if (StringUtil.isNonEmpty(name)) {
                domain.name = name;
            }
            if (StringUtil.isNonEmpty(photoUrl)) {
                domain.originalPhotoUrl = photoUrl;
            }
            if (StringUtil.isNonEmpty(photoLargeUrl)) {
                domain.largePhotoUrl = photoLargeUrl;
            }
            if (StringUtil.isNonEmpty(photoTinyUrl)) {
                domain.tinyPhotoUrl = photoTinyUrl;
            }
            this.domainDao.createOrUpdate(domain);
            CacheUpdatedActionHelper.broadcastDomainProfileUpdate(this.app, CacheUpdatedActionHelper.nextBroadcastId(this.app), event.getTid(), 1, 1);
        }
    }

    /**
     * Uses only the groupId from each tenant's last event and passes it to the cache utility. An
     * empty groupId leaves that tenant unchanged.
     */
    private void updateGroupId(List<NotifyData> eventList) {
        Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);

        Set<String> keySet = splitByTenant.keySet();
        for (String tid : keySet) {
            List<NotifyData> notifyDataList = splitByTenant.get(tid);

            NotifyData lastEvent = notifyDataList.get(notifyDataList.size() - 1);
            String groupId = lastEvent.getNotifParamValue("groupId");
            if (StringUtil.isNonEmpty(groupId)) {
                logger.debug("Update group id, tid: " + tid + ", groupId:" + groupId);
                this.cacheRevampUtil.updateGroupIdByEvent(tid, groupId);
            }
        }
    }
}
