/*
 * Shows the members blocked in one group and lets the user unblock them. afterViews sets up the
 * list and starts a paged load; LoadBlockListDataTask fetches a page off the UI thread and passes
 * it to setBlockData, which merges it into list, the only data the adapter reads. Tapping unblock
 * on a row (or its context-menu item) stores that row in currentTenantEbo, shows a confirm dialog,
 * runs UnBlockTask and removes the row on success. tid, skyMobileSetting, groupDao, pdrListView
 * and emptyPage must be set before afterViews is called, and onCreateView returns null so the
 * layout must come from elsewhere.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupBlockListEbo;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupBlockListArgData;
import com.belvalia.bdd.api.android.data.TenantExtUnblockTenantUserArgData;
import com.belvalia.bdd.api.android.resource.BDD744MRsc;
import com.cydador.acc.android.data.TenantBlockListEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SwipeListAdapter;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BDD744M1BlockGroupMembersFragment
    extends Fragment
    implements PDRListView.IPDRListViewListener
{
    //################# Data #####################
    protected String tid;

    protected SkyMobileSetting skyMobileSetting;

    /**
     * Current domain id, read in afterViews and used when resolving member display names.
     */
    private String did;

    protected GroupDao groupDao;

    //################# REST Resource #####################
    BDD744MRsc bdd744mRsc;

    //################# Data #####################
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Null until afterViews, which is why the cache receiver checks it before use.
     */
    BlockedMemberAdapter adapter;

    //################# UI Component #####################

    protected PDRListView pdrListView;

    protected SimpleEmptyPageHintView emptyPage;

    /**
     * Rows shown by the adapter: a refresh replaces them, load more appends, and a successful
     * unblock removes one.
     */
    private List<GroupBlockListEbo> list = new ArrayList<>();

    //################# Value #####################
    private int currentPage = 0; //目前顯示的Page
    private int mTotalPage = 0; //Server 端傳回之總Page
    /**
     * Tells setBlockData, which runs after the request returns, whether the result replaces the
     * list or is appended.
     */
    private boolean isClean = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The REST resource is fetched here so it exists before afterViews starts the first load.
        bdd744mRsc = RestRscHolder.getObjectMap(BDD744MRsc.class);
    }

    public void afterViews() {

        did = skyMobileSetting.getCurrentDomainId();

        getActivity().getActionBar().setTitle(R.string.bdd_744m_1_header_blockedMembers);
        getActivity().getActionBar().setSubtitle(groupDao.getTenantName(tid));

        pdrListView.setPDRListViewListener(this);
        // Load more stays off until the first result shows there is more than one page.
        pdrListView.setEnableLoadMore(false);

        // The resource id is unused in practice because getView builds its own item views.
        adapter = new BlockedMemberAdapter(getActivity(), -1);
        pdrListView.setAdapter(adapter);

        // The list uses the activity's loading effect only when the activity supports one.
        if (getActivity() instanceof LoadingEffectSupport) {
            pdrListView.setCustomProgressBar(new LoadingEffectBridge(this));
        }

        // Profile or buddy cache updates only trigger a redraw, so rows pick up changed names
        // without a reload; onDestroy unregisters this receiver.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateBuddy");

        // First load asks for page 0 and replaces the list.
        RefreshData(true, currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Shows the refresh indicator, records the mode for setBlockData and starts the request for
     * the given zero-based page.
     */
    private void RefreshData(boolean isClean, int page) {

        pdrListView.showRefresh();
        this.isClean = isClean;

        TenantExtGetGroupBlockListArgData arg = new TenantExtGetGroupBlockListArgData();
        arg.page = page;
        arg.tid = tid;
        new LoadBlockListDataTask(getActivity()).execute(arg);
    }

    protected void setBlockData(RestResult<Page<GroupBlockListEbo>> result) {
        // A null result or a null entity leaves the list untouched and gives back a page claimed by
        // load more; an empty page on refresh clears the list. The spinners still stop and the
        // empty page is shown if nothing is listed.
        if (null != result && null != result.getEntity() && result.getEntity().getList().size() > 0) {

            // Load more is enabled only below the last page index: with 3 total pages, currentPage
            // 1 enables it and currentPage 2 disables it.
            mTotalPage = result.getEntity().getTotalPages();

            if (currentPage >= mTotalPage - 1) {
                pdrListView.setEnableLoadMore(false);
            } else {
                pdrListView.setEnableLoadMore(true);
            }

            // A refresh clears the old rows before adding; load more only appends.
            if (isClean) {
                list.clear();
                list.addAll(result.getEntity().getList());
            } else {
                list.addAll(result.getEntity().getList());
            }

        } else if (null == result || null == result.getEntity()) {
            if (!isClean) {
                // The failed page is given back, so after page 2 fails currentPage returns to 1
                // and the next load more asks for page 2 again.
                currentPage = currentPage - 1;
            }
        } else if (isClean) {
            list.clear();
        }

        pdrListView.stopRefresh();
        pdrListView.stopLoadMore();

        // The adapter count is list.size(), so this decides between the list and the empty hint.
        if (0 == adapter.getCount()) {
            pdrListView.setVisibility(View.GONE);
            showEmptyPage(true);
        } else {
            pdrListView.setVisibility(View.VISIBLE);
            showEmptyPage(false);
        }

        // Redraws the rows after the visibility switch, including when the list was just cleared.
        adapter.notifyDataSetChanged();
    }

    /**下拉更新*/
    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from the first page and replaces the list.
        currentPage = 0;
        RefreshData(true, currentPage);
    }

    /**加載更多*/
    @Override
    public void onLoadMore() {
        // The next page is requested only if it exists: with mTotalPage 3 and currentPage moving
        // from 2 to 3, no request is made and only the spinner stops.
        currentPage = currentPage + 1;
        if (currentPage <= (mTotalPage - 1)) {
            RefreshData(false, currentPage);
        } else {
            pdrListView.stopLoadMore();
        }
    }

    private class LoadBlockListDataTask
            extends AccAsyncTask<TenantExtGetGroupBlockListArgData, Void, RestResult<Page<GroupBlockListEbo>>>
    {

        public LoadBlockListDataTask(Context context)
        {
            super(context);
            // The list's own refresh indicator shows progress, so the task's progress display is
            // turned off.
            this.setShowProgress(false);
        }

        @Override
        protected RestResult<Page<GroupBlockListEbo>> doInBackground(TenantExtGetGroupBlockListArgData... params) {

            // tid travels both in the argument and in the Ids passed with the request.
            Ids ids = new Ids().tid(tid);
            RestResult<Page<GroupBlockListEbo>> webResult = bdd744mRsc.getGroupBlockListSync(params[0],
                    ids);

            // A failed response becomes null so setBlockData keeps the list and rolls back a
            // load-more page.
            if (!webResult.isSuccess()) {
                return null;
            }

            return webResult;
        }

        @Override
        protected void onPostExecute(RestResult<Page<GroupBlockListEbo>> webResult) {

            super.onPostExecute(webResult);
            // Runs on the UI thread after the request and hands the result to setBlockData.
            setBlockData(webResult);
        }
    }

    private void showEmptyPage(boolean show) {
        if (show) {
            emptyPage.setVisibility(View.VISIBLE);
            // The hint text is set each time the empty page is shown.
            emptyPage.showHint(R.string.bdd_744m_1_empPageContent_blockedMembers);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }


    /**
     * Declared for TenantBlockListEbo, but getCount and getView read GroupBlockListEbo rows from
     * the fragment's list.
     */
    public class BlockedMemberAdapter
        extends SwipeListAdapter<TenantBlockListEbo>
    {
        public BlockedMemberAdapter(Context context, int resource)
        {
            super(context, resource);

        }

        @Override
        public float getRightOffset(View convertView)
        {
            return 0;
        }

        @Override
        public float getLeftOffset(View convertView)
        {

            // The left swipe distance comes from the item view itself; any other view gets 0.
            if(convertView == null) {
                return 0;
            } else if(convertView instanceof BDD744M1BlockGroupMembersItemView) {
                final BDD744M1BlockGroupMembersItemView itemView = (BDD744M1BlockGroupMembersItemView)convertView;
                return itemView.getSwipeLeftOffset();
            }

            return 0;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean canSwipeable(int position)
        {
            return true;
        }

        @Override
        public boolean canSwipeLeft(int position)
        {
            return true;
        }

        @Override
        public void swipeLeft(int position)
        {
        }

        @Override
        public void swipeRight(int position)
        {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            BDD744M1BlockGroupMembersItemView itemView = null;

            // A recycled view is cast directly, which relies on this list holding only these item
            // views.
            if (null == convertView) {
                itemView = BDD744M1BlockGroupMembersItemView_.build(getActivity());
            } else {
                itemView = (BDD744M1BlockGroupMembersItemView) convertView;
            }

            if (null != itemView) {

                GroupBlockListEbo ebo = list.get(position);
                if (ebo != null) {
                    itemView.update(position, ebo);
                }

                // The callback is set on each bind so recycled views report to this fragment.
                itemView.setItemViewCallback(itemViewCallback);

            }

            return itemView;
        }
    }


    private void showUnBlockDialog() {
        String fullContent;
        // The message differs when the group tenant matches the current domain; both variants
        // insert the member's display name resolved from userOid and did.
        if(tid.equalsIgnoreCase(skyMobileSetting.getCurrentDomainId())) {
            fullContent = getString(R.string.bdd_744m_1_ppContent_unblockBlockedW, displayNameRetriever.obtainUserDisplayName(currentTenantEbo.userOid,this.did, "A1239"));
        } else {
            fullContent = getString(R.string.bdd_744m_1_ppContent_unblockBlocked, displayNameRetriever.obtainUserDisplayName(currentTenantEbo.userOid,this.did, "A1240"));
        }
        // Button texts and listeners are given in the same order: cancel first, unblock second.
        final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, fullContent);

        dialog.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_unblock)});
        dialog.setButtonListeners(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                },
                //確定
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // currentTenantEbo is read when unblock is clicked, so it is the row that
                        // opened this dialog.
                        dialog.dismiss();

                        TenantExtUnblockTenantUserArgData unBlockArg = new TenantExtUnblockTenantUserArgData();
                        unBlockArg.tid = tid;
                        unBlockArg.uid = currentTenantEbo.userEbo.uid;
                        new UnBlockTask(getActivity()).execute(unBlockArg);
                    }
                }
        );
        dialog.show();
    }

    private class UnBlockTask
            extends AccAsyncTask<TenantExtUnblockTenantUserArgData,Void,RestResult<Object>>
    {
        /**
         * Unlike LoadBlockListDataTask, this task keeps its progress display enabled.
         */
        public UnBlockTask(Context context)
        {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(TenantExtUnblockTenantUserArgData... args)
        {
            // Same tid as the list request, with the target user in the argument.
            return bdd744mRsc.unblockTenantUserSync(args[0], new Ids().tid(tid));
        }

        @Override
        protected void onPostExecute(RestResult<Object> webResult)
        {
            super.onPostExecute(webResult);
            // The row is removed only when the server accepted the unblock.
            if (null != webResult && webResult.isSuccess()) {
                RemoveItem();
            }
        }
    }

    /**
     * Removes the row that opened the dialog by equality and shows the empty hint if none remain.
     */
    private void RemoveItem() {

        list.remove(currentTenantEbo);
        if(0 == adapter.getCount()) {
            showEmptyPage(true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Set by the row callback just before the unblock dialog opens; read by the dialog and by
     * RemoveItem.
     */
    private GroupBlockListEbo currentTenantEbo;
    /**
     * Set while a context menu is built for an item-actions view and used when an item is chosen.
     */
    private BDD744M1BlockGroupMembersItemActions currentItemActions;
    private BDD744M1BlockGroupMembersItemView.ItemViewCallback itemViewCallback = new BDD744M1BlockGroupMembersItemView.ItemViewCallback() {

        @Override
        public void onUnBuddyClicked(int position, GroupBlockListEbo groupMemberEbo)
        {
            currentTenantEbo = groupMemberEbo;
            showUnBlockDialog();
        }

        @Override
        public void onPhotoClicked(GroupBlockListEbo tenantBlockListEbo)
        {
            // A preview opens only when the member has a photo URL.
            String imgUrl = tenantBlockListEbo.userEbo.photoUrl;
            if(null != imgUrl) {
                T3File imgFile = new T3File();
                imgFile.url = imgUrl;
                ImagePreviewUtils.openImagePreview(imgFile, getActivity(), false);
            }
        }

        @Override
        public void onLongClicked(int position, View view) {
            // The view is registered only while its menu opens, so onCreateContextMenu runs for
            // this view alone and no other long press opens a menu.
            registerForContextMenu(view);
            getActivity().openContextMenu(view);
            unregisterForContextMenu(view);
        }

    };

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    //################# Context Menu #####################

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the layout to a subclass, whose onCreateView falls back to
        // inflating its own.
        return null;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if(v instanceof BDD744M1BlockGroupMembersItemView) {
            BDD744M1BlockGroupMembersItemView itemView = (BDD744M1BlockGroupMembersItemView) v;
            // The menu header shows the blocked member's display name.
            menu.setHeaderTitle(displayNameRetriever.obtainUserDisplayName(itemView.getBlockListEbo().userOid, this.did, "A1238"));
        }
        if(v instanceof BDD744M1BlockGroupMembersItemActions) {
            currentItemActions = (BDD744M1BlockGroupMembersItemActions) v;
            Map<BDD744M1BlockGroupMembersItemView.Action, Boolean> actVisibilities = ((BDD744M1BlockGroupMembersItemActions) v).getActionVisibility();
            // Only actions mapped to true get an entry, each using its id as both item id and
            // order.
            for(BDD744M1BlockGroupMembersItemView.Action act : actVisibilities.keySet()) {
                if(actVisibilities.get(act)) {
                    menu.add(Menu.NONE, act.getId(), act.getId(),act.getTextRes());
                }
            }
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if(currentItemActions != null) {
            // parseId gives null for an id that is no known action, which is then ignored.
            BDD744M1BlockGroupMembersItemView.Action act = BDD744M1BlockGroupMembersItemView.Action.parseId(item.getItemId());
            if(act != null) {
                switch (act) {
                    case UnBuddy:
                        currentItemActions.onUnBuddyClick();
                        break;
                    default:
                        break;
                }
            }
        }
        // Reports every item as handled, including ones not acted on.
        return true;
    }

}
