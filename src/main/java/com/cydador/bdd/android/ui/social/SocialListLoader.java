/*
 * Builds the social screen's lists of groups, buddies and pending invitations from the local DAO
 * cache, optionally refreshing that cache through CacheRevampUtil first, and turns them into
 * ordered display rows. The async entry points run loadList or loadReqList on one of two
 * single-thread executors and post the result or the thrown error back to the main thread through
 * uiHandler, so afterInject must have run before any async call. loadList merges the local social
 * list with incoming invitations. The prepareList overloads, prepareReqList and the contain checks
 * then read that SocialList or SocialReqList to pick rows for a tab or section.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.os.Handler;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.data.cache.BizzGroupList;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.SocialList;
import com.cydador.bdd.android.data.cache.SocialReqList;
import com.cydador.bdd.android.util.AsyncUiCallback;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocialListLoader {
    private static final Logger logger = LoggerFactory.getLogger(SocialListLoader.class);

    protected BuddyDao buddyDao;
    protected BuddyReqDao buddyReqDao;
    protected GroupDao groupDao;
    protected Context context;
    private Handler uiHandler;
    private ThreadPoolExecutor bgService;
    private ThreadPoolExecutor bgReqService;

    private CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    protected void afterInject()
    {
        // Handler bound to the main looper; both postBack overloads go through it, so callbacks
        // run on the UI thread no matter which executor produced the result.
        uiHandler = new Handler(context.getMainLooper());
        // Each executor has one thread and a queue of one, and DiscardPolicy drops any further
        // task without notice, so a dropped call's callback is never invoked. Example: three quick
        // asyncLoadList calls run the first, queue the second and discard the third.
        bgService = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1));
        bgService.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        // Request loads use a separate executor, so a busy or full list executor neither delays
        // nor discards them.
        bgReqService = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1));
        bgReqService.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * Hands a list result or an error to the callback on the main thread; asyncLoadList passes
     * either the list with a null error or a null list with the error.
     */
    protected void postBack(final AsyncUiCallback<SocialList> callback, final SocialList result, final Throwable error)
    {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                callback.onComplete(result, error);
            }
        });
    }

    /**
     * Same hand-off as the SocialList overload, used for request lists from asyncLoadReqList.
     */
    protected void postBack(final AsyncUiCallback<SocialReqList> callback, final SocialReqList result, final Throwable error)
    {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                callback.onComplete(result, error);
            }
        });
    }

    /**
     * @param syncWithServer true to sync with server, otherwise, return local data directly.
     */
    public void asyncLoadReqList(final boolean syncWithServer, final AsyncUiCallback<SocialReqList> callback, final String did)
    {
        bgReqService.execute(new Runnable() {
            @Override
            public void run() {
                try
                {
                    SocialReqList list = loadReqList(syncWithServer, did);
                    postBack(callback, list, null);
                }
                catch (Throwable e)
                {
                    // Catching Throwable means runtime errors, as well as SQLException and
                    // RestException, reach the callback as its error argument.
                    postBack(callback, null, e);
                }
            }});
    }

    /**
     * @param syncWithServer true to sync with server, otherwise, return local data directly.
     */
    public void asyncLoadList(final boolean syncWithServer, final AsyncUiCallback<SocialList> callback, final String wid,final String currentDid)
    {
        bgService.execute(new Runnable() {
            @Override
            public void run() {
                try
                {
                    SocialList list = loadList(syncWithServer, wid, currentDid);
                    postBack(callback, list, null);
                }
                catch (Throwable e)
                {
                    // Any failure in syncing or reading is delivered to the callback here rather
                    // than ending the task without a result.
                    postBack(callback, null, e);
                }
            }});
    }

    /**
     * Runs on the caller's thread. With syncWithServer it first refreshes groups, buddies and
     * requests for wid, then reads everything from the local cache for currentDid, attaches the
     * incoming buddy and group invitations, and sorts the group and buddy lists.
     */
    public SocialList loadList(final boolean syncWithServer, final String wid, final String currentDid)
            throws SQLException, RestException {
        if (syncWithServer)
        {
            //sync groups, buddies and req data
            cacheRevampUtil.syncMyFullSocialInfo("SocialListLoader.loadList", wid);
        }

        SocialList list = loadLocalSocialList(currentDid);
        // Only the incoming lists are used from this result; the call may itself fall back to a
        // server sync when a DAO query returns null.
        SocialReqList reqList = loadLocalIncomingSocialReqList(currentDid);
        list.incomingBuddy = reqList.inComingBuddy;
        list.incomingGroup = reqList.inComingGroup;

        // Only socialGroups and socialBuddies are sorted here; domainGroups keep the order the DAO
        // returned.
        Collections.sort(list.socialGroups);
        Collections.sort(list.socialBuddies);
        return list;
    }

    /**
     * Prefixes the wrapped groups with one separator row carrying the group count and the official
     * accounts label, added only when the list is non-empty. Example: three groups give four rows,
     * a separator with count 3 followed by three SocialBizzGroup items.
     */
    public BizzGroupList tranToBizzGroup(List<Group> groups)
    {
        BizzGroupList result = new BizzGroupList();
        if(!CollectionUtil.isEmpty(groups))
        {
            Separator separator = new Separator();
            separator.count = groups.size();
            separator.id = R.string.bdd_731m_3_separator_officialAccountsW1;
            result.bizzGroup.add(separator);
        }
        for (Group group : groups)
        {
            SocialBizzGroup socialBizzGroup = new SocialBizzGroup(group);
            result.bizzGroup.add(socialBizzGroup);
        }
        return result;
    }

    /**
     * When the query throws, the error is passed to SkyServiceUtil.handleException and null is
     * returned.
     */
    @Deprecated
    public List<Group> getOfficialGroupList() {
        try {
            return groupDao.queryBizzGroupList();
        } catch (SQLException e) {
            SkyServiceUtil.handleException(context, e);
        }
        return null;
    }

    /**
     * With syncWithServer the list comes from the server sync, otherwise from
     * loadLocalSocialReqList; both incoming and outgoing lists are then sorted on either path.
     */
    @Deprecated
    public SocialReqList loadReqList(final boolean syncWithServer, final String did) throws SQLException, RestException
    {
        SocialReqList list = null;
        if (syncWithServer)
        {
            //sync req data
            list = cacheRevampUtil.syncMyProcReqInfo(did);
        }
        else
        {
            list = loadLocalSocialReqList(did);
        }
        Collections.sort(list.inComingInfos);
        Collections.sort(list.outGoingInfos);
        return list;
    }

    /**
     * Builds one flat list in this order: starred groups and buddies, new groups and buddies,
     * domain groups, social groups, buddies. A starred or new item therefore appears in its
     * highlight section and again in its normal section, and an item that is both appears three
     * times.
     */
    public ArrayList<SocialListItem> prepareList(SocialList infos) {
        ArrayList<SocialListItem> dispList = new ArrayList<SocialListItem>();

        ArrayList<SocialInfo> starredItems = new ArrayList<SocialInfo>();
        ArrayList<SocialInfo> newItems = new ArrayList<SocialInfo>();
        for (SocialGroup info : infos.socialGroups)
        {
            if (info.isStarred())
            {
                starredItems.add(info);
            }
            if(info.getMobDispGroupData().isNew())
            {
                newItems.add(info);
            }
        }
        for (SocialBuddy info : infos.socialBuddies)
        {
            if (info.isStarred())
            {
                starredItems.add(info);
            }
            if (info.getDispBuddyData().isNew())
            {
                newItems.add(info);
            }
        }
        
        try
        {
            // Items that cannot be compared with each other raise ClassCastException; it is logged
            // and the starred section is still added.
            Collections.sort(starredItems);
        }
        catch (ClassCastException e)
        {
            logger.error("", e);
        }

        try
        {
            Collections.sort(newItems);
        }
        catch (ClassCastException e)
        {
            logger.error("", e);
        }

        if (!CollectionUtil.isEmpty(starredItems))
        {
            dispList.addAll(starredItems);
        }
        if (!CollectionUtil.isEmpty(newItems))
        {
            dispList.addAll(newItems);
        }
        // loadLocalSocialList puts root groups in both domainGroups and socialGroups, so such a
        // group is listed here and again in the social groups below.
        if (!CollectionUtil.isEmpty(infos.domainGroups))
        {
            dispList.addAll(infos.domainGroups);
        }
        if (!CollectionUtil.isEmpty(infos.socialGroups))
        {
            dispList.addAll(infos.socialGroups);
        }
        if (!CollectionUtil.isEmpty(infos.socialBuddies))
        {
            dispList.addAll(infos.socialBuddies);
        }

        return dispList;
    }

    /**
     * Stops at the first starred group or buddy; domain groups are covered only because
     * loadLocalSocialList also places them in socialGroups.
     */
    public boolean containStarred(SocialList list)
    {
        for (SocialGroup info : list.socialGroups)
        {
            if (info.isStarred())
            {
                return true;
            }
        }
        for (SocialBuddy info : list.socialBuddies)
        {
            if (info.isStarred())
            {
                return true;
            }
        }
        
        return false;
    }

    /**
     * True when any domain group, social group or buddy has a tenant id equal to that of an entry
     * in the stored recent-post list; a null stored list gives false. Each item is compared with
     * every entry, so the work grows with items times entries.
     */
    public boolean containRecent(SocialList infos)
    {
        List<RecentPostData> recentDataList = RecentPostPreferenceUtil.getRecentPostListData();
        if(recentDataList != null)
        {
            for(SocialGroup info : infos.domainGroups)
            {
                for(RecentPostData data : recentDataList)
                {
                    if(info.getTid().equals(data.getTid()))
                    {
                        return true;
                    }
                }
            }
            for(SocialGroup info : infos.socialGroups)
            {
                for(RecentPostData data : recentDataList)
                {
                    if(info.getTid().equals(data.getTid()))
                    {
                        return true;
                    }
                }
            }
            for(SocialBuddy info : infos.socialBuddies)
            {
                for(RecentPostData data : recentDataList)
                {
                    if(info.getTid().equals(data.getTid()))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Selects rows for one tab: incoming invitations then buddies for BUDDY, incoming invitations
     * then groups for GROUP, sorted starred groups and buddies for STARRED, and the recent order
     * from filterRecentData for RECENT.
     */
    public ArrayList<SocialListItem> prepareList(SocialList infos, TenantTypeTabEnum tenantTypeTab) {
        ArrayList<SocialListItem> dispList = new ArrayList<SocialListItem>();
        switch (tenantTypeTab)
        {
            case BUDDY:
                dispList.addAll(infos.incomingBuddy);
                dispList.addAll(infos.socialBuddies);
                break;
            case GROUP:
                dispList.addAll(infos.incomingGroup);
                dispList.addAll(infos.socialGroups);
                break;
            case STARRED:
                ArrayList<SocialInfo> starredItems = new ArrayList<SocialInfo>();
                for (SocialGroup info : infos.socialGroups)
                {
                    if (info.isStarred())
                    {
                        starredItems.add(info);
                    }
                }
                for (SocialBuddy info : infos.socialBuddies)
                {
                    if (info.isStarred())
                    {
                        starredItems.add(info);
                    }
                }

                try
                {
                    Collections.sort(starredItems);
                }
                catch (ClassCastException e)
                {
                    logger.error("", e);
                }

                dispList.addAll(starredItems);
                break;
            case RECENT:
                dispList.addAll(filterRecentData(infos));
                break;
        }

        return dispList;
    }

    /**
     * Walks the stored recent-post entries in reverse order and, for each tenant id, adds the
     * matching social group, otherwise the matching buddy, otherwise the first domain group.
     * Entries matching none of these are skipped, and when such an entry has the same did as the
     * first domain group it is removed from the stored recent list.
     */
    private ArrayList<SocialInfo> filterRecentData(SocialList infos){
        ArrayList<SocialInfo> dispList = new ArrayList<SocialInfo>();

        List<RecentPostData> recentDataList = RecentPostPreferenceUtil.getRecentPostListData();
        if(recentDataList != null)
        {
            // The ids are copied after reversing, so recentTenantIds and recentDataList share
            // positions; the removal step looks an entry up by the position of its id, and with
            // duplicate ids indexOf yields the first one.
            Collections.reverse(recentDataList);
            List<String> recentTenantIds = new ArrayList<String>();
            for (RecentPostData data : recentDataList)
            {
                recentTenantIds.add(data.getTid());
            }
            // Maps keyed by tenant id; if two groups or two buddies share an id, the later one in
            // the list is the one returned. A group match is tried before a buddy match with the
            // same id.
            Map<String,SocialGroup> mapSocialGroup = new HashMap<String,SocialGroup>();
            Map<String,SocialBuddy> mapSocialBuddy = new HashMap<String,SocialBuddy>();

            for (SocialGroup info : infos.socialGroups)
            {
                mapSocialGroup.put(info.getTid(), info);
            }
            for (SocialBuddy info : infos.socialBuddies)
            {
                mapSocialBuddy.put(info.getTid(), info);
            }

            for(String info : recentTenantIds)
            {
                if(mapSocialGroup.keySet().contains(info))
                {
                    dispList.add(mapSocialGroup.get(info));
                    continue;
                }
                if(mapSocialBuddy.keySet().contains(info))
                {
                    dispList.add(mapSocialBuddy.get(info));
                    continue;
                }
                // Only the first domain group is compared, both for the tenant id match and for
                // the did check below.
                if(infos.domainGroups.size()>0 && infos.domainGroups.get(0).getTid().equals(info))
                {
                    dispList.add(infos.domainGroups.get(0));
                    continue;
                }
                if (infos.domainGroups.size()>0 && infos.domainGroups.get(0).getDid().equals(recentDataList.get(recentTenantIds.indexOf(info)).getDid()))
                {
                    RecentPostPreferenceUtil.removeRecentPostData(recentDataList.get(recentTenantIds.indexOf(info)));
                }
            }
        }
        return dispList;
    }

    /**
     * Emits an incoming section and then an outgoing section, each present only when its list is
     * non-empty and headed by a Separator with its item count. The section's items follow only
     * while its separator is expanded. Example: in domain d1 with 2 incoming and 0 outgoing, and
     * the incoming key stored as false, the result is one collapsed separator with count 2.
     */
    public ArrayList<SocialListItem> prepareReqList(SocialReqList infos)
    {
        SkyMobileSetting_ setting = SkyMobileSetting_.getInstance_(context);
        UserDefaultPreference pref = setting.getUserPreference();
        String domainId = setting.getCurrentDomainId();
        ArrayList<SocialListItem> dispList = new ArrayList<SocialListItem>();

        if (!CollectionUtil.isEmpty(infos.inComingInfos))
        {
            Separator separator = new Separator();
            separator.count = infos.inComingInfos.size();
            separator.id = R.string.bdd_731m_1_separator_incoming;
            separator.key = "social_list_incoming_invites_expanded_" + domainId;
            // The expanded flag is stored per domain, under the key suffixed with the current
            // domain id, and defaults to true when nothing is stored.
            separator.expanded = pref.getBoolean(separator.key, true);
            dispList.add(separator);
            
            if (separator.expanded)
            {
                dispList.addAll(infos.inComingInfos);
            }
        }
        if (!CollectionUtil.isEmpty(infos.outGoingInfos))
        {
            Separator separator = new Separator();
            separator.count = infos.outGoingInfos.size();
            separator.id = R.string.bdd_731m_1_separator_outgoing;
            separator.key = "social_list_outgoing_invites_expanded_" + domainId;
            separator.expanded = pref.getBoolean(separator.key, true);
            dispList.add(separator);
            
            if (separator.expanded)
            {
                dispList.addAll(infos.outGoingInfos);
            }
        }

        return dispList;
    }

    /**
     * Wraps cached groups and buddies for the domain. Root groups are flagged as domain groups and
     * kept in both domainGroups and socialGroups, temp chats and buddy groups are left out, and
     * each buddy becomes a SocialBuddy with its status text.
     */
    private SocialList loadLocalSocialList(final String did) throws SQLException, RestException
    {
        List<Group> groups = groupDao.queryMyGroupForAll(did);
        List<Buddy> buddies = buddyDao.queryForAllForCurrentDomain(did);
        SocialList result = new SocialList();

        for (Group group : groups)
        {
            SocialGroup socialGroup = new SocialGroup(group);

            if (group.isRootGroup())
            {
                socialGroup.setDomainGroup(true);
                result.domainGroups.add(socialGroup);
                
            }
            else if (group.isTempChat() || group.isBuddyGroup())
            {
                //skip showing temp chat and buddy group
                continue;
            }

            result.socialGroups.add(socialGroup);
        }

        for (Buddy buddy : buddies)
        {

            SocialBuddy socialBuddy = new SocialBuddy(buddy, buddy.getStatusText());
            result.socialBuddies.add(socialBuddy);
        }

        // The pending count adds pending groups and pending buddy requests; the business group
        // count is cast to int.
        result.pendingReqCount = groupDao.countMyPendingGroup(did) + buddyReqDao.countMyPendingBuddy(did);
        result.bizGroupCnt = (int) groupDao.countBizzGroup(did);

        return result;
    }

    /**
     * Keeps only invitations addressed to the user: pending groups of type PendingInvitationGroup
     * and buddy requests with status InvitedMe, each list sorted. If either DAO query returns
     * null, the server sync result is returned instead, without the sorting done here.
     */
    private SocialReqList loadLocalIncomingSocialReqList(String did) throws SQLException, RestException
    {
        List<Group> pendingGroups = groupDao.queryMyPendingGroupForAll(did);
        List<BuddyReq> pendingBuddyReqs = buddyReqDao.queryMyPendingBuddyForAll(did);
        if (pendingGroups != null && pendingBuddyReqs != null)
        {
            SocialReqList reqListItemInfo = new SocialReqList();
            for (Group group : pendingGroups)
            {
                SocialGroup socialGroup = new SocialGroup(group);
                if (group.groupType == GroupTypeEnum.PendingInvitationGroup)
                {
                    reqListItemInfo.inComingGroup.add(socialGroup);
                }
            }

            for (BuddyReq buddyReq : pendingBuddyReqs)
            {
                if(buddyReq.status == BuddyStatus.InvitedMe)
                {
                    SocialBuddyReq socialBuddyReq = new SocialBuddyReq(buddyReq, buddyReq.getAnotherStatusText());
                    reqListItemInfo.inComingBuddy.add(socialBuddyReq);
                }
            }
            Collections.sort(reqListItemInfo.inComingBuddy);
            Collections.sort(reqListItemInfo.inComingGroup);

            return reqListItemInfo;
        }
        else
        {
            return cacheRevampUtil.syncMyProcReqInfo(did);
        }
    }

    /**
     * Splits pending items in two: invitation groups and InvitedMe buddy requests go to
     * inComingInfos, every other pending group or request to outGoingInfos. If either query
     * returns null, the server sync result is returned, as in loadLocalIncomingSocialReqList.
     */
    @Deprecated
    private SocialReqList loadLocalSocialReqList(final String did) throws SQLException, RestException
    {
        List<Group> pendingGroups = groupDao.queryMyPendingGroupForAll(did);
        List<BuddyReq> pendingBuddyReqs = buddyReqDao.queryMyPendingBuddyForAll(did);
        if (pendingGroups != null && pendingBuddyReqs != null)
        {
            SocialReqList reqListItemInfo = new SocialReqList();
            for (Group group : pendingGroups)
            {
                SocialGroup socialGroup = new SocialGroup(group);
                if (group.groupType == GroupTypeEnum.PendingInvitationGroup)
                {
                    reqListItemInfo.inComingInfos.add(socialGroup);
                }
                else
                {
                    reqListItemInfo.outGoingInfos.add(socialGroup);
                }
            }
            for (BuddyReq buddyReq : pendingBuddyReqs)
            {
                if(buddyReq.status == BuddyStatus.InvitedMe)
                {
                    SocialBuddyReq socialBuddyReq = new SocialBuddyReq(buddyReq, buddyReq.getAnotherStatusText());
                    reqListItemInfo.inComingInfos.add(socialBuddyReq);
                }
                else
                {
                    SocialBuddyReq socialBuddyReq = new SocialBuddyReq(buddyReq, buddyReq.getAnotherStatusText());
                    reqListItemInfo.outGoingInfos.add(socialBuddyReq);
                }
            }

            return reqListItemInfo;
        }
        else
        {
            return cacheRevampUtil.syncMyProcReqInfo(did);
        }
    }

    /**
     * BUDDY checks each buddy's display data and GROUP uses isNewGroup; the RECENT and STARRED
     * tabs return false.
     */
    public boolean containNew(SocialList list, TenantTypeTabEnum tenantTypeTab)
    {
        switch (tenantTypeTab)
        {
            case BUDDY:
                for (SocialBuddy info : list.socialBuddies)
                {
                    if (info.getDispBuddyData().isNew())
                    {
                        return true;
                    }
                }
                break;
            case GROUP:
                for (SocialGroup info : list.socialGroups)
                {
                    if (info.isNewGroup())
                    {
                        return true;
                    }
                }
                break;
        }
        
        return false;
    }
}
