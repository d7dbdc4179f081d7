/*
 * Shows a paged list of LikeData entries, the members who liked the content that keyData names.
 * afterViews reads the group flags, sets the action bar title and subtitle, installs MemberAdapter
 * and requests the first page. MemberListTask fetches a page in the background and hands it to
 * updateList on the UI thread. Pull-to-refresh reloads from the start, and load-more passes the
 * last row's likeUuid as the cursor. A broadcast receiver, registered in afterViews and removed in
 * onDestroy, refreshes a row's name and photo when that user's cached data changes.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.app.CacheAction;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.ui.AmaListFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 850M list of the members who liked a content
 *
 */
public class BDDCustom850MFragment extends AmaListFragment implements PDRListView.IPDRListViewListener {

    private static final Logger logger = LoggerFactory.getLogger(BDDCustom850MFragment.class);

    @ViewById(android.R.id.list)
    protected PDRListView pdrListView;

    @ViewById(R.id.reloadView)
    protected AmaReloadHintView reloadView;

    DisplayNameRetriever nameRetriever = DisplayNameRetriever.INSTANCE;

    private ContentEvaluateUtil evaluateUtil;

    /**
     * Non-null while a load is running; updateList clears it, and loadData refuses to start
     * another load until then.
     */
    private MemberListTask memberListTask;

    /**
     * Backs MemberAdapter. It is changed only in updateList and receiveUserDataChanged, both on
     * the UI thread.
     */
    private List<LikeData> dataList = new ArrayList<LikeData>();

    /**
     * likeCnt only sets the title and may be null. keyData must be set before afterViews, since it
     * is read there without a null check.
     */
    protected Integer likeCnt;
    protected KeyData keyData;

    /**
     * Current domain id, read in afterInject; the cache receiver uses it to decide which
     * broadcasts apply here.
     */
    private String did;

    private boolean isBizGroup;
    private boolean isMoment;
    private boolean isBuddyGroup;
    private boolean isMyShelf;

    @Bean protected GroupDao groupDao;
    @Bean protected BuddyDao buddyDao;
    @Bean protected SkyMobileSetting mSkyMobileSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the generated subclass inflates the layout
        return null;
    }

    @AfterInject
    protected void afterInject() {
        evaluateUtil = ContentEvaluateUtil_.getInstance_(getActivity());
        // afterInject runs before the views exist, so did and evaluateUtil are ready when
        // afterViews starts the first load.
        did = mSkyMobileSetting.getCurrentDomainId();
    }

    @AfterViews
    public void afterViews() {
        try {
            // On SQLException the stack trace is printed and isBizGroup keeps its default, false.
            isBizGroup = this.groupDao.isBizGroup(keyData.tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // isAccount and isSelf return Boolean, which may be null; null counts as false.
        Boolean account = TenantTypeUtil.isAccount(keyData.itemId);
        isMoment = account != null && account;
        isBuddyGroup = this.buddyDao.isBuddyGroup(keyData.tid);
        Boolean self = TenantTypeUtil.isSelf(keyData.itemId);
        isMyShelf = self != null && self;
        String title;
        // Worked title choice: likeCnt null becomes 0 and picks the zero-like string; 1 picks the
        // single-like string; 5 picks the plural string with 5 formatted in.
        int dislikeCount = 0;
        if (likeCnt != null) {
            dislikeCount = likeCnt;
        }
        
        if(dislikeCount<=0){
            title = requireActivity().getResources().getString(R.string.bdd_853m_1_singular_zeroLike);
        }
        else if(dislikeCount==1){
            title = requireActivity().getString(R.string.bdd_853m_1_singular_oneLike,dislikeCount);
        }
        else{
            title = requireActivity().getString(R.string.bdd_853m_1_plural_moreThanOneLike,dislikeCount);
        }
        ActionBar actionbar = requireActivity().getActionBar();
        if (actionbar != null) {
            actionbar.setTitle(title);
            // Subtitle priority: shelf first, then moment, otherwise the tenant name of
            // keyData.tid.
            if (isMyShelf) {
                actionbar.setSubtitle(R.string.bdd_system_common_txt_myShelf);
            } else if (isMoment) {
                actionbar.setSubtitle(R.string.bdd_system_common_txt_myMoment);
            } else {
                actionbar.setSubtitle(this.groupDao.getTenantName(keyData.tid));
            }
        }
        setListAdapter(new MemberAdapter());
        pdrListView.setPDRListViewListener(this);
        // A null uuid asks for the first page, and updateList then replaces the current rows
        // instead of appending.
        loadData(null);
        
        pdrListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile",
                "ACTION_updateBuddy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Only one load runs at a time. A request made while one is running only stops the refresh
     * indicator, and its uuid is dropped, so a pull-to-refresh during a load-more does nothing.
     */
    public void loadData(String uuid) {
        if (this.memberListTask == null) {
            this.memberListTask = new MemberListTask(getActivity(), uuid);
            this.memberListTask.execute();
            manageAsyncTask(this.memberListTask);
        } else {
            pdrListView.stopRefresh();
            logger.debug("TodoListTask is still running");
        }
    }

    public void refresh() {
        loadData(null);
    }

    private class MemberListTask extends AccAsyncTask<String, Void, Pair<List<LikeData>, Boolean>> {

        private final String uuid;

        MemberListTask(Context context, String uuid) {
            super(context);
            this.uuid = uuid;
            this.setShowProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            reloadView.showProgress();
        }

        @Override
        protected Pair<List<LikeData>, Boolean> doInBackground(String... params) {
            // The cursor is written into the shared keyData before the request: null for the first
            // page, otherwise the last shown likeUuid.
            keyData.uuid = this.uuid;
            RestResult<SkyListWrapper<LikeData>> result = evaluateUtil.likeList(keyData);
            if (result != null && result.isSuccess()) {
                SkyListWrapper<LikeData> wrapper = result.getEntity();
                // Display names are corrected before the page reaches the UI thread. moreInfo
                // becomes the load-more switch passed to updateList.
                List<LikeData> supports = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(this.getCurrentDid(), wrapper.getList(), false);
                Pair<List<LikeData>, Boolean> datas = new Pair<List<LikeData>, Boolean>(supports, wrapper.moreInfo);
                return datas;
            }

            // Null on a null or failed result, which onPostExecute treats as an empty page.
            return null;
        }

        @Override
        protected void onPostExecute(Pair<List<LikeData>, Boolean> pair) {
            super.onPostExecute(pair);
            // The fragment may have detached while the request ran; then the result is dropped.
            if (UiUtils.isFragmentAttached(BDDCustom850MFragment.this)) {
                if (pair != null) {
                    // The rows are cleared only for a first-page request. For example, 20 rows
                    // followed by a page of 20 fetched with a cursor gives 40, while a refresh
                    // with a null uuid gives just the new 20.
                    updateList(pair.first, pair.second, uuid == null);
                } else {
                    // On failure no rows are added, the current load-more state is kept, and
                    // existing rows stay.
                    updateList(new ArrayList<LikeData>(), pdrListView.isEnableLoadMore(), false);
                }
            }
        }
    }

    private void updateList(List<LikeData> dataList, boolean enableLoadMore, boolean clear) {
        if (UiUtils.isFragmentNotAttached(BDDCustom850MFragment.this)) {
            return;
        }
        pdrListView.stopRefresh();
        // Clearing the task here lets the next loadData start.
        memberListTask = null;
        if (clear) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
        // Tests the size of the page just received, not of the whole list.
        if (dataList.size() == 0) {
            reloadView.showHint(R.string.ama_list_no_content);
        }
        pdrListView.setEnableLoadMore(enableLoadMore);
    }

    /** Pull to refresh */
    @Override
    public void onRefresh() {
        loadData(null);
    }

    /** Press load more */
    @Override
    public void onLoadMore() {
        // The load-more indicator stops at once. With no rows there is no cursor, so nothing is
        // loaded.
        pdrListView.stopLoadMore();
        if (dataList.size() > 0) {
            LikeData data = dataList.get(dataList.size() - 1);
            if (data != null) {
                loadData(data.likeUuid);
            }
        }
    }

    protected class MemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public LikeData getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LikeData member = getItem(position);
            MemberItemView view;
            if (convertView != null) {
                // A recycled view comes from this adapter's own getView, so it is a
                // MemberItemView.
                view = (MemberItemView) convertView;
            } else {
                view = MemberItemView_.build(getContext());
            }
            // The last argument is true when the list belongs to a moment, a buddy group or the
            // user's shelf.
            view.update(member, keyData.tid, isBizGroup, isMoment || isBuddyGroup || isMyShelf);
            return view;
        }
    }

    /**
     * An empty uid is ignored. Only the first row whose display uid matches is refreshed, with a
     * new name and a tiny photo URI, and the loop then stops.
     */
    protected void receiveUserDataChanged(String uid) {
        if (StringUtil.isNonEmpty(uid)) {
            for (LikeData member : dataList) {
                if (uid.equals(member.getDisplayUid())) {
                    String newName = nameRetriever.obtainDisplayName(keyData.tid, uid, "A1149");
                    member.setDisplayUserName(newName);
                    member.setDisplayPhotoUrl(new MemberPhotoSource(uid, keyData.tid, ImageSizeEnum.Tiny).toUri());
                    this.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * The adapter is null until afterViews sets it, and then this does nothing.
     */
    protected void notifyDataSetChanged() {
        MemberAdapter adapter = (MemberAdapter) getListAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while detached are ignored. needHandle filters by domain did
            // and tenant keyData.tid before the uid is read.
            if (UiUtils.isFragmentNotAttached(BDDCustom850MFragment.this))
                return;

            if (CacheUpdatedActionHelper.needHandle(intent, did, keyData.tid)) {
                String uid = CacheAction.getUid(intent);
                receiveUserDataChanged(uid);
            }
        }
    };
}
