/*
 * Shows a paged log list for one item, loads pages through a background REST task, and redraws
 * rows when user profiles change. afterViews and onRefresh request a first page with an empty
 * cursor and replace the list, while onLoadMore passes the last row's logUuid as the cursor and
 * appends. Each ListServiceLogTask fetches a page, sets the list's refresh and load-more state in
 * onPostExecute, and then hands the rows to syncDataToUi. The shared KeyData object holds the
 * item's tid and gets the cursor written into it before each request.
 */
package com.cydador.bdt.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ItemLogEbo;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.resource.BDD864MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BDDServiceLogFragment extends AmaFragment implements
    PDRListView.IPDRListViewListener {

    /**
     * Must be set before afterViews runs; its tid scopes every request and every row, and
     * getKeyData overwrites its uuid for each request.
     */
    protected KeyData KeyData;

    protected PDRListView logListView;

    protected LinearLayout emptyView;

    protected ImageView emptyImage;

    protected TextView emptyDesc;

    private LogListAdapter mAdapter;

    /**
     * Starts true. It is set when a request is made and set again by the finishing task, and
     * syncDataToUi reads it to choose between replacing and appending.
     */
    private boolean isClean = true;


    /**
     * The profile receiver is registered before the first load, so name changes that arrive during
     * loading still redraw the rows; onDestroy unregisters it.
     */
    protected void afterViews() {

        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateUserProfile");

        getActivity().getActionBar().setTitle(getString(R.string.bdd_system_common_btn_log));
        initList();
        logListView.showRefresh();
        loadLogs("", true);
    }

    @Override
    public void onRefresh() {
        loadLogs("", true);
    }

    @Override
    public void onLoadMore() {
        // With an empty adapter getLastUUID returns null, so this request goes out with a null
        // cursor rather than "".
        loadLogs(mAdapter.getLastUUID(), false);
    }

    private void initList() {
        mAdapter = new LogListAdapter();
        logListView.setPDRListViewListener(this);
        // The progress bar is looked up in the host activity rather than in this fragment's views,
        // so the activity layout must contain it.
        logListView.setCustomProgressBar((SmoothProgressBar) getActivity().findViewById(R.id.extra_722m2_bar));
        logListView.setAdapter(mAdapter);
    }

    /**
     * isClean is carried by each task, so overlapping requests each replace or append as they
     * were asked to.
     */
    private void loadLogs(String lastUuid,boolean isClean){
        this.isClean = isClean;
        ListServiceLogTask task = new ListServiceLogTask(getActivity());
        task.clean = isClean;
        // getKeyData writes the cursor into the shared KeyData and passes that same object to the
        // task.
        task.execute(getKeyData(lastUuid));
    }

    private class ListServiceLogTask extends AccAsyncTask<KeyData, Void, RestResult<SkyListWrapper<ItemLogEbo>> > {
        private boolean clean;

        public ListServiceLogTask(Context context) {
            super(context);
            setShowProgress(false);
        }

        @Override
        protected RestResult<SkyListWrapper<ItemLogEbo>> doInBackground(KeyData... keyDataList) {
            Ids ids= new Ids().tid(KeyData.tid);
            RestResult<SkyListWrapper<ItemLogEbo>> result = RestRscHolder.getObjectMap(BDD864MRsc.class)
                    .listItemLogSync( keyDataList[0],  ids);
            // A failed call is reported as null, which onPostExecute treats like an empty page:
            // the indicators stop and the list stays unchanged.
            if(result.isSuccess()){
                return result;
            }
          return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The fragment may be detached by the time the task ends, and in that case the views
            // are left alone.
            if(getActivity() == null)
                return;
            logListView.stopRefresh();
        }

        @Override
        protected void onPostExecute(
                RestResult<SkyListWrapper<ItemLogEbo>> result) {
            super.onPostExecute(result);
            if(getActivity() == null)
                return;
            // On a null or empty result the method stops the indicators and returns here.
            if(result == null || result.getEntity() == null || result.getEntity().list == null) {
                logListView.stopRefresh();
                return;
            }
            // The server's moreInfo flag decides whether reaching the bottom of the list may
            // trigger onLoadMore again.
            if(result.getEntity().getMoreInfo()){
                logListView.setEnableLoadMore(true);
            } else {
                logListView.setEnableLoadMore(false);
            }

            logListView.stopRefresh();
            // Restores the flag from this task, because a later loadLogs call may have changed it
            // while this request was running.
            BDDServiceLogFragment.this.isClean = clean;
            syncDataToUi(result.getEntity().getList());
        }
    };


    /**
     * For example, an empty load-more page keeps the list visible and appends nothing, while an
     * empty refresh hides the list behind the empty view.
     */
    protected void syncDataToUi(List<ItemLogEbo> serviceLogList) {
        // An empty page shows the empty view only when it replaces the whole list.
        if (serviceLogList.size() == 0 && isClean) {
            showEmptyPage(true);
        } else {
            showEmptyPage(false);
            if(isClean){
                mAdapter.replaceList(serviceLogList);
            }else{
                mAdapter.insertList(serviceLogList);
            }
        }
    }

    private void showEmptyPage(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            logListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            logListView.setVisibility(View.VISIBLE);
        }
    }

    private class LogListAdapter extends BaseAdapter {

        private List<ItemLogEbo> currentList = new ArrayList<ItemLogEbo>();

        /**
         * Appends to the current list in place and redraws.
         */
        private void insertList(List<ItemLogEbo> list) {
            this.currentList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Keeps the given list object itself, so later insertList calls add to that same list.
         */
        private void replaceList(List<ItemLogEbo> list) {
            this.currentList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return currentList.size();
        }

        @Override
        public Object getItem(int position) {
            return currentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given; only new rows go through build, which
            // inflates the layout and binds the views.
            BDDServiceLogItemView serviceLogItemView = (BDDServiceLogItemView) convertView;

            if (serviceLogItemView == null) {
                serviceLogItemView = BDDServiceLogItemView_.build(getActivity());
            }

            ItemLogEbo serviceLog = (ItemLogEbo) getItem(position);
            serviceLogItemView.initData(KeyData.tid,serviceLog);
            return serviceLogItemView;
        }

        /**
         * Returns the logUuid of the last loaded row, which serves as the load-more cursor, or
         * null when nothing is loaded.
         */
        protected String getLastUUID(){
            if(currentList != null && currentList.size() > 0)
                return currentList.get(getLastLogIndex()).logUuid;
            else
                return null;
        }

        private int getLastLogIndex(){
            return currentList.size() - 1;
        }
    }

    private KeyData getKeyData(String lastUuid){
        KeyData.uuid = lastUuid;
        return KeyData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in afterViews and is skipped once the fragment is no longer
        // attached.
        if (getActivity() != null && cacheUpdatedActionReceiver != null)
            CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Redraw the rows so updated user profiles are shown
            if (intent.getAction().equalsIgnoreCase("ACTION_updateUserProfile")) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

}
