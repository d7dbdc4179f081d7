/*
 * Shows the incoming and outgoing buddy and group requests for the current domain, filtered by the
 * search box, and reloads them when registered device events or cache-update broadcasts arrive.
 * Every load goes through socialListLoader.asyncLoadReqList; its callback stores the full result
 * in originalSocialReqList, then notifyDataChanged filters both lists by keyword into
 * filteredSocialReqList, has the loader turn them into rows, and refills the adapter. afterViews
 * must run before any load result is handled, because it sets did and creates the adapter and item
 * listeners used by the callbacks and getView. A page action from the arguments can open one buddy
 * or group view after the first successful load, then falls back to NORMAL.
 */
package com.cydador.bdd.android.ui.social;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.SocialReqList;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.ui.ScrollHiddingHelper;
import com.cydador.bdd.android.ui.groupInfoView.BaseGroupInfoDialog;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringFilter;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the pull-to-refresh listener of the list and receives the dismiss callback of the group
 * info dialog.
 */
public class BDD750M2SocialRequestListFragment extends AmaFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener, BaseGroupInfoDialog.IBaseGroupInfoDialog {

    private static final Logger             logger              = LoggerFactory.getLogger(BDD750M2SocialRequestListFragment.class);

    /**
     * Filled from fragment arguments; pageAction picks what to open after the first load, while
     * userOid and tid identify the buddy or group to open.
     */
    protected SocialListPageAction          pageAction;
    protected long                          userOid;
    protected String                        tid;


    protected NoteInfoUtil                  noteInfoUtil;
    protected BuddyDao                      buddyDao;
    protected GroupDao                      groupDao;
    protected UserExtDao                      userDao;
    protected SocialListLoader              socialListLoader;
    protected SkyMobileSetting              setting;
    protected SmoothProgressBar               progressBar;
    protected IconSearchView                  searchView;
    protected PDRListView                     pdrListView;

    /**
     * Domain id read in afterViews and passed to every request-list load and user lookup.
     */
    private String                          did;
    /**
     * One-shot action: set in onCreate and reset to NORMAL after the first successful load.
     */
    private SocialListPageAction            currentAction;
    /**
     * Last unfiltered load result; findGroup and isSocialReqListEmpty read this list, so the
     * search text never affects them.
     */
    private SocialReqList                   originalSocialReqList = new SocialReqList();
    /**
     * Reused holder whose two lists are replaced with filtered copies on every notifyDataChanged.
     */
    private SocialReqList                   filteredSocialReqList = new SocialReqList();
    private SocialReqListAdapter            socialReqListAdapter;
    private BuddyReqItemListenerImpl        buddyItemListener;
    private GroupItemListenerImpl           groupItemListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActivity().getActionBar();
        if(actionBar != null)
            actionBar.setTitle(R.string.bdd_731m_2_header_requests);

        // A restored instance or an absent argument gives NORMAL, so the requested view opens only
        // on a fresh creation and not again after the fragment is recreated.
        this.currentAction = savedInstanceState != null || this.pageAction == null ? SocialListPageAction.NORMAL : this.pageAction;

        // Both receivers registered here trigger a forced reload and are unregistered in
        // onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateTenantProfile", "ACTION_updateGlobalUserProfile", "ACTION_updateBuddy");
        registerEvent(dataEventReceiver, 11854, 11850, 11851, 11852, 11853, 2909, 2910, 2916, 2915, 2911, 2921, 2950);
    }

    protected void afterViews(){
        this.did = this.setting.getCurrentDomainId();

        initSearchView();
        initPdrListView();
        DoBarHelper.setDefaultSubtitle(this);
    }

    /**
     * Registers the same receiver once for each event id given.
     */
    private void registerEvent(BroadcastReceiver r, int... eventIds){
        FragmentActivity activity = getActivity();

        for(int eventId : eventIds)
            DeviceEventBroadcastUtil.register(activity, r, eventId);
    }

    private void initSearchView() {
        this.searchView.setListener(new IconSearchView.SimpleListener() {
            @Override
            public void onSearchInputChanged(CharSequence text, boolean isSearchBtnClicked) {
                notifyDataChanged();
            }
        });
        this.searchView.toggleActionButton(false);
    }

    private void initPdrListView(){
        this.pdrListView.addOnScrollListener(new ScrollHiddingHelper(this.searchView));
        this.pdrListView.setPDRListViewListener(this);
        this.pdrListView.setCustomProgressBar(this.progressBar);
        // Load-more is disabled, which is why onLoadMore is empty.
        this.pdrListView.setEnableLoadMore(false);

        // The adapter starts empty; rows are added only by notifyDataChanged.
        this.socialReqListAdapter = new SocialReqListAdapter(this.getActivity(), new ArrayList<>());
        this.pdrListView.setAdapter(this.socialReqListAdapter);

        this.buddyItemListener = new BuddyReqItemListenerImpl();
        this.groupItemListener = new GroupItemListenerImpl();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a fresh load every time the page becomes visible again.
        doLoad(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        DeviceEventBroadcastUtil.unregister(getActivity(), dataEventReceiver);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data){
        super.onFragmentResult(requestCode, resultCode, data);

        // A child screen returning RESULT_OK triggers a non-forced reload; any other result leaves
        // the list as it is.
        if(resultCode == Activity.RESULT_OK)
            doLoad(false);
    }

    @Override
    public void onRefresh() {
        doLoad(true);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The force flag is passed on to the loader. The callback first checks isAdded, since the
     * fragment may be detached when the result arrives. On error it stops the refresh indicator
     * and reports the failure; on success it stores the result, refilters, stops the indicator and
     * then runs the pending page action.
     */
    public void doLoad(boolean force){
        this.socialListLoader.asyncLoadReqList(force, (result, throwable) -> {
            if(!isAdded())
                return;

            if(throwable != null){
                pdrListView.stopRefresh();
                handleError(throwable);
                return;
            }

            originalSocialReqList = result;
            notifyDataChanged();
            pdrListView.stopRefresh();
            performExtraActionAfterLoading();
        }, did);
    }

    /**
     * Only Exception instances are passed to SkyServiceUtil; any other Throwable is just logged.
     */
    protected void handleError(Throwable throwable) {
        if(!isAdded())
            return;

        if(throwable instanceof Exception)
            SkyServiceUtil.handleException(getActivity(), (Exception) throwable);

        logger.error("Error: ", throwable);
    }

    private void notifyDataChanged(){
        logger.debug("this.notifyDataChanged called");

        // The keyword is trimmed and lowercased, so " Ann " filters by "ann".
        String keyword = this.searchView.getSearchInputText().trim().toLowerCase();
        this.filteredSocialReqList.inComingInfos = filter(originalSocialReqList.inComingInfos, keyword);
        this.filteredSocialReqList.outGoingInfos = filter(originalSocialReqList.outGoingInfos, keyword);
        // The loader converts the filtered requests into the row items shown, including separator
        // rows.
        ArrayList<SocialListItem> listItems = socialListLoader.prepareReqList(filteredSocialReqList);

        // Clearing before adding replaces the whole content instead of appending to the previous
        // rows.
        this.socialReqListAdapter.clear();
        this.socialReqListAdapter.addAll(listItems);
        this.socialReqListAdapter.notifyDataSetChanged();
    }

    /**
     * An empty keyword returns the very same list instance. Otherwise Collections2.filter gives a
     * live view of the matches, and Lists.newArrayList copies it into an independent list.
     */
    private <T extends StringFilter.Filterable> ArrayList<T> filter(ArrayList<T> list, String keyword) {
        if(StringUtil.isEmpty(keyword))
            return list;

        return Lists.newArrayList(Collections2.filter(list, new StringFilter(keyword)));
    }

    /**
     * START_BUDDY_VIEW looks up the user by did and userOid and opens nothing if no user is found;
     * START_GROUP_VIEW searches the loaded lists by tid. The action is reset whatever happened, so
     * later reloads never reopen a view.
     */
    private void performExtraActionAfterLoading(){
        switch (currentAction){
            case START_BUDDY_VIEW:
                UserExt userExt = this.userDao.queryByUserOid(did, userOid);
                if(userExt == null)
                    break;
                openBuddyView(userExt.uid);
                break;
            case START_GROUP_VIEW:
                SocialGroup group = findGroup(tid);
                if(group != null)
                    openGroupView(group);
                break;
        }

        currentAction = SocialListPageAction.NORMAL;
    }

    /**
     * Searches incoming requests first, then outgoing ones, returning null when neither has the
     * tid.
     */
    private SocialGroup findGroup(String tid) {
        SocialGroup group = internalFindGroup(tid, originalSocialReqList.inComingInfos, SocialListItem.Type.GROUP_INCOMING_REQ);
        if (group != null)
            return group;

        return  internalFindGroup(tid, originalSocialReqList.outGoingInfos, SocialListItem.Type.GROUP_OUTGOING_REQ);

    }

    /**
     * Only items of the given type are cast to SocialGroup, so buddy requests in the same list are
     * skipped rather than failing the cast.
     */
    private SocialGroup internalFindGroup(String tid, ArrayList<SocialInfo> reqList, SocialListItem.Type type) {
        for (int i = 0; i < reqList.size(); i++) {
            SocialInfo item = reqList.get(i);
            if (item.getItemType() == type) {
                SocialGroup group = (SocialGroup) item;
                if (tid.equals(group.getTid()))
                    return group;
            }
        }
        return null;
    }

    private void openBuddyView(String uid) {
        // Closing the member view triggers a reload that may finish the activity.
        MemberViewStarter.start(requireActivity(), this.setting.getCurrentDomainId(), tid, uid, dialogInterface -> ifSocialReqListIsEmptyNeedFinishActivity());
    }

    private void openGroupView(SocialGroup group) {

        GroupInfoViewStarter.start(getActivity(), group.getTid(), false);
    }

    @Override
    public void onGroupInfoDialogDismiss() {
        ifSocialReqListIsEmptyNeedFinishActivity();
    }

    /**
     * Runs the same forced load as doLoad, but on success also finishes the host activity when
     * both unfiltered request lists are empty, so the page closes once no requests remain.
     */
    private void ifSocialReqListIsEmptyNeedFinishActivity() {

        this.socialListLoader.asyncLoadReqList(true, (result, throwable) -> {
            if(!isAdded())
                return;

            if(throwable != null){
                handleError(throwable);
                return;
            }

            originalSocialReqList = result;
            notifyDataChanged();
            pdrListView.stopRefresh();
            performExtraActionAfterLoading();
            if (isSocialReqListEmpty())
                getActivity().finish();
        }, did);
    }

    private boolean isSocialReqListEmpty() {
        // Checks the unfiltered lists, so a search with no matches never closes the page.
        return this.originalSocialReqList.inComingInfos.size() == 0 && originalSocialReqList.outGoingInfos.size() == 0;
    }

    /**
     * Uses one view type per SocialListItem.Type, so a recycled convertView always matches the row
     * type of its position.
     */
    private class SocialReqListAdapter extends ArrayAdapter<SocialListItem> {

        SocialReqListAdapter(Context context, ArrayList<SocialListItem> items){
            super(context, 0, items);
        }

        @Override
        public int getItemViewType(int position) {
            // The ordinal always lies between zero and the number of types, which is the range
            // ListView requires for item view types.
            return ((SocialListItem)this.getItem(position)).getItemType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return SocialListItem.Type.values().length;
        }

        @Override
        public boolean isEnabled(int position) {
            SocialListItem item = getItem(position);
            // Separator rows cannot be selected or clicked as list items; they only react through
            // their own click listener.
            return item.getItemType() != SocialListItem.Type.SEPARATOR;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            SocialListItem socialListItem = this.getItem(position);
            switch (socialListItem.getItemType()) {
                case SEPARATOR:
                    // The expander listener is attached only when the separator view is created;
                    // recycled separator views keep it.
                    if (v == null) {
                        v = CountExpandableSeparatorItemView_.build(getContext());
                        v.setOnClickListener(this.onExpanderClickListener);
                    }

                    CountExpandableSeparatorItemView vv = (CountExpandableSeparatorItemView)v;
                    Separator separator = (Separator)socialListItem;

                    if(separator.useIcon)
                        vv.useIcon(separator.iconResID);
                    else
                        vv.hideIcon();

                    vv.setText(separator.id);
                    vv.setCount(separator.count);
                    vv.setExpanderKey(separator.key);
                    vv.setExpander(separator.expanded);
                    break;
                case GROUP_INCOMING_REQ:
                case GROUP_OUTGOING_REQ:
                    if (v == null) {
                        v = GroupItemView_.build(this.getContext());
                    }
                    GroupItemView groupItemView = (GroupItemView)v;
                    // The listener is set on every bind because a recycled view may come from
                    // another row.
                    groupItemView.setListener(groupItemListener);
                    groupItemView.update((SocialGroup) socialListItem, true);
                    break;
                case BUDDY_INCOMING_REQ:
                case BUDDY_OUTGOING_REQ:
                    if (v == null) {
                        v = BuddyItemView_.build(this.getContext());
                    }
                    BuddyItemView buddyItemView = (BuddyItemView)v;
                    buddyItemView.setBuddyReqItemListener(buddyItemListener);
                    buddyItemView.update((SocialBuddyReq) socialListItem);
                    break;
                default:
                    // Any type without a case here has no row view.
                    throw new IllegalStateException();
            }
            return v;
        }

        private View.OnClickListener onExpanderClickListener = v -> {
            CountExpandableSeparatorItemView vv = (CountExpandableSeparatorItemView) v;
            // Stores the inverse of the current expanded state under the separator's key in the
            // user preferences, then rebuilds the rows from the current data.
            SkyMobileSetting_.getInstance_(getActivity()).getUserPreference().put(vv.getExpanderKey(), !vv.isExpanded());
            notifyDataChanged();
        };
    }

    public class BuddyReqItemListenerImpl implements BuddyItemView.BuddyReqItemListener<SocialBuddyReq>{
        @Override
        public void onIncomingReqClicked(SocialBuddyReq info) {
            // Clicking an incoming request first clears the invite flag for that user, with the
            // user oid cast to int, then opens the member view.
            noteInfoUtil.setPrefBuddiesBeInvite((int)info.getUserOid(), false);

            openBuddyView(info.getUid());
        }

        @Override
        public void onOutgoingReqClicked(SocialBuddyReq info) {
            openBuddyView(info.getUid());
        }
    }

    /**
     * Head photo, function and request clicks all open the group view; the other callbacks do
     * nothing here.
     */
    public class GroupItemListenerImpl implements GroupItemView.GroupItemListener{

        @Override
        public void onHeadPhotoClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }

        @Override
        public void onWallClicked(SocialGroup socialGroup) {

        }

        @Override
        public void onMemberListClicked(SocialGroup socialGroup) {

        }

        @Override
        public void onSettingClicked(SocialGroup socialGroup) {

        }

        @Override
        public void onLongClicked(View view) {

        }

        @Override
        public void onFuncClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }

        @Override
        public void onFrontViewClicked(SocialGroup socialGroup) {

        }

        @Override
        public void onNewItemHandled(SocialGroup socialGroup) {

        }

        @Override
        public void onIncomingReqClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }

        @Override
        public void onIncomingFuncClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }

        @Override
        public void onOutgoingReqClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }

        @Override
        public void onOutgoingReqFuncClicked(SocialGroup socialGroup) {
            openGroupView(socialGroup);
        }
    }

    private final BroadcastReceiver dataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("onReceive intent = " + intent);

            // A missing EVENT_ID yields 0, which matches no case, so no reload happens.
            int eventId = intent.getIntExtra("EVENT_ID", 0);
            // reload only for the events registered in onCreate
            switch (eventId){
                case 11850:
                case 11851:
                case 11852:
                case 11853:
                case 11854:
                case 2909:
                case 2910:
                case 2911:
                case 2915:
                case 2916:
                case 2921:
                case 2950:
                    doLoad(true);
                    break;
            }

        }
    };

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("cacheUpdatedActionReceiver.onReceiver called");
            // Every action this receiver gets causes a forced reload.
            doLoad(true);
        }
    };

}
