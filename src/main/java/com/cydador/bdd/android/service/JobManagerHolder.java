/*
 * Keeps one MonitorJobManager per name for the current user, creating each on first request and
 * registering itself as its observer. State changes reported by the managers are logged on a
 * dedicated handler thread, off the thread that reported them. consturctor must run before
 * anything else, since it creates that thread and the network helper shared by every manager. bind
 * defers start until the chat service reports it is initialized.
 */
package com.cydador.bdd.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.job.MonitorJobManager;
import com.cydador.bdd.android.job.MultiNetworkUtilImpl;
import com.ralvovo.ama.CoreApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobManagerHolder implements Observer {
    private static final Logger logger = LoggerFactory.getLogger(JobManagerHolder.class);

    BuddyAccountManager bam;

    private HandlerThread mHandlerThread;
    private Handler handler;

    private MultiNetworkUtilImpl networkUtil;

    private Map<String, MonitorJobManager> jobManagerMap = new HashMap<>();

    Context context;

    private ChatEventUtils.GlobalEventBroadcastReceiver chatEventReceiver;

    /**
     * Called once after context is set; without it handler and networkUtil stay null.
     */
    void consturctor() {
        mHandlerThread = new HandlerThread("JobManagerHolder.HandlerThread");
        mHandlerThread.start();
        // Handler for logging job manager changes off the calling thread
        handler = new Handler(mHandlerThread.getLooper());

        networkUtil = new MultiNetworkUtilImpl(context);
    }

    public NetworkUtil getNetworkUtil() {
        return networkUtil;
    }

    /**
     * Get the JobManager with assigned id.
     *
     * @param name the "id" of MonitorJobManager
     */
    public synchronized MonitorJobManager getOrCreateJobManager(final String name) {
        // Synchronized so two threads asking for the same new name cannot both create a manager;
        // later calls return the cached one.
        if(!jobManagerMap.containsKey(name)) {
            // Create monitorJobManager
            MonitorJobManager monitorJobManager = createMonitorJobManager(name);
            logger.debug(String.format("JobManager [%s] created", name));

            // Add Observer
            monitorJobManager.addObserver(this);
            jobManagerMap.put(name, monitorJobManager);
        }

        return jobManagerMap.get(name);
    }

    public MonitorJobManager getCacheJobManager() {
        return getOrCreateJobManager(createId("cache"));
    }

    public synchronized MonitorJobManager getFetchJobManager() {
        return getOrCreateJobManager(createId("fetch"));
    }

    /**
     * Ties the manager to the logged-in user, so a different user gets separate managers; for
     * example, tag cache with uid 42 gives cache_jobManager_42.
     */
    private String createId(final String idTag) {
        return idTag + "_jobManager_" + bam.getUid();
    }

    private MonitorJobManager createMonitorJobManager(final String name) {
        MonitorJobManager monitorJobManager = new MonitorJobManager(context, name, networkUtil);
        return monitorJobManager;
    }

    @Override
    public void update(final Observable o, final Object data) {
        // Posting keeps the reporting manager's thread from doing the formatting and logging; the
        // manager's state is read when the runnable runs, not when notified.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(o instanceof MonitorJobManager) {
                    MonitorJobManager jobManager = (MonitorJobManager) o;
                    logger.debug(String.format("%s change: [state: %s]", jobManager.getId(), jobManager.state()));
                } else {
                    logger.debug(String.format("%s change: [data: %s ]", o, data));
                }
            }
        });
    }

    /**
     * Creates the cache and fetch managers if needed and starts them in that order.
     */
    public void start() {
        getCacheJobManager().start();
        getFetchJobManager().start();
    }

    public void bind(final CoreApplication coreApplication) {
        // The receiver starts both managers once, then unregisters itself so later initialization
        // events do not start them again; with a null application it stays registered.
        chatEventReceiver = (new ChatEventUtils.GlobalEventBroadcastReceiver() {

            @Override
            public void onServiceInitialized() {
                logger.debug("start from chat service Initialized");
                JobManagerHolder.this.start();

                if(coreApplication != null) {
                    ChatEventUtils.unregisterReceiver(coreApplication, chatEventReceiver);
                }
            }
        });
        ChatEventUtils.registerGlobalEventReceiver(coreApplication, chatEventReceiver);
    }

    /**
     * Logs only added jobs; the other callbacks do nothing.
     */
    static class DefaultJobManagerCallback implements JobManagerCallback {

        @Override
        public void onJobAdded(final Job job) {
            logger.debug("onJobAdded: " + job.toString());
        }

        @Override
        public void onJobRun(final Job job, final int resultCode) {
        }

        @Override
        public void onJobCancelled(final Job job, final boolean byCancelRequest, final Throwable throwable) {
        }

        @Override
        public void onDone(final Job job) {
        }

        @Override
        public void onAfterJobRun(final Job job, final int resultCode) {
        }
    }

}
