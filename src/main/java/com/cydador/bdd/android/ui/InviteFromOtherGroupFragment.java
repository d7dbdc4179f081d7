/*
 * Abstract dialog fragment that lists the groups groupDao returns for tid and did, sorted by name,
 * so that one can be picked as the source for inviting members into group tid. Subclasses must set
 * mListView, emptyPage, groupDao and tid and then call init. init attaches the adapter and starts
 * a background query, and the result fills the adapter on the main thread. Tapping a row passes
 * tid, the tapped group's tid and did to startInviteFromOtherGroupPickPage, which subclasses
 * implement.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class InviteFromOtherGroupFragment extends AmaDialogFragment implements AdapterView.OnItemClickListener {
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Lets the host activity adjust the same menu after the fragment has done so.
        getActivity().onPrepareOptionsMenu(menu);
    }

    protected void homeSelected() {
        getActivity().onBackPressed();
    }

    protected void doneSelected() {
        SkyMobileConstant.startGlobalHome(getActivity());
    }

    protected ListView mListView;
    protected String tid, did;
    protected SimpleEmptyPageHintView emptyPage;
    protected InviteFromOtherGroupAdapter mAdapter;
    protected GroupDao groupDao;

    public InviteFromOtherGroupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // did falls back to the current domain id when it is not already set, so the group query
        // has a domain.
        if (StringUtil.isEmpty(did)) {
            did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
        }
        setHasOptionsMenu(true);
    }

    /**
     * Requires mListView and groupDao to be set. The adapter is created before the load so the
     * result has somewhere to go.
     */
    protected void init() {
        // Initialize ListView Adapter
        mAdapter = new InviteFromOtherGroupAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        requestGroupsByUserOid();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against clicks that arrive before data is loaded or fall outside the adapter's
        // range.
        if (null != mAdapter && position < mAdapter.getCount() && null != mAdapter.getItem(position)) {
            String fromTid = ((Group) mAdapter.getItem(position)).tid;
            startInviteFromOtherGroupPickPage(getActivity(), tid, fromTid, did);
        }
    }

    public abstract void startInviteFromOtherGroupPickPage(Context context, String inviteToTid, String inviteFromTid, String did);

    private final Comparator<Group> comparator = new Comparator<Group>() {
        @Override
        public int compare(Group lhs, Group rhs) {
            return ComparisonUtils.compareAlphabetically(lhs.tenantName, rhs.tenantName);
        }
    };

    /**
     * Reads did at call time, so did must be set before init runs.
     */
    protected void requestGroupsByUserOid() {
        LoadGroupsTask loadGroupTask = new LoadGroupsTask(getActivity(), did);
        loadGroupTask.execute();
        manageAsyncTask(loadGroupTask);
    }

    private class LoadGroupsTask extends AccAsyncTask<Void, Void, List<Group>> {
        String currentDid;

        LoadGroupsTask(Context context, String currentDid) {
            super(context);
            this.setShowProgress(false);
            this.currentDid = currentDid;
        }

        @Override
        protected List<Group> doInBackground(Void... params) {
            try {
                // On SQLException the task is cancelled through cancelOnException and null is
                // returned.
                return groupDao.queryAllGroupExceptDomainGroupAndCurrentGroup(tid, currentDid);
            } catch (SQLException e) {
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Group> tenantEbos) {
            super.onPostExecute(tenantEbos);
            // Without an empty-page view the result is dropped and the list stays empty.
            if (emptyPage == null) {
                return;
            }
            // INVISIBLE keeps the hint's layout space when groups exist.
            emptyPage.setVisibility(tenantEbos.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            // An empty result leaves any earlier adapter data in place.
            if (tenantEbos.size() == 0) {
                return;
            }
            // Sorts in place by tenantName; the adapter then keeps this same list object.
            Collections.sort(tenantEbos, comparator);
            mAdapter.setTenantEboList(tenantEbos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class InviteFromOtherGroupAdapter extends BaseAdapter {

        private List<Group> mTenantEboList;
        private LayoutInflater mInflater;

        InviteFromOtherGroupAdapter() {
            mInflater = LayoutInflater.from(getActivity());
        }

        void setTenantEboList(List<Group> groups) {
            this.mTenantEboList = groups;
        }

        @Override
        public int getCount() {
            return mTenantEboList == null ? 0 : mTenantEboList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTenantEboList == null ? null : mTenantEboList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses Group.hashCode as the row id, or -1 when no list is set.
            return mTenantEboList == null ? -1 : mTenantEboList.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Group group = (Group) getItem(position);

            // Reuses recycled rows; the child views are looked up again on every call.
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.invite_from_other_group_list_item, parent, false);
            }
            RoundedImageView photoImage = (RoundedImageView) convertView.findViewById(R.id.group_list_item_iv_photo);
            TextView toGroupName = (TextView) convertView.findViewById(R.id.group_name);

            // A null tiny photo URL is passed as an empty string.
            BDDImageLoader.loadPhoto(photoImage, new GroupPhotoUrlSource(StringUtil.nullToEmpty(group.getPhotoTinyUrl())));
            toGroupName.setText(group.tenantName);
            return convertView;
        }
    }
}
