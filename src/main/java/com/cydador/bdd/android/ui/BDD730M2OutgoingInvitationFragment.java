/*
 * Lists a group's outgoing invitations and lets permitted users cancel them. afterViews resolves
 * the current domain id and the cached group record, sets up the action bar, header, search view
 * and list, then calls startLoading, which blocks input and runs bgLoad in the background. bgLoad
 * takes one of two server paths depending on whether the group is a root group, wraps each entry
 * in a WrappedPair with a DisplayUser, sorts by name and hands the list to onLoadingComplete on
 * the UI thread, where null closes the activity. originalData holds the loaded list and
 * filteredData the part matching the search text; notifyDataChanged recomputes filteredData and
 * redraws, and search changes, cache broadcasts and removals all go through it.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtListGroupMemberByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.FilterablePair;
import com.cydador.bdd.android.util.Utils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringFilter;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.util.ViewInterceptor;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BDD730M2OutgoingInvitationFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Current domain id, set in afterViews; used for the group lookup and for resolving member
     * display names in bgLoad.
     */
    protected String did;
    /**
     * Group id; it is not assigned in this class, yet afterViews needs it for the group lookup and
     * every server request is keyed by it.
     */
    protected String tid;
    /**
     * Swallows touches on pageMask while blocked; startLoading blocks it and onLoadingComplete
     * releases it.
     */
    protected ViewInterceptor viewInterceptor;

    @Bean protected GroupDao groupDao;
    @Bean protected SkyMobileSetting mSettings;
    /**
     * Supplies the current user's uid that isInviter compares with an entry's inviterUid.
     */
    protected BuddyAccountManager bam;

    //底下是客製化ui控制物件
    @ViewById(R.id.extra_bar) protected SmoothProgressBar progressBar;
    @ViewById(R.id.search_view) protected IconSearchView searchView;
    @ViewById(R.id.list_view) protected PDRListView pdrListView;
    @ViewById(R.id.page_mask) protected View pageMask;
    @ViewById(R.id.cancel_default_img) protected ImageView cancel_default_img;    //無任何資料時預設圖片
    @ViewById(R.id.cancel_text) protected TextView cancel_text;                    //無任何資料時預設文字

    /**
     * Orders by display name, so displayObj must be set on every pair before sorting, as both
     * branches of bgLoad do.
     */
    private static final Comparator<WrappedPair> comparator = new Comparator<WrappedPair>() {
        @Override
        public int compare(WrappedPair lhs, WrappedPair rhs) {
            return ComparisonUtils.compareAlphabetically(lhs.getDisplayObj().getName(), rhs.getDisplayObj().getName());
        }
    };

    /**
     * Wraps a DomainJoinReqData in the root-group path or a GroupMemberData otherwise; the wrapped
     * type decides how a row is drawn and which cancel call is made.
     */
    protected class WrappedPair extends FilterablePair<AmaData, DisplayUser> {
        /**
         * Set only for join-request entries; it stays null for group-member entries.
         */
        private String inviterUid;

        WrappedPair(AmaData amaData) {
            super(amaData);
        }

        @Override
        public String getFilterableString() {
            return displayObj.getName();
        }

        void setInviterUid(String inviterUid) {
            this.inviterUid = inviterUid;
        }
    }

    private InvitationUserAdapter adapter;
    /**
     * When no search text is active both lists refer to the same instance, so in
     * removeSuccessfully the second remove finds nothing left to remove.
     */
    private List<WrappedPair> originalData = new ArrayList<>();
    private List<WrappedPair> filteredData = new ArrayList<>();

    /**
     * Cached record of this group; it decides root versus non-root loading and whether the user is
     * owner/admin.
     */
    private DispGroupData localMobDispGroupData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity ma = getActivity();
        if (ma != null) {
            // Keeps the soft keyboard hidden when the screen opens, since the search box would
            // otherwise take focus.
            ma.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Listens for profile and buddy cache updates so rows redraw with fresh names; onDestroy
        // removes this registration.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver
            , "ACTION_updateGlobalUserProfile"
            , "ACTION_updateBuddy"
        );
    }

    @AfterViews
    protected void afterViews() {
        did = mSettings.getCurrentDomainId();
        localMobDispGroupData = groupDao.queryMyDispGroupData(did, tid);

        Activity ma = getActivity();
        if (ma != null) {
            ActionBar ab = ma.getActionBar();
            if (ab != null) {
                ab.setTitle(R.string.bdd_730m_1_header_outgoing);
                ab.setSubtitle(StringUtil.decorateSubTitle(localMobDispGroupData.getTenantName()));
            }
        }

        //底下是客製化ui控制區
        searchView.toggleActionButton(false);
        searchView.setListener(searchCriteriaChangeListener);

        View outgoingHeaderView = View.inflate(getActivity(), R.layout.header_outgoing, null);

        final TextView outgoingInfo = (TextView) outgoingHeaderView.findViewById(R.id.outgoing_info);
        // A root group's header names the domain type from settings; any other group uses the
        // generic group word.
        boolean isRootGroup = RosterUtil.isRootGroup(localMobDispGroupData);
        outgoingInfo.setText(getString(R.string.bdd_730m_1_info_outgoing
                , isRootGroup ? mSettings.getLowerDomainNamingByAppType() : getString(R.string.bdd_system_common_txt_group)));
        // Made visible only for users who are not owner/admin; otherwise the header text keeps the
        // layout's default visibility.
        if (!RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
            outgoingInfo.setVisibility(View.VISIBLE);
        }

        pdrListView.addHeaderView(outgoingHeaderView);
        pdrListView.setCustomProgressBar(progressBar);
        // Load-more stays off because bgLoad fetches the whole list in one request.
        pdrListView.setEnableLoadMore(false);
        adapter = new InvitationUserAdapter();
        pdrListView.setAdapter(adapter);
        pdrListView.setPDRListViewListener(pdrListViewListener);
        // Starts unblocked; startLoading turns blocking on right after.
        viewInterceptor = new ViewInterceptor(false);
        pageMask.setOnTouchListener(viewInterceptor);

        startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    protected void startLoading() {
        // Pull-to-refresh is off during a load so onRefresh cannot start a second bgLoad;
        // onLoadingComplete turns it back on.
        pdrListView.setPullRefreshEnable(false);
        pdrListView.showRefresh();

        searchView.setEnabled(false);//disable 搜尋
        viewInterceptor.setBlock(true);//disable 點選action
        // bgLoad runs in the background, so this returns at once and the result arrives through
        // onLoadingComplete.
        bgLoad();//向伺服器擷取資料
    }

    /**
     * 從 server 取得資料
     */
    @Background
    protected void bgLoad() {
        try {
            Ids ids = new Ids();
            ids.tid(tid);
            // Root group: the domain's outgoing invite requests. Other groups: members in the
            // Invited state, with display names looked up one by one.
            if (RosterUtil.isRootGroup(localMobDispGroupData)) {
                final RestResult<SkyListWrapper<DomainJoinReqData>> rRst
                        = RestRscHolder.getObjectMap(BDD730MRsc.class).getInviteReqSync(ids);
                if (rRst.isSuccess()) {
                    SkyListWrapper<DomainJoinReqData> entity = rRst.getEntity();
                    final List<DomainJoinReqData> data = entity.getList();

                    // An empty result in this branch passes null, which finishes the activity,
                    // whereas the other branch passes an empty list, which shows the empty-state
                    // picture.
                    if (data.isEmpty()) {
                        onLoadingComplete(null);
                        return;
                    }

                    //將遠端取回的資料包裝成List<WrappedPair>
                    ArrayList<WrappedPair> dataArray = new ArrayList<>(data.size());
                    WrappedPair wp;
                    for (DomainJoinReqData di: data) {
                        wp = new WrappedPair(di);
                        // The display name comes from the server response, so no lookup is needed
                        // here.
                        wp.setDisplayObj(new DisplayUser(di.uid, di.userDispName));
                        wp.setInviterUid(di.inviterUid);
                        dataArray.add(wp);
                    }

                    //依據user名稱做alphabetic排序
                    Collections.sort(dataArray, comparator);
                    onLoadingComplete(dataArray);
                } else {
                    onLoadingComplete(null);
                }
            } else {    //向導群組成員的外部邀請清單
                TenantExtListGroupMemberByTidArgData arg = new TenantExtListGroupMemberByTidArgData();
                arg.state = GroupMemberStateEnum.Invited;
                arg.keyword = "";
                arg.tid = tid;
                arg.page = 0;
                // Only page 0 of up to 1000 entries is requested; any further invitations are not
                // fetched.
                arg.pageSize = 1000;

                final RestResult<Page<GroupMemberData>> rRst
                        = RestRscHolder.getObjectMap(BDD790MRsc.class).listGroupMemberByTidSync(arg, ids);
                if (rRst.isSuccess()) {
                    Page<GroupMemberData> data = rRst.getEntity();
                    List<GroupMemberData> dataList = data.getList();
                    ArrayList<WrappedPair> dataArray = new ArrayList<>(dataList.size());

                    if (dataList.isEmpty()) {
                        onLoadingComplete(dataArray);
                        return;
                    }

                    WrappedPair wp;
                    for (GroupMemberData di: dataList) {
                        // Synchronous lookup on this background thread, so a list of N members
                        // waits for N lookups before it appears.
                        String displayName = DisplayNameRetriever.INSTANCE.syncObtainUserDisplayName(di.uid, did);

                        wp = new WrappedPair(di);
                        // The DisplayUser is keyed by userOid, while the row photo is loaded by
                        // the member's uid.
                        wp.setDisplayObj(new DisplayUser(di.userOid, displayName));
                        dataArray.add(wp);
                    }

                    //依據user名稱做alphabetic排序
                    Collections.sort(dataArray, comparator);
                    onLoadingComplete(dataArray);
                } else {
                    onLoadingComplete(null);
                }
            }
        } catch (Throwable e) {
            // Any exception, including a failed request or bad data, is treated like a server
            // failure and closes the screen.
            onLoadingComplete(null);
        }
    }

    /**
     * 使用 UI Thread 設定介面
     * @param data
     */
    @UiThread
    protected void onLoadingComplete(ArrayList<WrappedPair> data) {
        // A result arriving after the fragment is detached is dropped, since its views and
        // requireActivity are no longer usable.
        if(!isAdded()) {
            return;
        }

        //關閉物件
        pdrListView.setPullRefreshEnable(true);
        pdrListView.stopRefresh();
        searchView.setEnabled(true);
        viewInterceptor.setBlock(false);

        if (data == null) {
            //伺服器回應失敗
            requireActivity().finish();
            return;
        }

        // Both fields take the same list; notifyDataChanged then applies any search text already
        // typed.
        originalData = data;
        filteredData = data;

        notifyDataChanged();
    }

    /**
     * 資料修改時，由此method做後續調整
     */
    private void notifyDataChanged() {
        // With nothing loaded the empty-state picture and text replace the search box; the adapter
        // is still notified so old rows disappear.
        if (originalData.isEmpty()) {
            //當 原始資料為空時
            adapter.notifyDataSetChanged();
            cancel_default_img.setVisibility(View.VISIBLE);
            cancel_text.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            return;
        } else {
            cancel_default_img.setVisibility(View.GONE);
            cancel_text.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }

        // Trimmed, so text made only of spaces counts as empty and shows every entry.
        String inputText = searchView.getSearchInputText().trim();
        if (inputText.isEmpty()) {
            //若無對search string做搜尋，filtered data = original data
            filteredData = originalData;
            adapter.notifyDataSetChanged();
        } else {
            //依使用者名稱做filter
            Collection<WrappedPair> newData = Collections2.filter(originalData, new StringFilter(inputText));
            // The copy is a snapshot; later changes to originalData reach it only through the next
            // call here.
            filteredData = Lists.newArrayList(newData); //Collection require to convert to List object
            adapter.notifyDataSetChanged();
        }
    }

    //filtered data 發生改變
    private final IconSearchView.Listener searchCriteriaChangeListener =
        new IconSearchView.SimpleListener() {
            @Override
            public void onSearchInputChanged(CharSequence s, boolean immediately) {
                // Every change refilters the full originalData; the immediately flag is not
                // consulted.
                notifyDataChanged();
            }
        }
    ;

    //activity broadcast
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter is null until afterViews, so a broadcast that arrives before the views
            // are bound is ignored.
            if (adapter != null) {
                notifyDataChanged();
            }
        }
    };

    //pdr list view listener
    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads the whole list from the server.
            startLoading();
        }

        @Override
        public void onLoadMore() {
            //no need
        }
    };

    //list view cell 裡面的點選事件
    private View.OnClickListener onMainViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only join-request rows get this listener and tag; each load yields a single entry
            // type, so the cast matches.
            DomainJoinReqData tag = (DomainJoinReqData) v.getTag();
            // Opens the admin detail screen only for the owner/admin or the inviter; other users'
            // clicks do nothing.
            if (hasOperatorPermission(localMobDispGroupData, tag.inviterUid)) {
                Starter.start753M8OutGoingInvitation4Admin(BDD730M2OutgoingInvitationFragment.this, tag, tid, RequestCodeStore.INVITED_COMMENT);
            }
        }
    };

    //取消邀請按鈕
    private View.OnClickListener onCancelClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button's tag is set in getView to that row's pair, so the cancel request goes to
            // the entry that row shows.
            WrappedPair wp = (WrappedPair)v.getTag();
            if (wp != null) {
                userCancelRequest(wp);
            }
        }
    };

    //list view adapter
    private class InvitationUserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts filteredData, so rows hidden by the search are not drawn.
            return filteredData.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position serves as the id, so ids change whenever the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_custom730m1_member_list_item_view_horizontal, null);
            }

            View main_view = convertView.findViewById(R.id.main_view);
            RoundedImageView photo = (RoundedImageView) convertView.findViewById(R.id.photo);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            Button btnCancel = (Button) convertView.findViewById(R.id.btn_cancel);
            TextView subitlte = (TextView) convertView.findViewById(R.id.subtitle);

            WrappedPair wp = filteredData.get(position);
            // Group-member rows take their photo from the member's own uid and did; join-request
            // rows use the official domain id from settings and also show a subtitle.
            if (wp.getWrappedObj() instanceof GroupMemberData) {
                GroupMemberData gMem = (GroupMemberData) wp.getWrappedObj();

                final String uid = gMem.uid;
                final String ownerDid = gMem.did;

                UserPhotoSource userPhotoSource = new UserPhotoSource(uid, ownerDid, ImageSizeEnum.Tiny);
                BDDImageLoader.loadPhoto(photo, userPhotoSource);

                name.setText(gMem.dispName);
            } else if (wp.getWrappedObj() instanceof DomainJoinReqData) {
                DomainJoinReqData joinReq = (DomainJoinReqData)wp.getWrappedObj();

                UserPhotoSource userPhotoSource = new UserPhotoSource(joinReq.uid, mSettings.getCurrentOfficialDidByAppType(), ImageSizeEnum.Tiny);
                BDDImageLoader.loadPhoto(photo, userPhotoSource);

                name.setText(joinReq.userDispName);
                main_view.setTag(joinReq);
                main_view.setOnClickListener(onMainViewClicked);

                String msgExpression = Utils.getLastMsgExpression(getActivity(), joinReq, tid);
                // Visibility is set in both branches because a reused convertView keeps the
                // previous row's state.
                if (StringUtil.isEmpty(msgExpression)) {
                    subitlte.setVisibility(View.GONE);
                } else {
                    subitlte.setText(msgExpression);
                    subitlte.setVisibility(View.VISIBLE);
                }
            }

            // Tag and listener are set on every call because a recycled view still carries the
            // previous row's pair.
            btnCancel.setTag(wp);
            btnCancel.setOnClickListener(onCancelClicked);
            //Only the group owner/admin and the inviter may cancel the invitation
            if (hasOperatorPermission(localMobDispGroupData, wp.inviterUid)) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    //user permission
    private boolean hasOperatorPermission(DispGroupData lcDispGroupData, String inviterUid) {
        // Owner/admin short-circuits, so bam is consulted only for other users.
        return RosterUtil.isOwnerAdmin(lcDispGroupData) || isInviter(inviterUid);
    }

    private boolean isInviter(String inviterUid) {
        return StringUtil.equals(bam.getUid(), inviterUid);
    }

    //delete a sending pending request
    @Background
    protected void userCancelRequest(WrappedPair wp) {
        // Runs in the background; on a failed request it returns quietly, leaving the list
        // unchanged and showing no message.
        Ids ids = new Ids();
        ids.tid(tid);

        if (wp.getWrappedObj() instanceof GroupMemberData) {
            GroupMemberData gMem = (GroupMemberData) wp.getWrappedObj();

            //fetch server
            RestResult<?> rRst = RestRscHolder.getObjectMap(BDD790MRsc.class).cancelInviteSync(gMem.memberReqOid, ids);
            if (!rRst.isSuccess()) {
                return;
            }
        } else if (wp.getWrappedObj() instanceof DomainJoinReqData) {
            DomainJoinReqData joinReq = (DomainJoinReqData)wp.getWrappedObj();
            DomainReqCancelInviteArgData arg = new DomainReqCancelInviteArgData();
            arg.uid = joinReq.uid;

            //fetch server
            RestResult<?> rRst = RestRscHolder.getObjectMap(BDD730MRsc.class).cancelInviteSync(arg, ids);
            if (!rRst.isSuccess()) {
                return;
            }
        } else {
            // An entry of any other type sends no request and is not removed.
            return;
        }

        // Reached only after the server accepted the cancellation.
        removeSuccessfully(wp);
    }

    /**
     * Remove successfully.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void removeSuccessfully(WrappedPair wp) {
        originalData.remove(wp);
        filteredData.remove(wp);

        Activity ma = getActivity();
        // The lists are updated even when detached, but the redraw and toast are skipped.
        if (ma == null) {
            return;
        }

        notifyDataChanged();
        // Removing the last invitation closes the screen, and the success toast is still shown.
        if (originalData.isEmpty()) {
            ma.finish();
        }

        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // Results from fragment and activity routes share one handler; the activity route passes
        // the intent's extras, or null when there is no intent.
        checkOutgoinRequestResult(requestCode, resultCode, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkOutgoinRequestResult(requestCode, resultCode, data != null ? data.getExtras() : null);
    }

    private void checkOutgoinRequestResult(int requestCode, int resultCode, Bundle bundle) {
        // Only the admin detail screen's result is handled; other request codes are ignored.
        switch (requestCode) {
            case RequestCodeStore.INVITED_COMMENT:
                if (bundle != null) {
                    DomainJoinReqData reqData = (DomainJoinReqData) bundle.getSerializable("reqData");
                    if (resultCode == Activity.RESULT_OK && reqData != null) {
                        WrappedPair pWrapData = null;
                        for (WrappedPair p : originalData) {
                            if (p.getWrappedObj() instanceof DomainJoinReqData) {
                                // The first entry whose itemId matches the returned request is
                                // removed locally.
                                if (Utils.safeEqual(((DomainJoinReqData) p.getWrappedObj()).itemId, reqData.itemId, false)) {
                                    pWrapData = p;
                                    break;
                                }
                            }
                        }
                        if (pWrapData != null) {
                            removeSuccessfully(pWrapData);
                        }
                        // If nothing is left the activity finishes and the break skips the reload;
                        // otherwise, including a non-OK result or a null bundle, the list is
                        // reloaded from the server.
                        if (originalData.size() == 0) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                                break;
                            }
                        }
                    }
                }
                startLoading();
                break;
        }
    }
}
