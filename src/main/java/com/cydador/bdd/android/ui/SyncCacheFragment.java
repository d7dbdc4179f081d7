/*
 * Shows the current job log and the queue sizes of the fetch and cache job managers, with buttons
 * to run a full cache sync, trigger member-list fetching and clear the log. While the fragment is
 * resumed, a single-thread scheduler calls loadLogFromFile every 2 seconds. Each call reads the
 * whole log file and passes all its lines to update, which appends only lines the adapter lacks.
 * Whenever lines are added and the FlowController allows it, both job managers are then asked for
 * their status. inject must run before any refresh, and init must run only after the view fields
 * are bound.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.job.JobApi;
import com.cydador.bdd.android.job.MonitorJobManager;
import com.cydador.bdd.android.service.JobManagerHolder;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.cache.CacheManager;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.LogManager;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncCacheFragment extends AmaFragment<SingleFragmentActivity>
{
    private static final Logger logger = LoggerFactory.getLogger(SyncCacheFragment.class);

    protected CoreApplication app;

    protected JobManagerHolder jobManagerHolder;

    protected JobApi jobApi;

    protected SkyMobileSetting setting;

    protected CacheManager cacheManager;

    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    protected TextView fetchQueueSizeTv;

    protected TextView cacheQueueSizeTv;

    protected ToggleButton autoScrollBtn;

    protected RecyclerView recyclerView;

    private ScheduledExecutorService scheduledExecutorService;

    private MonitorJobManager fetchJobManager;

    private MonitorJobManager cacheJobManager;

    private MyAdapter adapter;

    /**
     * Declared above flowController so it already holds 1000 when the controller is built.
     * Changing it later does not reach the controller.
     */
    private int timeout = 1000;

    private final FlowController flowController = new FlowController(timeout);

    /**
     * Checked by each scheduled run, so a tick that fires after onPause skips the file read.
     */
    private boolean isShutdown = false;

    /**
     * Mirrors the auto-scroll toggle and decides whether update scrolls to the newest line.
     */
    private boolean enableScroll = true;

    /**
     * requestRefresh dereferences both managers, so this must run before the first refresh.
     */
    protected void inject() {
        fetchJobManager = jobManagerHolder.getFetchJobManager();
        cacheJobManager = jobManagerHolder.getCacheJobManager();
    }

    protected void init() {
        UiUtils.setTitle(getActivity(), R.string.bdd_706m_6_listItem_cacheSync);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short list anchored to the bottom, where the newest lines
        // are appended.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter is still empty here, so this scrolls to position 0.
        recyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount());

        // Takes the toggle's initial state, then the listener keeps the flag in step with it.
        enableScroll = autoScrollBtn.isChecked();
        autoScrollBtn.setOnCheckedChangeListener((button, isChecked) -> enableScroll = isChecked);
    }

    protected void onClickSyncCacheBtn() {
        SyncCacheTask task = new SyncCacheTask(getActivity());
        task.execute();

        manageAsyncTask(task);
    }

    protected void onClickSyncMemberBtn() {
        // trigger member list fetching job
        jobApi.fetchAllMemberList("CacheSync", setting.getCurrentDomainId());
    }

    protected void onClickCleanLogBtn() {
        // The file and the adapter are both cleared. If only the adapter were cleared, the next
        // tick would reread the file and show every line again.
        clearFileContents();
        adapter.clear();
    }

    private void clearFileContents() {
        LogManager.INSTANCE.clearJobLogs();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (scheduledExecutorService != null) {
            // shutdown stops new runs from being scheduled; isShutdown also turns a run that is
            // already starting into a no-op.
            scheduledExecutorService.shutdown();
            isShutdown = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logger.debug("onResume() called()");

        // A fresh, empty adapter on every resume means the next tick reloads the entire file.
        // swapAdapter with true also drops the old recycled views.
        adapter = new MyAdapter();
        recyclerView.swapAdapter(adapter, true);
        isShutdown = false;
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Initial delay 0 and period 2 s, so the first load happens right away and then repeats
        // until onPause.
        scheduledExecutorService.scheduleAtFixedRate(() -> {
            if (!isShutdown) {
                loadLogFromFile();
            }
        }, 0, 2, TimeUnit.SECONDS);

        logger.debug("onResume() finished");
    }

    protected void loadLogFromFile() {
        ArrayList<String> logs = new ArrayList<>();
        File jobLogFile;
        try {
            jobLogFile = LogManager.INSTANCE.getCurrentJobLogFile();
        } catch (IOException ex) {
            // An IOException from the lookup, or a missing file, ends this tick quietly; the next
            // tick tries again.
            return;
        }
        if (!jobLogFile.exists()) {
            return;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(jobLogFile)));

            String line;
            while ((line = br.readLine()) != null) {
                // Lines whose text is literally "null" are skipped.
                if (line.equals("null")) {
                    continue;
                }

                // The newline is kept on each entry, so deduplication in the adapter compares
                // strings in the same form every tick.
                line += "\n";
                logs.add(line);
            }

            // The full list goes to update each time; filtering out lines already shown happens in
            // MyAdapter.add.
            update(logs);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();

                } catch (IOException ignored) {
                }
            }
        }

    }

    protected void update(ArrayList<String> logs) {
        // Called asynchronously, so it returns without effect once the activity is gone or
        // finishing.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // Queue sizes are refreshed and the list scrolled only when at least one new line was
        // appended.
        if (adapter.add(logs)) {
            requestRefresh();

            if (enableScroll) {
                // add returned true, so the count is at least 1 and the last index is never
                // negative.
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    private void requestRefresh() {
        // When control() returns true, this refresh is skipped entirely.
        if (flowController.control()) {
            return;
        }

        // Blocks the calling thread until both managers have reported through their callbacks.
        // Slot 0 holds the fetch status and slot 1 the cache status, the order update relies on.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        MonitorJobManager.Status[] statuses = new MonitorJobManager.Status[2];
        fetchJobManager.printStatusMessage((status) -> {
            statuses[0] = status;
            countDownLatch.countDown();
        });

        cacheJobManager.printStatusMessage((status) -> {
            statuses[1] = status;
            countDownLatch.countDown();
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        update(statuses);
    }

    protected void update(MonitorJobManager.Status[] result) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // Index 0 is the fetch manager and index 1 the cache manager, matching how requestRefresh
        // fills the array.
        fetchQueueSizeTv.setText(String.valueOf(result[0].count));
        cacheQueueSizeTv.setText(String.valueOf(result[1].count));
    }

    /**
     * Holds the displayed log lines in file order and renders each one as a plain TextView.
     */
    private class MyAdapter extends RecyclerView.Adapter
    {
        private ArrayList<String> logs;

        MyAdapter() {
            logs = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextColor(getResources().getColor(R.color.sync_cache_list_textColor));
            return new JobViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String line = logs.get(position);
            TextView viewItem = (TextView) holder.itemView;
            viewItem.setText(line);
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        /**
         * Removes every already-shown line from newLogs, which mutates the caller's collection,
         * then appends what remains. Example: with [A] shown and [A, B, A] passed in, both A's are
         * removed and only B is appended, so it returns true. Returns false for null, for empty
         * input, or when nothing new remains.
         */
        public boolean add(Collection<String> newLogs) {
            if (newLogs != null && !newLogs.isEmpty()) {
                newLogs.removeAll(logs);
            } else {
                return false;
            }

            if (!newLogs.isEmpty()) {
                int startIndex = logs.size();
                logs.addAll(newLogs);
                // The start index is the size before appending, so the insert notice covers
                // exactly the new rows.
                notifyItemRangeInserted(startIndex, newLogs.size());

                return true;
            } else {
                return false;
            }
        }

        public void clear() {
            // The count is read before clearing so the removal notice covers every former row.
            int count = logs.size();
            logs.clear();
            notifyItemRangeRemoved(0, count);
        }

        private class JobViewHolder extends RecyclerView.ViewHolder
        {
            JobViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Captures the current domain id on the calling thread, then runs a full cache sync in the
     * background. Any exception is swallowed and the task is cancelled, so onCancelled shows the
     * unsuccessful toast instead of the success toast in onPostExecute.
     */
    private class SyncCacheTask extends AccAsyncTask<Void, Void, Void>
    {
        private String currentDid;

        SyncCacheTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Read once before the background work starts, so the whole sync uses one domain id.
            currentDid = setting.getCurrentDomainId();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                cacheRevampUtil.fullCacheSync(currentDid,"Cache Sync", true);
            }catch (Exception e) {
                cancel(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_unsuccessful);
        }


    }
}
