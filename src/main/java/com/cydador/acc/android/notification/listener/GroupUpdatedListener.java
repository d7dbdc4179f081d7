/*
 * Keeps the local group, buddy and domain caches in step with tenant-related notifications, and
 * broadcasts what changed. The batch handle chooses a branch from the event id of the first
 * notification alone, so the whole batch is treated as that event. Most branches split the batch
 * by tenant id through BatchEventUtil. They then either patch the cached Group or Domain from
 * notification fields, or resync through syncGroup(NotifyData). That method fetches a buddy over
 * REST for buddy tenants, and otherwise queues a group fetch job and clears the group image cache.
 * Cache writes are followed by CacheUpdatedActionHelper broadcasts that use a fresh broadcast id
 * with index 1 of 1.
 */
package com.cydador.acc.android.notification.listener;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData;
import com.belvalia.bdd.api.android.data.PlanStateEnum;
import com.belvalia.bdd.api.android.data.PlanTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.acc.android.notification.event.EventHandler;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for updating cache data and broadcast notification to listener
 */
public class GroupUpdatedListener implements DeviceEventListener, BatchEventListener {
    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#Group");

    /**
     * Shared by the DAO lookups, the job API and every broadcast in this class.
     */
    private final CoreApplication app;
    private final GroupDao groupDao;
    private final BuddyDao buddyDao;
    private final DomainDao domainDao;

    public GroupUpdatedListener(DeviceEventService deviceEventService) {
        this.app = deviceEventService.getApp();
        this.groupDao = GroupDao_.getInstance_(app);
        this.buddyDao = BuddyDao_.getInstance_(app);
        this.domainDao = DomainDao.INSTANCE;
    }

    public void handle(List<NotifyData> notifyDataList) throws RestException, SQLException {
        // An empty list throws IndexOutOfBoundsException here. In a mixed batch, every item
        // follows the branch of the first item's event id.
        switch (notifyDataList.get(0).getEventId()) {
            case 2910:
                // Resyncs one notification per tenant and does not refresh domains. Event 2923
                // below also syncs domains when a root tenant is present.
                syncGroup(notifyDataList, false);
                break;

            case 2919:
            // These pending-count events first check the inGroup flag of each notification.
            case 2920:
                updateGroupPendingCnt(notifyDataList, true);
                break;

            case 2923:
                syncGroup(notifyDataList, true);
                break;

            case 2950:
            // These pending-count events are applied directly, without the inGroup check.
            case 2965:
            case 2971:
                updateGroupPendingCnt(notifyDataList, false);
                break;

            case 2954:
            case 2957:
            case 2984:
            case 2987:
            // Profile events: the last notification per tenant supplies the new name and photo.
            case 3002:
            case 3009:
                updateGroupProfile(notifyDataList);
                break;

            // Stores the currency on the cached group for each item that carries one. There is no
            // break, so the 2981 block below also runs on the same list and resyncs every item.
            case 4902: {
                for(NotifyData notifyData : notifyDataList ) {

                    Map<String, String> notifParams = notifyData.getNotifParams();
                    final String did  = notifyData.getDid();
                    final String tid  = notifyData.getTid();
                    final String currencyStr  = notifParams.get("currency");

                    if ( currencyStr != null ) {
                        final CurrencyEnum currency = CurrencyEnum.getEnum(currencyStr);

                        final Group group = groupDao.queryMyGroup(did,tid);

                        if (group != null ) {
                            group.currency = currency;
                            groupDao.createOrUpdate(group);
                        }
                    }
                }

            }
            // falls through to the 2981 handling

            case 2981: {
                for(NotifyData notifyData : notifyDataList ) {
                    logger.info("receive 2981: " + notifyData.toJson());
                    // The temporary chat for this tenant is turned into a group before the resync.
                    // This loop works per item, not per tenant, so a tid that appears twice is
                    // fetched twice.
                    RoomDao.INSTANCE.updateTempChatToGroup(notifyData.getTid());
                    syncGroup(notifyData);
                }
                break;
            }

            case 4900: {
                for(NotifyData notifyData : notifyDataList ) {
                    String numRec = notifyData.getPublicGroupCount();
                    if (StringUtil.isNonEmpty(numRec)) {
                        final String did  = notifyData.getDid();
                        final String tid  = notifyData.getTid();
                        final Group group = groupDao.queryMyGroup(did,tid);

                        if(group != null) {
                            // A non-numeric count throws NumberFormatException out of handle, and
                            // the items after it are not processed.
                            group.numOfPublicGrps = Integer.parseInt(numRec);
                            groupDao.createOrUpdate(group);
                            CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), tid, 1, 1);
                        }
                    }
                }
                break;
            }
            case 4901: {
                for(NotifyData notifyData : notifyDataList ) {
                    Map<String, String> notifParams = notifyData.getNotifParams();
                    final String did        = notifyData.getDid();
                    final String tid        = notifyData.getTid();
                    final String description  = notifParams.get("desc");

                    final Group group = groupDao.queryMyGroup(did,tid);

                    if (group != null ) {
                        // The value is stored even when the "desc" param is absent, which sets the
                        // description to null. The currency case above skips absent values
                        // instead.
                        group.description = description;
                        groupDao.createOrUpdate(group);
                        CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), tid, 1, 1);
                    }

                }
                break;
            }

            case 11848:{

                for(NotifyData notifyData : notifyDataList ) {
                    Map<String, String> map = notifyData.getNotifParams();

                    String did = notifyData.getDid();

                    final String planState      = map.get("planState");
                    final String planType       = map.get("planType");
                    final String planDispLockDate         = map.get("planDispLockDate");
                    final String planEndDate   = map.get("planEndDate");
                    final String planLockDate         = map.get("planLockDate");
                    final String alreadyPaid        = map.get("alreadyPaid");
                    final String suppressWarnMember = map.get("suppressWarnMember");

                    // Domains not in the local cache are skipped.
                    final Domain domain = domainDao.queryDomainByDid(did);
                    if (domain == null) {
                        logger.error("Domain data not found in db");
                        continue;
                    }

                    // Each plan field is overwritten only when it is present, so a partial
                    // notification keeps the other cached values.
                    if ( planState != null ) {
                        domain.planState = PlanStateEnum.getEnum( planState ).value();
                    }

                    if ( planType != null ) {
                        PlanTypeEnum planTypeEnum           = PlanTypeEnum.getEnum(planType);
                        domain.planType = planTypeEnum.value();
                    }

                    if ( planDispLockDate != null ) {
                        domain.planDispLockDate = planDispLockDate;
                    }

                    if ( planEndDate != null ) {
                        domain.planEndDate = planEndDate;
                    }

                    if ( planLockDate != null ) {
                        domain.planLockDate = planLockDate;
                    }

                    if ( alreadyPaid != null ) {
                        // Boolean.valueOf gives true only for "true", in any case. Any other text
                        // gives false.
                        domain.alreadyPaid = Boolean.valueOf(alreadyPaid);
                    }

                    if ( suppressWarnMember != null ) {
                        domain.suppressWarnMember = Boolean.valueOf(suppressWarnMember);
                    }

                    domainDao.update(domain);

                    // The paid-lock memory cache is cleared after every domain write, before the
                    // plan-update broadcast for that did.
                    PaidLockUtil_.getInstance_(app).clearAllMemoryCache();
                    CacheUpdatedActionHelper.broadcastDomainPlanUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), did, 1, 1);
                }
                break;
            }

            case 11886: {
                // For this event id the whole batch is handled by updateGroupId.
                updateGroupId(notifyDataList);
                break;
            }

            default: {
                // Event ids not listed above fall back to a per-tenant resync without domain
                // refresh.
                syncGroup(notifyDataList, false);
                break;
            }
        }
    }

    /**
     * Single-event entry point: resyncs the one tenant named by the notification.
     */
    public void handle(NotifyData notifyData) throws RestException {
        syncGroup(notifyData);
    }

    /**
     * Stores one group id per tenant, taken from that tenant's last notification. Example: tid T
     * with groupIds g1 then g2 stores g2. An empty or missing groupId leaves the cache unchanged.
     */
    private void updateGroupId(List<NotifyData> notifyDataList) {
        Map<String, List<NotifyData>> tenantGroupNotifyData = BatchEventUtil.splitByTenant(notifyDataList);

        for(String tid: tenantGroupNotifyData.keySet()) {
            List<NotifyData> tenantNotifyDataList = tenantGroupNotifyData.get(tid);
            // use last notification for update info
            NotifyData notifyData = tenantNotifyDataList.get(tenantNotifyDataList.size() - 1);
            String groupId = notifyData.getNotifParamValue("groupId");
            if (StringUtil.isNonEmpty(groupId)) {
                logger.debug("Update group id, tid: " + tid + ", groupId:" + groupId);
                groupDao.updateGroupId(tid, groupId);
            }
        }
    }

    private void syncGroup(List<NotifyData> notifyDataList, boolean updateDomain) throws SQLException, RestException {
        Map<String, List<NotifyData>> tenantGroupNotifyData = BatchEventUtil.splitByTenant(notifyDataList);
        boolean hasRoot = false;

        for(String tid: tenantGroupNotifyData.keySet()) {
            // splitByTenant keeps a null tid as a key, so items without a tenant are skipped here.
            if (tid == null) {
                continue;
            }

            List<NotifyData> tenantNotifyDataList = tenantGroupNotifyData.get(tid);
            if (tenantNotifyDataList != null && tenantNotifyDataList.size() > 0) {
                NotifyData notifyData = tenantNotifyDataList.get(0);
                // Only the first notification of each tenant drives the resync. Later duplicates
                // for that tenant are ignored apart from the broadcasts below.
                syncGroup(notifyData);
                if (Utils.isRootTenantType(notifyData.getTenantType())) {
                    hasRoot = true;
                }
            }
        }

        // The domain is synced with the server only for callers that pass updateDomain and only
        // when at least one item is a root tenant type.
        if (updateDomain && hasRoot) {
            domainDao.syncWithServer();
            long broadcastId = CacheUpdatedActionHelper.nextBroadcastId(app);
            // The broadcasts cover every notification, not every tenant. Example: 3 items give
            // indexes 1, 2 and 3 of 3 under one broadcast id, even when two items share a did.
            int total = notifyDataList.size();
            int currIndex = 1;
            for(NotifyData notifyData : notifyDataList) {
                CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(app, broadcastId, notifyData.did, total, currIndex);
                currIndex++;
            }
        }
    }

    private void syncGroup(NotifyData notifyData) {
        logger.debug("Receive DEVICE_EVT_TENANT_UPDATED");

        String tid = notifyData.getTid();

        String sTenantType = notifyData.getTenantType();
        TenantTypeEnum tenantType = null;
        // An empty or unknown tenant type leaves tenantType null, which leads to the job-based
        // branch below.
        if (StringUtil.isNonEmpty(sTenantType)) {
            try {
                tenantType = TenantTypeEnum.getEnum(sTenantType);
            } catch (IllegalArgumentException e) {
                //input is not defined in TenantTypeEnum.
                e.printStackTrace();
            }
        }
        if (tenantType == TenantTypeEnum.ForBuddy) {
            BuddyGetMyBuddyByTidArgData buddyGetMyBuddyByTid = new BuddyGetMyBuddyByTidArgData();
            buddyGetMyBuddyByTid.tid = tid;

            // Fetches the buddy for this tid through the BDD750MRsc resource and caches the
            // returned entity in the buddy DAO.
            BuddyEbo buddyEbo = ((BDD750MRsc)RestRscHolder.getObjectMap(BDD750MRsc.class)).getMyBuddyByTidSync(buddyGetMyBuddyByTid, new Ids().tid(tid)).getEntity();

            buddyDao.cacheResult(buddyEbo);
        } else {
            // Other tenant types queue a group fetch job tagged with the raw event JSON, then ask
            // the image loader to clear entries for the group.
            MonitorJobParams jobParams = EventHandler.createApiJobParams(notifyData, "GroupUpdateListener");
            jobParams.putInfo("deviceEvent", notifyData.toJson());
            JobApi_.getInstance_(app).fetchAndSyncGroupByTid(jobParams, tid);
            BDDImageLoader.keepClearCache("group", tid);
        }
    }

    // handle multiple notifyData
    private void updateGroupProfile(List<NotifyData> notifyDataList) throws SQLException {
        Map<String, List<NotifyData>> tenantGroupNotifyData = BatchEventUtil.splitByTenant(notifyDataList);

        for(String tid: tenantGroupNotifyData.keySet()) {
            List<NotifyData> tenantNotifyDataList = tenantGroupNotifyData.get(tid);
            // use last notification for update info
            if (tenantNotifyDataList != null && tenantNotifyDataList.size() > 0) {
                NotifyData notifyData = tenantNotifyDataList.get(tenantNotifyDataList.size() - 1);
                updateGroupProfile(notifyData);

                // update domain profile
                String tenantType = notifyData.getTenantType();
                // Root tenant types also update the domain record from the same notification.
                if (tenantType != null && Utils.isRootTenantType(tenantType)) {
                    updateDomainProfile(notifyData);
                }
            }
        }
    }

    /**
     * Only the name and the main photo URL are applied. The large and tiny URLs are logged but not
     * stored. The sized URLs are derived from the main URL through T3File.
     */
    private void updateGroupProfile(NotifyData notifyData) throws SQLException {
        String tenantName = notifyData.getTenantName();
        String tenantPhotoUrl = notifyData.getTenantPhotoUrl();
        String tenantPhotoLargeUrl = notifyData.getTenantPhotoLargeUrl();
        String tenantPhotoTinyUrl = notifyData.getTenantPhotoTinyUrl();
        logger.debug(String.format(Locale.getDefault(), "updateGroupProfile(), name:%s, photoUrl:%s, photoLargeUrl:%s, photoTinyUrl:%s", tenantName, tenantPhotoUrl, tenantPhotoLargeUrl, tenantPhotoTinyUrl));

        // Looks up the group by tid alone, unlike the queryMyGroup(did, tid) lookups in handle. A
        // missing group means nothing is written and nothing is broadcast.
        Group group = groupDao.queryGroup(notifyData.getTid());
        if (group != null) {
            if (StringUtil.isNonEmpty(tenantName)) {
                group.tenantName = tenantName;
            }

            boolean isNeedClearCache = false;
            if (StringUtil.isNonEmpty(tenantPhotoUrl)) {
                T3File t3File = new T3File(tenantPhotoUrl);
                group.photoUrl = t3File.url;
                group.photoLargeUrl = t3File.getLargeUrl();
                group.photoMediumUrl = t3File.getMediumUrl();
                group.photoSmallUrl = t3File.getSmallUrl();
                group.photoTinyUrl = t3File.getTinyUrl();

                isNeedClearCache = true;
            }

            // The group is written and broadcast even when neither field changed.
            groupDao.createOrUpdate(group);

            // clear cache for reload image
            if (isNeedClearCache) {
                BDDImageLoader.keepClearCache("group", notifyData.getTid());
            }

            // 廣播, 讓更新data的 cache.
            CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), notifyData.getTid(), 1, 1);
        }
    }

    /**
     * Writes the pending request count to the cached group. When the notification has no count,
     * this falls back to a full resync of the tenant.
     */
    private void updateGroupPendingCnt(NotifyData notifyData) throws SQLException, RestException {
        String tid = notifyData.getTid();
        Group group = groupDao.queryGroup(tid);
        String pendingCnt = notifyData.getPendingCnt();
        if (group != null) {
            if (StringUtil.isNonEmpty(pendingCnt)) {
                try {
                    group.pendingReqCnt = Integer.parseInt(pendingCnt);
                    groupDao.createOrUpdate(group);

                    // 廣播, 讓更新data的 cache.
                    CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), tid, 1, 1);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    logger.error("[pendingCnt] value (" + pendingCnt + ") is not a number type");
                }
            } else {
                syncGroup(notifyData);
            }
        } else {
            logger.error("Group data not found in db");
        }
    }

    /**
     * Unlike the other batch paths, this one processes every notification of each tenant, not just
     * the first or last one.
     */
    private void updateGroupPendingCnt(List<NotifyData> notifyDataList, boolean retrieveInGroup) throws SQLException, RestException {
        Map<String, List<NotifyData>> tenantGroupNotifyData = BatchEventUtil.splitByTenant(notifyDataList);

        for(String tid: tenantGroupNotifyData.keySet()) {
            List<NotifyData> tenantNotifyDataList = tenantGroupNotifyData.get(tid);
            if (tenantNotifyDataList != null && tenantNotifyDataList.size() > 0) {
                for(NotifyData notifyData: tenantNotifyDataList) {
                    if (!retrieveInGroup) {
                        updateGroupPendingCnt(notifyData);
                    } else {
                        String inGroupStr = notifyData.getInGroup();
                        if (StringUtil.isNonEmpty(inGroupStr)) {
                            // An inGroup of "true", in any case, updates the local count. Any
                            // other non-empty value instead queues a low-priority job that fetches
                            // request info for the did.
                            if (String.valueOf(true).equalsIgnoreCase(inGroupStr)) {
                                updateGroupPendingCnt(notifyData);
                            } else {
                                JobApi_.getInstance_(app).fetchMyProcReqInfoByDid(EventHandler.createApiJobParams(notifyData, JobPriority.LOW), notifyData.getDid());
                            }
                        } else {
                            // When inGroup is missing, the notification is only logged.
                            logger.error("[inGroup] is not found in notifParam");
                        }
                    }
                }
            }
        }
    }

    private void updateDomainProfile(NotifyData notifyData) throws SQLException {
        String tenantName = notifyData.getTenantName();
        String tenantPhotoUrl = notifyData.getTenantPhotoUrl();
        String tenantPhotoLargeUrl = notifyData.getTenantPhotoLargeUrl();
        String tenantPhotoTinyUrl = notifyData.getTenantPhotoTinyUrl();
        logger.debug(String.format(Locale.getDefault(), "updateDomainProfile(), name:%s, photoUrl:%s, photoLargeUrl:%s, photoTinyUrl:%s", tenantName, tenantPhotoUrl, tenantPhotoLargeUrl, tenantPhotoTinyUrl));

        // The domain is looked up by passing the notification's tid as the did. The broadcast
        // below also carries the tid.
        Domain domain = domainDao.queryDomainByDid(notifyData.getTid());
        if (domain != null) {
            if (StringUtil.isNonEmpty(tenantName)) {
                domain.name = tenantName;
            }

            // As with groups, the sized photo URLs are derived from the main URL, and the domain
            // is saved even when nothing changed.
            if (StringUtil.isNonEmpty(tenantPhotoUrl)) {
                T3File t3File = new T3File(tenantPhotoUrl);
                domain.originalPhotoUrl = t3File.url;
                domain.largePhotoUrl = t3File.getLargeUrl();
                domain.mediumPhotoUrl = t3File.getMediumUrl();
                domain.smallPhotoUrl = t3File.getSmallUrl();
                domain.tinyPhotoUrl = t3File.getTinyUrl();
            }

            domainDao.createOrUpdate(domain);

            // 廣播, 讓更新data的 cache.
            CacheUpdatedActionHelper.broadcastDomainProfileUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), notifyData.getTid(), 1, 1);
        }
    }

}
