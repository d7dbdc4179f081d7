/*
 * Lists the admins of group gTid in a pull-to-refresh list and sends changeOwnerAsync for the
 * member the user confirms. initViews sets the action bar, requests page 0 through
 * listAdminsAsync, installs the adapter and registers a receiver that redraws rows when profile or
 * buddy caches change. Each successful response reaches updateData, which replaces or appends to
 * mDataList according to the isClean flag set by the last refreshData. Tapping a row opens a
 * confirmation dialog whose success path marks the cached group's user type as Admin and
 * broadcasts it; tapping the photo opens the member view.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtChangeOwnerArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListAdminsArgData;
import com.belvalia.bdd.api.android.resource.BDD711MRsc;
import com.belvalia.bdd.api.android.resource.BDD726MRsc;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom711MFragment extends Fragment {

    private Logger logger = LoggerFactory.getLogger(BDDCustom711MFragment.class);
    @ViewById(android.R.id.list)
    protected PDRListView mPDRListView;
    private MAdapter mAdapter;
    @ViewById(android.R.id.empty)
    protected SimpleEmptyPageHintView emptyPage;
    @FragmentArg
    protected String gTid;
    protected String did;
    @Bean
    protected GroupDao groupDao;
    /**
     * Rows shown by MAdapter; cleared on a refresh and appended to on a page load.
     */
    private List<TenantMember> mDataList = new ArrayList();
    /**
     * Zero-based page index; isClean tells updateData whether to replace or append, and mTotalPage
     * comes from the latest response.
     */
    private int currentPage = 0;
    private boolean isClean = true;
    private int mTotalPage = 0;

    @AfterViews
    protected void initViews() {
        // set Title
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_711m_1_header_changeOwner);
            actionBar.setSubtitle(this.groupDao.getTenantName(gTid));
        }

        // The request is made before the adapter is set, while updateData, which uses mAdapter,
        // runs only from the request's callback.
        refreshData(true, currentPage);
        initListView();

        // Listens for three cache actions; the matching unregister is in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(this.getActivity(), cacheUpdatedActionReceiver
                , "ACTION_updateGlobalUserProfile"
                , "ACTION_updateUserProfile"
                , "ACTION_updateBuddy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(this.getActivity(), cacheUpdatedActionReceiver);
    }

    private void initListView()
    {
        // set adapter
        mAdapter = new MAdapter();
        mPDRListView.setAdapter(mAdapter);
        mPDRListView.setPDRListViewListener(pdrListViewListener);
        // Load-more stays off until updateData sees that more pages exist.
        mPDRListView.setEnableLoadMore(false);
    }

    private PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener(){
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 0 and replaces the list instead of appending.
            currentPage = 0;
            refreshData(true, currentPage);
        }

        @Override
        public void onLoadMore() {
            // Example: with mTotalPage 3, pages 1 and 2 are requested; when currentPage reaches 3
            // the spinner is stopped and no request is made.
            currentPage++;
            if(currentPage <= mTotalPage -1)
                refreshData(false, currentPage);
            else
                mPDRListView.stopLoadMore();
        }
    };

    private void refreshData(boolean _isClean, int page)
    {
        this.isClean = _isClean;
        TenantUserMapExtListAdminsArgData getOwnerArgData = new TenantUserMapExtListAdminsArgData();
        getOwnerArgData.tid = gTid;
        getOwnerArgData.page = page;
        // Up to 200 admins are fetched per request.
        getOwnerArgData.pageSize = 200;

        // Only the success path is handled here; updateData receives the page.
        RestRscHolder.getObjectMap(BDD726MRsc.class).listAdminsAsync(getOwnerArgData, new Ids().did(this.did), new LongTermApiCallback<Page<TenantMember>>(this) {
            @Override
            public void onSuccess(RestResult<Page<TenantMember>> result) {
                updateData(result);
            }
        });
    }

    private class MAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return mDataList.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty.
            return mDataList.size() > 0 ? mDataList.get(position) : null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_list_member_items, parent, false);
            }
            final RoundedImageView photoView = (RoundedImageView) convertView.findViewById(R.id.photo);
            TextView nameView = (TextView)  convertView.findViewById(R.id.member_item_name);

            View bdd_711m_button = convertView.findViewById(R.id.bdd_select_button);
            // The select button is hidden on every row; this list uses row taps instead.
            bdd_711m_button.setVisibility(View.GONE);

            // With no data the recycled or new row is returned without a name, photo or listeners.
            if(mDataList == null || mDataList.size() <= 0){
                return convertView;
            }

            TenantMember item = mDataList.get(position);

            if(item != null){
                // Rows are labelled by uid, and the hand-over dialog names the member by uid too.
                nameView.setText(DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(gTid, item.uid, "A1243"));

                BDDImageLoader.loadPhoto(photoView, new MemberPhotoSource(item.uid, gTid, ImageSizeEnum.Tiny));
                // The member is stored as tag on both the row and the photo so the shared
                // listeners can recover it.
                convertView.setTag(item);
                photoView.setTag(item);
                photoView.setOnClickListener(mPhotoOnClick);
                convertView.setOnClickListener(mHandOverOnClick);
            }

            return convertView;
        }
    }

    /**
     * One listener shared by all rows; it reads the member back from the row's tag.
     */
    private View.OnClickListener mHandOverOnClick = (View view) -> showHandOverDialog((TenantMember)view.getTag());


    private View.OnClickListener mPhotoOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TenantMember item = (TenantMember) view.getTag();
            // Opens the member view for the tapped member's uid within this group.
            MemberViewStarter.start(requireActivity(), did, gTid, item.uid, null);
        }
    };

    private void showHandOverDialog(final TenantMember member)
    {
        // The message embeds the member's display name through the string resource's format
        // argument.
        final DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null
                , getString(R.string.bdd_711m_1_ppContent_changeOwner, DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(gTid, member.uid, "A1072")));

        messageDialog.setButtonText(new CharSequence[] { getString(R.string.bdd_system_common_btn_cancel)
                , getString(R.string.bdd_711m_1_btn_change)});

        // First listener cancels; the second dismisses the dialog before starting the ownership
        // change.
        messageDialog.setButtonListeners(
                (view) -> messageDialog.dismiss(),
                (view) -> {
                    messageDialog.dismiss();
                    doHandOver(member);
                });
        messageDialog.show();
    }

    protected void updateData(RestResult<Page<TenantMember>> result)
    {
        // Example: totalPages 1 and currentPage 0 gives 0 >= 0, so load-more is off; totalPages 3
        // and currentPage 0 turns it on.
        mTotalPage = result.getEntity().getTotalPages();
        if(currentPage >= mTotalPage -1)
            mPDRListView.setEnableLoadMore(false);
        else
            mPDRListView.setEnableLoadMore(true);

        // The flag is the one set by the most recent refreshData, so overlapping requests apply
        // whichever mode was set last.
        if(isClean){
            mDataList.clear();
            mDataList.addAll(result.getEntity().getList());
        }
        else{
            mDataList.addAll(result.getEntity().getList());
        }


        // An empty result hides the list and shows the hint instead.
        if(mDataList.size() == 0){
            mPDRListView.setVisibility(View.GONE);
            showEmptyPage(true);
        } else {
            mPDRListView.setVisibility(View.VISIBLE);
            showEmptyPage(false);
        }

        mAdapter.notifyDataSetChanged();
        // Both indicators are stopped, whichever one triggered the request.
        mPDRListView.stopRefresh();
        mPDRListView.stopLoadMore();
    }

    private void showEmptyPage(boolean flag){
        if(flag){
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdd_711m_1_empPageContent_changeOwner);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    private void setSelfToAdmin()
    {
        // Returns null when the group is not cached, in which case nothing is updated or
        // broadcast.
        final Group group = groupDao.queryGroup(this.gTid);

        if(group!=null)
        {
            group.setGroupUserType(TenantUserTypeEnum.Admin);
            try {
                groupDao.update(group);
                // The broadcast follows the update inside the try, so an SQLException skips it and
                // is only logged.
                CacheUpdatedActionHelper.broadcastGroupUpdate(this.requireContext(), CacheUpdatedActionHelper.nextBroadcastId(requireContext()), group.tid
                        , 1, 1);
            } catch (SQLException e) {
                logger.warn("", e);
            }
        }

    }
    private void doHandOver(TenantMember member){
        TenantUserMapExtChangeOwnerArgData changeOwnerArgData = new TenantUserMapExtChangeOwnerArgData();
        changeOwnerArgData.tid = gTid;
        changeOwnerArgData.uid = member.uid;

        Ids ids = new Ids().did(this.did);

        // On success only the local cache is changed; the displayed list is not reloaded.
        RestRscHolder.getObjectMap(BDD711MRsc.class).changeOwnerAsync(changeOwnerArgData, ids, new LongTermApiCallback<TenantUserMapEbo>(this) {
            @Override
            public void onSuccess(RestResult<TenantUserMapEbo> result) {
                setSelfToAdmin();
            }
        });
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent)
        {
            // mAdapter is null until initListView runs, so a broadcast arriving earlier does
            // nothing.
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    };
}
