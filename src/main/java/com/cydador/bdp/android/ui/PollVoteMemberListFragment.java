/*
 * A fragment that lists the members recorded against one poll option in the group identified by
 * tid. initViews attaches a MemberListAdapter to mMemberListView and registers a cache-update
 * receiver. onResume starts a MemberListTask, which calls the BDP600MRsc REST resource off the
 * main thread. In onPostExecute it hands the list to the adapter and sets the action-bar title,
 * subtitle and empty-page hint. The receiver and onResume otherwise only call
 * notifyDataSetChanged, which makes each PollVoteMemberListItem rebind its name and photo.
 */
package com.cydador.bdp.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdp.android.data.OptionListVotedMemberArgData;
import com.cydador.bdp.android.data.OptionUserMapEbo;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PollVoteMemberListFragment extends AmaFragment<AmaActivity> {

    private static final Logger logger = LoggerFactory.getLogger(PollVoteMemberListFragment.class);

    protected GroupDao groupDao;

    protected String tid;
    /**
     * Option whose members are fetched; -1 selects a separate title format in onPostExecute and
     * leaves the empty page untouched.
     */
    protected int optionId;

    protected ListView mMemberListView;
    protected MemberListAdapter mMemberListAdapter;


    private MemberListTask mMemberListTask;

    protected SimpleEmptyPageHintView emptyPage;

    private boolean isSearchMode = false;

    public void initViews() {
        getActivity().getActionBar().setTitle("");
        // initViews must run before the task finishes, because onPostExecute calls
        // mMemberListAdapter.setData without a null check.
        this.mMemberListAdapter = new MemberListAdapter();
        mMemberListView.setAdapter(mMemberListAdapter);
        mMemberListView.setClickable(false);
        registerCacheUpdatedActionReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume rebinds the visible rows, so names and photos that changed
        // while paused are picked up.
        if (this.mMemberListAdapter != null) {
            this.mMemberListAdapter.notifyDataSetChanged();
        }
        // mMemberListTask is assigned only here and never set back to null, so the fetch runs once
        // per fragment instance; later resumes get only the adapter refresh above.
        if (this.mMemberListTask == null) {
            this.mMemberListTask = new MemberListTask(this.getActivity());
            this.mMemberListTask.execute();
        } else {
            logger.debug("PostListTask is still running");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the receiver does not outlive the fragment.
        unregisterCacheUpdatedActionReceiver();
    }

    private class MemberListTask extends AccAsyncTask<Void, Void, SkyListWrapper<OptionUserMapEbo>> {

        public MemberListTask(Context context) {
            super(context);
        }

        @Override
        protected SkyListWrapper<OptionUserMapEbo> doInBackground(Void... params) {
            // The request carries the fragment's tid in Ids and optionId as optionOid; the
            // response entity is cast to the raw wrapper type.
            Ids ids = new Ids().tid(tid);
            OptionListVotedMemberArgData argData = new OptionListVotedMemberArgData();
            argData.optionOid = optionId;
            return (SkyListWrapper) RestRscHolder.getObjectMap(BDP600MRsc.class).listVotedMemberSync(argData, ids)
                    .getEntity();
        }

        @Override
        protected void onPostExecute(SkyListWrapper<OptionUserMapEbo> result) {
            super.onPostExecute(result);
            if (!isSearchMode) {
                // A null result leaves the list, title and empty page as they were.
                if (result != null) {
                    mMemberListAdapter.setData(result);
                    int listSize = result.getList().size();
                    // Example: 4 rows with optionId -1 give the count "4" followed by the resource
                    // text. For any other option, the count is formatted into the voted header,
                    // and 0 rows also show the empty-page hint.
                    if (optionId == -1) {
                        getActivity().getActionBar().setTitle(listSize + getString(R.string.bdp_600m_2_filterMenu_notVoted));
                    } else {
                        getActivity().getActionBar().setTitle(getString(R.string.bdp_600m_6_header_voted, listSize));
                        if (listSize == 0) {
                            showEmptyPage(true);
                        } else {
                            showEmptyPage(false);
                        }
                    }
                    // The subtitle is the tenant name that groupDao resolves for tid.
                    getActivity().getActionBar().setSubtitle(groupDao.getTenantName(tid));
                }
            }
        }
    }

    private void showEmptyPage(boolean flag) {
        if (flag) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdp_600m_6_empPageContent_voted);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    private class MemberListAdapter extends BaseAdapter {

        private List<OptionUserMapEbo> mList = new ArrayList<OptionUserMapEbo>();

        protected void setData(SkyListWrapper<OptionUserMapEbo> wrapper) {
            // Replaces the current rows with the wrapper's list and redraws the list view.
            this.mList = wrapper.getList();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the row's pollOid, or -1 when the row or that field is null.
            if (mList.get(position) != null && mList.get(position).pollOid != null)
                return mList.get(position).pollOid;
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // tid is set only when a row view is created; every row here shares the fragment's
            // tid, so a recycled view keeps it and only needs setData.
            if (convertView == null) {
                convertView = PollVoteMemberListItem_.build(getActivity());
                ((PollVoteMemberListItem) convertView).setTid(tid);
            }
            PollVoteMemberListItem itemView = (PollVoteMemberListItem) convertView;

            itemView.setData((OptionUserMapEbo) getItem(position));
            return convertView;
        }
    }

    private void registerCacheUpdatedActionReceiver() {
        // Any of these three cache-update actions triggers a full adapter refresh.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy");
    }

    private void unregisterCacheUpdatedActionReceiver() {
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mMemberListAdapter != null) {
                mMemberListAdapter.notifyDataSetChanged();
            }
        }
    };
}
