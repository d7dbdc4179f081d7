/*
 * Shows the user's groups, buddies and incoming requests in a pull-to-refresh list, with a header
 * prompt view and a tab bar that picks which kind of entry is listed. afterViews builds the header
 * and tabs, starts the first load and registers the broadcast receivers that onDestroy later
 * unregisters. Each load goes through doLoad: its callback stores the result in
 * originalSocialList, picks a starting tab on the first success, redraws through
 * notifyDataChanged, then runs the requested page action once. notifyDataChanged copies the loaded
 * lists into filteredSocialList, asks the loader for the rows of the checked tab, updates the tab
 * red dots and switches between the list and a whole-page empty layout. The views, loader, DAOs,
 * bam, setting and noteInfoUtil are never assigned in this class, so they must be set before
 * afterViews runs.
 */
package com.cydador.bdd.android.ui.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddySetIsNewArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.api.android.resource.BDD709MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.belvalia.bdd.api.android.resource.BDD800MRsc;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.SocialList;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDD725M1ManageAppListFragment;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.social.tab.FakeBarHelper;
import com.cydador.bdd.android.ui.social.tab.TenantTabView;
import com.cydador.bdd.android.ui.social.tab.TenantTabView_;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;
import com.solrotor.abs.android.AbsCoreDataPoint;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD750M1SocialListFragment extends AmaFragment<ACCCustom702M1Activity> implements PDRListView.IPDRListViewListener {
    private static final Logger logger = LoggerFactory.getLogger(BDD750M1SocialListFragment.class);

    /**
     * Pull-to-refresh list; load-more is turned off in initPdrListView, which is why onLoadMore is
     * empty.
     */
    protected PDRListView pdrListView;
    /**
     * Action requested by whoever opened the page; onCreate copies it into currentAction only when
     * there is no saved state.
     */
    SocialListPageAction pageAction;

    /**
     * Target of the page action: tid names the group for the group actions and is also passed on
     * by openPendingBuddyView; userOid names the buddy for the buddy actions.
     */
    protected String tid;
    protected long userOid;

    SocialListLoader socialListLoader;

    /**
     * Action still to run after the next successful load; performExtraActionAfterLoading resets it
     * to NORMAL so it fires only once.
     */
    private SocialListPageAction currentAction;
    protected View headerView;
    protected SmoothProgressBar progressBar;
    private SocialListAdapter socialListAdapter;
    private TenantTabView tenantTypeTab;
    TenantTabView fakeTenantTypeTab;


    private BDD800MRsc bdd800MRsc;
    private BDD750MRsc bdd750MRsc;
    private BDD708MRsc bdd708MRsc;
    private BDD709MRsc bdd709MRsc;

    private HeaderPromptView promptView;

    private SocialListSwipeItemAction socialListActionItems;
    /**
     * Replaced by the whole result of each successful load; findBuddy, findGroup and the
     * empty-page check read it.
     */
    private SocialList originalSocialList = new SocialList();
    /**
     * Its list fields are pointed at the same list objects as originalSocialList on each redraw;
     * its other fields are never set here.
     */
    private final SocialList filteredSocialList = new SocialList();

    /**
     * Starts as RECENT so the tab bar has a selection before data arrives; initTabFocus overwrites
     * it after the first successful load.
     */
    private TenantTypeTabEnum currentCheckedTab = TenantTypeTabEnum.RECENT;
    /**
     * True until the first successful load, so initTabFocus runs once and later reloads keep the
     * tab the user chose.
     */
    private boolean firstExecute = true;

    protected BuddyAccountManager bam;

    /**
     * True initially and after each tab click; notifyDataChanged passes it to
     * FakeBarHelper.invalidate and then clears it, so plain reloads are not treated as tab
     * switches.
     */
    private boolean isChangeTab = true;
    protected GroupDao groupDao;
    
    protected BuddyDao buddyDao;
    FrameLayout emptyFrameLayout;
    protected LinearLayout empty_container;
    protected ImageView empty_image;
    protected TextView empty_hint;

    protected NoteInfoUtil noteInfoUtil;

    protected SkyMobileSetting setting;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Only asks for options-menu callbacks and returns null.
        setHasOptionsMenu(true);
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Use the page action argument only if the fragment is created for the first time
        // and there is no saved state
        if(savedInstanceState != null || pageAction == null)
            currentAction = SocialListPageAction.NORMAL;
        else
            currentAction = pageAction;
        // Resource handles fetched once here; blockBuddy and the unmark helpers call them
        // synchronously.
        bdd800MRsc = RestRscHolder.getObjectMap(BDD800MRsc.class);
        bdd750MRsc  = RestRscHolder.getObjectMap(BDD750MRsc.class);
        bdd708MRsc = RestRscHolder.getObjectMap(BDD708MRsc.class);
        bdd709MRsc = RestRscHolder.getObjectMap(BDD709MRsc.class);
    }

    protected void afterViews() {

        // Read before the first doLoad because doLoad passes the did field straight to the loader.
        did = setting.getCurrentDomainId();

        // Stays hidden until notifyDataChanged decides whether the page is entirely empty.
        emptyFrameLayout.setVisibility(View.GONE);
        initPdrListView();
        doLoad(false, "A1026");

        // Every action listed here leads to a cached reload in cacheUpdatedActionReceiver, except
        // deletion of the current domain.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateDomainProfile",
                "ACTION_updateDomainMemberProfile",
                "ACTION_updateTenantProfile",
                "ACTION_deleteDomain",
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateBuddy",
                "ACTION_updateBuddies",
                "CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE",
                "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE",
                "ACTION_updateRecentBuddyGroup");

        // Three event sources share dataEventReceiver: group red-dot events, event 11824 and the
        // app-permission update.
        DeviceEventBroadcastUtil.register(getActivity(), dataEventReceiver, EventGroup.GroupRedDot);
        DeviceEventBroadcastUtil.register(getActivity(), dataEventReceiver, Integer.valueOf(11824));
        DeviceEventBroadcastUtil.register(getActivity(), dataEventReceiver, Integer.valueOf(BDD725M1ManageAppListFragment.APP_PERMISSION_UPDATE));
        
    }

    private void initPdrListView() {
        // Inflated without a parent, so the prompt view gets explicit layout params below before
        // it is added to the header panel.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_750m1_header,
                null);

        promptView = HeaderPromptView_.build(getActivity());
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup panel = (ViewGroup) headerView.findViewById(R.id.
                prompt_group_view_panel);
        panel.addView(promptView, params);
        panel.setVisibility(View.VISIBLE);

        pdrListView.setPDRListViewListener(this);
        pdrListView.setCustomProgressBar(progressBar);

        // The prompt header is added first and the tab view second, so the tab bar sits below the
        // prompt header.
        pdrListView.addHeaderView(headerView);
        pdrListView.setEnableLoadMore(false);
        // The adapter starts with no rows; notifyDataChanged hands each new row list to
        // FakeBarHelper.invalidate together with this adapter.
        socialListAdapter = new SocialListAdapter(getActivity(), new ArrayList<SocialListItem>(), this);

        pdrListView.setAdapter(socialListAdapter);

        tenantTypeTab = TenantTabView_.build(getActivity());
        pdrListView.addHeaderView(tenantTypeTab);
        tenantTabInit();

    }

    private void tenantTabInit() {
        // Both tab views report clicks to the same tabImpl, so a click on either changes
        // currentCheckedTab in the same way.
        tenantTypeTab.setOnChangeTabImplemented(tabImpl);
        fakeTenantTypeTab.setOnChangeTabImplemented(tabImpl);
        FakeBarHelper.bind(pdrListView, tenantTypeTab, fakeTenantTypeTab, headerView);
        // Draws the default RECENT selection before any data has loaded.
        tenantTypeTab.renderCheckedTabView(currentCheckedTab, true);
    }

    private TenantTabView.onTabInvalidate tabImpl = new TenantTabView.onTabInvalidate() {
        @Override
        public void onChecked(TenantTypeTabEnum checkedTab) {
            // Clicking the tab that is already checked does nothing: no tracking and no redraw.
            if(checkedTab != currentCheckedTab) {
                isChangeTab = true;
                currentCheckedTab = checkedTab;
                // Each of the four tabs logs its own data point; the switch has no default, so any
                // other value logs nothing.
                switch (currentCheckedTab){
                    case STARRED:
                        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.StarredTab, getDid());
                        break;
                    case GROUP:
                        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.GroupsTab, getDid());
                        break;
                    case BUDDY:
                        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.BuddiesTab, getDid());
                        break;
                    case RECENT:
                        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.RecentTab, getDid());
                        break;
                }

                // Redraws from the already loaded originalSocialList; switching tabs starts no
                // network load.
                notifyDataChanged();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // This local shadows the userOid field; the three header red dots are re-read from
        // noteInfoUtil on every resume.
        long userOid = bam.getUserOid();
        setCreateGroupRed(noteInfoUtil.getCreateGroupRedHot(userOid));
        setAddBuddyRed(noteInfoUtil.getAddBuddyRedHot(userOid));
        setScanQRCodeRed(noteInfoUtil.getScanQRCodeRedHot(userOid));
    }

    @Override
    public void onPause() {
        logger.debug(MessageFormat.format("[{0}]", socialListAdapter.getCount()));
        // Swiped-open rows are closed only when the adapter holds at least one row.
        if (socialListAdapter.getCount() > 0) {
            pdrListView.closeOpenedItems();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in afterViews.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);

        DeviceEventBroadcastUtil.unregister(getActivity(), dataEventReceiver);
        
        // promptView is null if initPdrListView never ran.
        if(promptView != null)
            promptView.viewDestroyed();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any returning fragment result triggers a cached reload, whatever the request or result
        // code.
        doLoad(false, "A1024");
    }
    
  //TODO should not be hard code here
    private final BroadcastReceiver dataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("onReceive intent = " + intent);

            // A missing EVENT_ID reads as 0, which matches none of the cases below unless the
            // red-dot group contains it.
            int eventId = intent.getIntExtra("EVENT_ID", 0);
            // Red-dot events only redraw the existing rows; no load is started.
            if (EventGroup.GroupRedDot.contains(eventId)) {
                if (socialListAdapter != null) {
                    socialListAdapter.notifyDataSetChanged();
                }
            } else {
                switch (eventId) {
                    case 11824:
                        // Recomputes the three header red dots the same way onResume does.
                        boolean showGroupRedDot = noteInfoUtil.getCreateGroupRedHot(bam.getUserOid());
                        boolean showBuddyRedDot = noteInfoUtil.getAddBuddyRedHot(bam.getUserOid());
                        boolean showQrCodeRedDot = noteInfoUtil.getScanQRCodeRedHot(bam.getUserOid());
                        setCreateGroupRed(showGroupRedDot);
                        setAddBuddyRed(showBuddyRedDot);
                        setScanQRCodeRed(showQrCodeRedDot);
                        break;
                    case BDD725M1ManageAppListFragment.APP_PERMISSION_UPDATE:
                        // Permission changes force an active refresh rather than a cached load.
                        doLoad(true, "A1029");
                        break;
                }
            }
        }
    };
    
    
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("cacheUpdatedActionReceiver.onReceiver called");
            // Ignore the deletion of the current domain
            String action = intent.getAction();
            // Only deletion of the current domain is skipped: if EXTRA_tid equals the current
            // domain id the receiver returns; a different id, or an empty or missing extra, falls
            // through to the reload.
            if (action != null && "ACTION_deleteDomain".equals(action)) {
                String did = intent.getStringExtra("EXTRA_tid");
                if (StringUtil.isNonEmpty(did) && did.equals(setting.getCurrentDomainId())) {
                    return;
                }
            }
            doLoad(false, "A1030");
            // The prompt view is redrawn as well, since several of these actions change profile
            // data.
            if(promptView != null)
                promptView.invalidate();
        }
    };

    @Override
    public void onRefresh() {
        logger.debug("onRefresh");

        // A pull-to-refresh is the only place besides the permission event that passes true for an
        // active refresh.
        doLoad(true, "A1025");
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Lazily filled from setting by getDid; afterViews also assigns it directly so doLoad can pass
     * it.
     */
    private String did;
    private String getDid(){
        if(did == null)
            did = setting.getCurrentDomainId();
            
        return did;
    }
    
    // isActivelyRefresh is forwarded to the loader; source tags the caller of the load.
    private void doLoad(final boolean isActivelyRefresh, String source) {
        
        // The callback gets either a SocialList or an error; the fragment is only updated while it
        // is still added.
        socialListLoader.asyncLoadList(isActivelyRefresh, (socialList, e) -> {
            if (!isAdded())
                return;
            // On error the refresh spinner is stopped and the previous originalSocialList stays on
            // screen.
            if (e != null) {
                if (BDD750M1SocialListFragment.this.pdrListView != null) {
                    pdrListView.stopRefresh();
                }
                handleError(e);
                return;
            }
            originalSocialList = socialList;

            // Flipping the flag makes it false, so only the first successful load chooses the tab.
            if (firstExecute) {
                initTabFocus();
                firstExecute = !firstExecute;
            }
            
            notifyDataChanged();

            if (BDD750M1SocialListFragment.this.pdrListView != null) {
                pdrListView.stopRefresh();
            }

            // Runs after the redraw so findBuddy and findGroup search the newly loaded lists.
            performExtraActionAfterLoading();
        }, source, did);
    }

    private void initTabFocus() {

        // Tab preference is RECENT, then STARRED, then GROUP; for example a result with starred
        // entries but no recent ones opens on STARRED, and one with neither opens on GROUP even if
        // buddies exist.
        boolean recentItemReceived = socialListLoader.containRecent(this.originalSocialList);
        boolean starredItemReceived = socialListLoader.containStarred(this.originalSocialList);

        if (recentItemReceived) {
            this.currentCheckedTab = TenantTypeTabEnum.RECENT;
        } else if (starredItemReceived) {
            this.currentCheckedTab = TenantTypeTabEnum.STARRED;
        } else {
            this.currentCheckedTab = TenantTypeTabEnum.GROUP;
        }

        if (tenantTypeTab != null) {
            tenantTypeTab.renderCheckedTabView(currentCheckedTab);
        }
    }

    protected void afterDeleteBuddy(){
        if (pdrListView != null) {
            pdrListView.closeOpenedItems();
        }
    }

    /**
     * Only Exception instances go to SkyServiceUtil; other throwables are just logged, and nothing
     * happens once the fragment is detached.
     */
    protected void handleError(Throwable throwable) {
        if (!isAdded())
            return;
        if(throwable instanceof Exception){
            SkyServiceUtil.handleException(getActivity(), (Exception) throwable);
        }
        logger.error("Error: ", throwable);
    }

    protected void notifyDataChanged() {
        logger.debug("this.notifyDataChanged called");

        // Copies the five list references; counts such as pendingReqCount are not copied and are
        // read from originalSocialList below.
        filteredSocialList.socialGroups = originalSocialList.socialGroups;
        filteredSocialList.domainGroups =  originalSocialList.domainGroups;
        filteredSocialList.socialBuddies = originalSocialList.socialBuddies;
        filteredSocialList.incomingBuddy = originalSocialList.incomingBuddy;
        filteredSocialList.incomingGroup = originalSocialList.incomingGroup;
        List<SocialListItem> list = socialListLoader.prepareList(filteredSocialList, currentCheckedTab);

        // An empty tab gets a single placeholder row whose resources depend on the checked tab, so
        // the list never shows zero rows.
        if(list.size() == 0) {
            SocialEmptyItem empty = new SocialEmptyItem();
            empty.setResIdByTabType(currentCheckedTab);
            list.add(empty);
        }

        // A tab gets a red dot when it has incoming requests or the loader reports a new entry;
        // for example incomingBuddy null and containNew false for BUDDY leaves the buddy tab
        // without a dot.
        boolean isBuddyNew = (filteredSocialList.incomingBuddy != null && filteredSocialList.incomingBuddy.size() > 0) || socialListLoader.containNew(this.filteredSocialList, TenantTypeTabEnum.BUDDY);
        boolean isGroupNew = (filteredSocialList.incomingGroup != null && filteredSocialList.incomingGroup.size() > 0)  || socialListLoader.containNew(this.filteredSocialList, TenantTypeTabEnum.GROUP);
        FakeBarHelper.setRedRot(tenantTypeTab, fakeTenantTypeTab, isBuddyNew, TenantTypeTabEnum.BUDDY);
        FakeBarHelper.setRedRot(tenantTypeTab, fakeTenantTypeTab, isGroupNew, TenantTypeTabEnum.GROUP);

        FakeBarHelper.invalidate(getActivity(), tenantTypeTab, pdrListView, list, socialListAdapter, isChangeTab);
        isChangeTab = false;

        // The whole-page empty state ignores the checked tab and needs every count at zero;
        // bizGroupCnt only counts when biz groups are enabled, so a list holding just three biz
        // groups with the feature off still shows the empty page.
        if (originalSocialList.domainGroups.size() == 0
                && originalSocialList.socialGroups.size() == 0
                && originalSocialList.socialBuddies.size() == 0
                && originalSocialList.pendingReqCount == 0
                && originalSocialList.outGoingCount == 0 && (originalSocialList.bizGroupCnt == 0 || !isBizGroupEnabled())) {
            pdrListView.setVisibility(View.GONE);
            emptyFrameLayout.setVisibility(View.VISIBLE);

            empty_image.setScaleType(ImageView.ScaleType.CENTER);
            empty_image.setImageResource(R.drawable.btn_bdd731m_default);
            // The hint text depends on whether the app is the buddy type.
            empty_hint.setText(getString(AppType.isBuddyType(getActivity()) ? R.string.bdd_731m_1_empPageContent_subject : R.string.bdd_731m_0_empPageContent_noBuddiesGroupsW));
        } else {
            emptyFrameLayout.setVisibility(View.GONE);
            pdrListView.setVisibility(View.VISIBLE);
        }
        // Any swiped-open row is closed after every redraw, because its position may now hold a
        // different entry.
        pdrListView.closeOpenedItems();

    }

    private boolean isBizGroupEnabled(){
        return FeatureUtils.isBizGroupEnabled(getActivity());
    }
    

    private void performExtraActionAfterLoading() {
        // NORMAL and any action without a case do nothing here but are still reset below.
        switch (currentAction) {
            case START_BUDDY_VIEW:
                // The buddy is resolved through the DAO by userOid and domain, then matched by uid
                // in the loaded list; the view opens only if both lookups succeed.
                Buddy buddy = buddyDao.queryByUserExtOid(userOid, did);
                if(buddy != null){
                    SocialBuddy sbuddy = findBuddy(buddy.buddyUserUid);
                    if (sbuddy != null) {
                        openBuddyView(sbuddy);
                    }
                }
                break;
            case START_GROUP_VIEW:
                // A group view opens only when the tid is present in the loaded socialGroups.
                SocialGroup group = findGroup(tid);
                if (group != null) {
                    openGroupView(group);
                }
                break;
            case START_PENDING_GROUP_VIEW:
                // The pending group opens by tid without checking the loaded list.
                openPendingGroupView(tid);
                break;
            case START_GROUP_DO_PAGE:
                SocialGroup sgroup = findGroup(tid);
                if (sgroup != null) {
                    openGroupDoPage(sgroup);
                }
                break;
            case START_PENDING_BUDDY_VIEW:
                // The pending buddy's uid is taken from the request table by userOid and passed on
                // even if the lookup finds nothing.
                BuddyReqDao_ buddyReqDao = BuddyReqDao_.getInstance_(getActivity());
                String bbuddyUid = buddyReqDao.queryUidByOid(this.userOid);
                openPendingBuddyView(bbuddyUid);
                break;
        }
        // Reset so later reloads do not open the same page again.
        currentAction = SocialListPageAction.NORMAL;
    }

    /**
     * Linear search by uid over the loaded buddies; buddyUid must be non-null because equals is
     * called on it.
     */
    private SocialBuddy findBuddy(String buddyUid){
        ArrayList<SocialBuddy> buddyList = originalSocialList.socialBuddies;
        for (int i = 0; i < buddyList.size(); i++) {
            SocialBuddy sbuddy = buddyList.get(i);
            if (buddyUid.equals(sbuddy.getUid())) {
                return sbuddy;
            }
        }
        return null;
    }

    /**
     * The parameter shadows the tid field; it must be non-null because equals is called on it.
     */
    private SocialGroup findGroup(String tid){
        SocialGroup group;
        ArrayList<SocialGroup> groupList = originalSocialList.socialGroups;
        for (int i = 0; i < groupList.size(); i++) {
            group = groupList.get(i);
            if (tid.equals(group.getTid())) {
                return group;
            }
        }
        return null;
    }
    
    void openBuddyView(SocialBuddy buddy) {
        MemberViewStarter.startFromSocialListOrChatList(requireActivity(), buddy.getDid(), buddy.getUid());
    }
    
    void openGroupView(SocialGroup group) {
        GroupInfoViewStarter.start(getActivity(), group.getTid(), false);
    }

    private void openPendingBuddyView(String buddyUid){
        // Uses the field tid together with the current domain, not values taken from a loaded
        // buddy.
        MemberViewStarter.start(requireActivity(), setting.getCurrentDomainId(), this.tid, buddyUid, null);
    }

    private void openPendingGroupView(String tid){
        GroupInfoViewStarter.start(getActivity(), tid, false);
    }

    void openBelvaLiaPage(SocialBuddy buddy) {
        if(buddy == null)
            return;

        // If a dialog tagged "dopage" is already in the parent fragment manager, no second page is
        // opened.
        DialogFragment doPageFrag = getBelvaLiaPageFragByTag();
        if(doPageFrag != null)
            return;

        onFrontViewClicked(buddy, null);
    }

    void openGroupDoPage(SocialGroup group) {
        if(group == null)
            return;

        onFrontViewClicked(null, group);
    }

    private DialogFragment getBelvaLiaPageFragByTag(){
        return (DialogFragment) getParentFragmentManager().findFragmentByTag("dopage");
    }

    /**
     * Blocks on the server, marks the buddy blocked in the local cache, then reloads; a database
     * failure is rethrown unchecked.
     */
    protected void blockBuddy(DispBuddyData buddy) {
        if(getActivity() == null) {
            logger.debug("activity is null. blockBuddy() do nothing.");
            return;
        }

        logger.debug("blockBuddy() called buddyOid=" + buddy.getBuddyOid());
        try {
            Ids uriParams = new Ids().did(buddy.getDid());

            // The server call comes first, so if it throws, the local cache is not marked and no
            // reload happens.
            bdd750MRsc.blockSync(buddy.getBuddyOid(), uriParams);

            buddyDao.markBlock(buddy.getBuddyUserOid(), buddy.getDid());

            doLoad(false, "A1023");
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Clears the new flag on the server first, then in the local cache; a database failure is
     * rethrown unchecked.
     */
    protected void bgUnmarkBuddyIsNew(final String buddyUid, final String did) {
        try {
            unmarkBuddyIsNew(buddyUid);
            buddyDao.setNew(buddyUid, did, false);
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    protected void bgUnmarkGroupIsNew(final String groupTid, final String did) {
        try {
            unmarkGroupIsNew(groupTid);
            groupDao.setNew(groupTid, did, false);
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    private void unmarkGroupIsNew(String groupTid) {
        TenantUserMapExtSetIsNewArgData arg = new TenantUserMapExtSetIsNewArgData();
        arg.tid = groupTid;
        arg.isNew = false;
        Ids params;

        // The group flag is addressed by tid, while the buddy flag below is addressed by the
        // domain from getDid.
        params = new Ids().tid(groupTid);
        bdd708MRsc.setIsNewSync(arg, params);
    }

    private void unmarkBuddyIsNew(String buddyUid) {
        BuddySetIsNewArgData arg = new BuddySetIsNewArgData();
        arg.buddyUid = buddyUid;
        arg.isNew = false;
        Ids params;

        params = new Ids().did(getDid());
        bdd709MRsc.setIsNewSync(arg, params);
    }
    
    private void setCreateGroupRed(boolean enable) {
        // promptView must already exist, which holds once initPdrListView has run.
        promptView.setCreateGroupRed(enable);
    }

    private void setAddBuddyRed(boolean enable) {
        promptView.setAddBuddyRed(enable);
    }
    
    private void setScanQRCodeRed(boolean enable) {
        promptView.setScanQrCodeRed(enable);
    }
    
    private void onFrontViewClicked(SocialBuddy buddy, SocialGroup group) {
        if(buddy != null) {
            // Clears the buddy's accept and new-item notes, then redraws so their red dots
            // disappear before the buddy wall opens.
            noteInfoUtil.setPrefBuddiesBeAccept((int) buddy.getUserOid(), false);
            noteInfoUtil.setPrefBuddiesNewItem(buddy.getTid(), false);
            notifyDataChanged();
            Starter713.startBuddyWallAndExtendDoButton(getActivity(), buddy.getDispBuddyData());
        } else if(group != null) {
            // Clears the group's note, invitation and join-accept flags, then redraws before
            // opening the group page.
            noteInfoUtil.setNotePreference(group.getTid(), false);
            noteInfoUtil.setReceivedGroupInvitation(group.getTid(), false);
            noteInfoUtil.setJoinGroupAccept(group.getTid(), false);
            notifyDataChanged();
            Starter713.startBDD713M1AndExtendDoButton(getActivity(), group.getTid());
        }
    }
    
    /**
     * Sends each choice to the row that last opened the context menu, mapping the menu item id
     * back to a swipe item; every click is reported as handled.
     */
    private MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (socialListActionItems != null) {
                SocialListSwipeItem socialListSwipeItem = SocialListSwipeItem.parseId(item.getItemId());
                if (null != socialListSwipeItem) {
                    switch (socialListSwipeItem) {
                        case Wall:
                            socialListActionItems.onWallClick();
                            break;
                        case Setting:
                            socialListActionItems.onSettingClick();
                            break;
                        case MemberList:
                            socialListActionItems.onMemberListClick();
                            break;
                        case MakeCall:
                            socialListActionItems.onMakeCallClick();
                            break;
                    }
                }
           }
            return true;
        }
    };
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Views that are neither group nor buddy rows get an empty header title.
        String title = "";
        if (v instanceof GroupItemView) {
            SocialGroup social = ((GroupItemView) v).getSocialGroup();
            title = social.getDisplayName();

        } else if (v instanceof BuddyItemView) {
            SocialBuddyInfo social = ((BuddyItemView) v).getSocialBuddyInfo();
            title = social.getDisplayName();

        } 
        menu.setHeaderTitle(title);

        // Only rows that implement SocialListSwipeItemAction add items, and only those whose
        // visibility is true; each item's id also serves as its sort order.
        if (v instanceof SocialListSwipeItemAction) {
            socialListActionItems = (SocialListSwipeItemAction) v;
            Map<SocialListSwipeItem, Boolean> visibilityMap = socialListActionItems.getActionVisibility();
            for (SocialListSwipeItem item : visibilityMap.keySet()) {
                Boolean visibility = visibilityMap.get(item);
                if (visibility != null && visibility) {
                    menu.add(0, item.getId(), item.getId(), item.getTextRes());
                }
            }
        }

        // Every item in the menu gets the shared listener, so all clicks go to
        // menuItemClickListener.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setOnMenuItemClickListener(menuItemClickListener);
        }

    }
    

}
