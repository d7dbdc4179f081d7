/*
 * Runs event tasks for the logged-in user through one process-wide job queue, using a two-state
 * machine that is either stopped or started. The start, stop and addJob calls go to the current
 * state object. Entering the started state builds a new JobManager whose id includes the user's
 * id, reloads its cached queues and starts consuming. Entering the stopped state waits for
 * consumers to finish. JobManager callbacks track whether a job is running and push the pending
 * count to BlackBox, and handleException turns a failure into a retry constraint that callers read
 * afterwards.
 */
package com.cydador.acc.android.notification.event;

import android.content.Context;
import android.content.Intent;

import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.cydador.acc.android.service.BlackBox;
import com.cydador.acc.android.service.BlackBox_;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.job.DefaultQueueFactory;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventJobQueueManager {

    /**
     * Prefix of the JobManager id, so each user gets a separate queue; for example, a user oid of
     * 42 gives "event_42".
     */
    private static final String EVENT_JOB_QUEUE_ID = "event_";

    /**
     * Thrown by addJob while the queue is stopped. It is a non-static inner class, so it can only
     * be created with an enclosing manager instance.
     */
    public class EventQueueIllegalStateException extends Exception {

        public EventQueueIllegalStateException(String detailMessage) {
            super(detailMessage);
        }

    }

    private static final Logger logger = LoggerFactory.getLogger(EventJobQueueManager.class);

    /**
     * Batching kind that a finished job may report. When it is non-null, onEventJobFinished adds
     * the batched size to totalCount instead of 1.
     */
    static enum EventBatchType {
        CanBeBatched,
        CanBeReplaced,
        CanIgnoreOther
    }

    private static EventJobQueueManager _instance = null;
    /**
     * Per-event statistics keyed by event id. The map is static and unsynchronized, and it lasts
     * for the process, surviving stop/start cycles.
     */
    private static HashMap<Integer, EventRecord> eventRecordMap = new HashMap<>();

    /**
     * Adds one to the queue size that updateBlackBox reports while a job is in progress.
     */
    private boolean jobRunning = false;

    private JobManager jobManager;

    private CachedJobQueue persistentJobQueue;
    private CachedJobQueue nonPersistentJobQueue;

    private ChatEventUtils.GlobalEventBroadcastReceiver chatEventReceiver;
    /**
     * Written by exceptionHandler during handleException. It stays null if SkyServiceUtil invokes
     * none of the callbacks.
     */
    private RetryConstraint lastRetryConstraint;

    /**
     * Keeps BlackBox's queue size current. An added, done or cancelled job refreshes the count;
     * onJobRun only changes the running flag and does not refresh.
     */
    private JobManagerCallback jobManagerCallback = new JobManagerCallback() {

        @Override
        public void onJobAdded(Job job) {
            updateBlackBox();
        }

        @Override
        public void onJobRun(Job job, int result) {
            if(job instanceof EventTaskJob) {
                logger.debug("onJobRun(): " + ((EventTaskJob)job).getDescription());
            } else {
                logger.debug("onJobRun()");
            }
            // Marks a job in progress so updateBlackBox counts it; cleared on done or cancel, and
            // not set when the job will be retried.
            setJobRunning(result != RESULT_FAIL_WILL_RETRY);
        }

        @Override
        public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
            if(job instanceof EventTaskJob) {
                logger.debug("onJobCancelled(): " + ((EventTaskJob)job).getDescription());
            } else {
                logger.debug("onJobCancelled()");
            }

            setJobRunning(false);
            updateBlackBox();
        }

        @Override
        public void onDone(Job job) {
            if(job instanceof EventTaskJob) {
                logger.debug("onDone(): " + ((EventTaskJob)job).getDescription());
            } else {
                logger.debug("onDone()");
            }
            setJobRunning(false);
            updateBlackBox();
        }

        @Override
        public void onAfterJobRun(Job job, int resultCode) {
        }
    };

    /**
     * Maps each failure category to a retry decision. Network, maintenance and version-upgrade
     * failures retry, and every other category cancels.
     */
    private SkyServiceUtil.UtilCallback exceptionHandler = new SkyServiceUtil.UtilCallback() {

        @Override
        public void onSessionInvalid(RestException e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onVersionUpgrade(RestException e) {
            // Runs stop on its own thread, so this callback returns without waiting for consumers
            // to finish.
            EventJobQueueManager.getInstance().stopAsync();
            lastRetryConstraint = RetryConstraint.RETRY;
        }

        @Override
        public void onServerLogicException(RestException e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onServerRuntimeException(RestException e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onPermissionException(RestException e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onDomainOwnerLeaveException(RestException e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onSystemMaintenanceException(RestException e) {
            lastRetryConstraint = RetryConstraint.RETRY;
        }

        @Override
        public void onNonRestException(Exception e) {
            lastRetryConstraint = RetryConstraint.CANCEL;
        }

        @Override
        public void onNetworkException(RestException e) {
            lastRetryConstraint = RetryConstraint.RETRY;
        }
    };

    /**
     * Taken from the application singleton when the manager is constructed; blackBox and bam are
     * built from it.
     */
    private Context context = CoreApplication_.getInstance();

    protected BlackBox blackBox = BlackBox_.getInstance_(context);
    protected BuddyAccountManager bam = BuddyAccountManager_.getInstance_(context);

    private BaseQueueState startQueueState = new StartQueueState();
    private BaseQueueState stopQueueState = new StopQueueState();

    /**
     * Starts in the stopped state, so addJob throws until start succeeds.
     */
    private BaseQueueState currentState = stopQueueState;

    private EventJobQueueManager() {
    }

    /**
     * Lazy singleton. Because the method is synchronized, concurrent first calls create only one
     * instance.
     */
    public static synchronized EventJobQueueManager getInstance() {
        if (_instance != null) {
            return _instance;
        }

        _instance = new EventJobQueueManager();

        return _instance;
    }

    /**
     * Builds a JobManager with zero to one consumers, so at most one event job runs at a time. The
     * id changes with the logged-in user.
     */
    private synchronized void configureJobManager() {

        logger.debug("configureJobManager()");

        DefaultQueueFactory queueFactory = new DefaultQueueFactory();
        String id = EVENT_JOB_QUEUE_ID + bam.getUserOid();
        logger.info("Use id [" + id + "] for event job queue");
        Configuration.Builder configurationBuilder =  new Configuration.Builder(context)
                 .id(id).minConsumerCount(0)
                .maxConsumerCount(1)
                .loadFactor(1)
                .consumerKeepAlive(5)
                .queueFactory(queueFactory)
                .networkUtil(JobManagerHolder_.getInstance_(context).getNetworkUtil());

        // Destroys the previous manager before replacing it, so repeated starts do not leave two
        // managers consuming.
        if (jobManager != null) {
            jobManager.destroy();
        }
        jobManager = new JobManager(configurationBuilder.build());
        jobManager.addCallback(jobManagerCallback);


        // These fields point at the queues of the newest factory and are replaced on every
        // configure.
        persistentJobQueue = queueFactory.getPersistentJobQueue();
        nonPersistentJobQueue = queueFactory.getNonPersistentJobQueue();
    }

    private void configureCacheManager() {
        EventHandler_.getInstance_(context).refresh();
    }

    /**
     * Defers starting the queue until the chat service reports that it is initialized. The
     * receiver then unregisters itself so later broadcasts do not start the queue again. If
     * coreApplication is null, it is still passed to register, but unregister is skipped.
     */
    public void bind(final CoreApplication coreApplication) {
        chatEventReceiver = new ChatEventUtils.GlobalEventBroadcastReceiver() {

            @Override
            public void onServiceInitialized() {
                logger.debug("call EventJobQueueManager#start() from chat service Initialized");
                EventJobQueueManager.this.startAsync();
                if(coreApplication != null) {
                    ChatEventUtils.unregisterReceiver(coreApplication, this);
                }
            }
        };
        ChatEventUtils.registerGlobalEventReceiver(coreApplication, chatEventReceiver);
    }

    /**
     * Synchronized with stop, so state transitions never interleave. In the started state, this
     * only logs.
     */
    public synchronized void start() {
        currentState.start();
    }

    /**
     * Each call starts a new thread, so several async calls run in no guaranteed order, but they
     * are serialized by start's lock.
     */
    public void startAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                start();
            }
        }).start();
    }

    public synchronized void stop() {
        currentState.stop();
    }

    public void stopAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }).start();
    }

    /**
     * Sets currentState before running the new state's entry logic. A nested transition therefore
     * wins; for example, StartQueueState falling back to stopped leaves currentState as stopped.
     */
    private void enterState(BaseQueueState newState) {
        BaseQueueState oldState = currentState;
        currentState = newState;

        logger.debug("queue state transition: " + oldState + " => " + newState);
        newState.enterState();
    }

    /**
     * Only reloads queues that are DefaultQueueFactory.CachedJobQueue instances; other queue types
     * are left alone.
     */
    private void reloadAllJobsToMemory() {
        if (persistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
            DefaultQueueFactory.CachedJobQueue cachedJobQueue = (DefaultQueueFactory.CachedJobQueue) persistentJobQueue;
            cachedJobQueue.reload();
        }
        if (nonPersistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
            DefaultQueueFactory.CachedJobQueue cachedJobQueue = (DefaultQueueFactory.CachedJobQueue) nonPersistentJobQueue;
            cachedJobQueue.reload();
        }

    }

    private JobManager getJobManager() {
        return jobManager;
    }

    /**
     * Wraps the intent in an EventTaskJob. The current state then either enqueues it or throws.
     */
    public void addJob(Intent intent) throws EventQueueIllegalStateException {
        currentState.addJob(new EventTaskJob(new EventTaskJob.EventJobInfo(intent)));
    }

    public void addJob(NotifyData notifyData) throws EventQueueIllegalStateException {
        addJob(notifyData, false);
    }

    /**
     * The two-argument overload passes isFullRead as false.
     */
    public void addJob(NotifyData notifyData, boolean isFullRead) throws EventQueueIllegalStateException {
        currentState.addJob(new EventTaskJob(new EventTaskJob.EventJobInfo(notifyData, isFullRead)));
    }

    /**
     * Searches only the persistent queue; jobs in the non-persistent queue are never returned. The
     * result is a new list built from the returned set.
     */
    List<JobHolder> findEvents(String[] tags) {
        Constraint filter = getTagFilter(tags);
        Set<JobHolder> jobs = persistentJobQueue.findJobs(filter);
        return new ArrayList(jobs);
    }

    public void setJobRunning(boolean jobRunning) {
        this.jobRunning = jobRunning;
    }

    /**
     * Matches jobs carrying any one of the given tags. Each getTags call builds a fresh set from
     * the array.
     */
    private Constraint getTagFilter(final String... tags) {
        return new Constraint() {
            @Override
            public Set<String> getTags() {
                Set<String> filter = new HashSet<String>();
                filter.addAll(Arrays.asList(tags));
                return filter;
            }

            @Override
            public TagConstraint getTagConstraint() {
                return TagConstraint.ANY;
            }

            @Override
            public int getMaxNetworkType() {
                return 2;
            }

            @Override
            public long getNowInNs() {
                return Long.MAX_VALUE;
            }
        };
    }

    /**
     * Returns false if no JobManager was ever configured, meaning start never ran while a user was
     * logged in.
     */
    public boolean clearAll() {
        JobManager jobManager = getJobManager();

        if (jobManager != null) {
            jobManager.clear();
            return true;
        } else {
            logger.error("Job manager init failed on clearAll() method");
            return false;
        }
    }

    public CachedJobQueue getPersistentJobQueue() {
        return persistentJobQueue;
    }

    public CachedJobQueue getNonPersistentJobQueue() {
        return nonPersistentJobQueue;
    }

    /**
     * Does nothing until the first configure has created both queues.
     */
    private void updateBlackBox() {
        if(persistentJobQueue == null || nonPersistentJobQueue == null){
            return;
        }

        // The value stays -1 if counting throws, so BlackBox receives -1 as an error marker. For
        // example, 3 persistent jobs, 1 non-persistent job and a running job report 5.
        int queueSize = -1;
        try{
            queueSize = persistentJobQueue.count() + nonPersistentJobQueue.count();
            queueSize = queueSize + (jobRunning ? 1 : 0);
        }catch (Throwable e){
            logger.error("Got event queue size failed", e);
            e.printStackTrace();
        }

        logger.debug("Update black box, EventQueueSize:" + queueSize);
        blackBox.updateEventQueueSize(queueSize);
    }

    /**
     * Makes sure a record exists for the event. An existing record keeps its accumulated totals,
     * and a null id is ignored.
     */
    static void onEventJobStart(Integer eventId) {

        if(eventId == null) {
            return;
        }

        logger.debug("onEventJobStart");

        EventRecord eventRecord = eventRecordMap.get(eventId);
        if (eventRecord == null) {
            eventRecord = new EventRecord();
            eventRecord.eventId = eventId;
        }
        eventRecordMap.put(eventId, eventRecord);
    }

    /**
     * Updates stats only for ids first passed to onEventJobStart; otherwise it just warns. For
     * example, a record with totalCount 2 that finishes with CanBeBatched, size 3 and spentTime 40
     * ends with totalCount 5, one more realRunCount and 40 more totalSpentTime.
     */
    static void onEventJobFinished(Integer eventId, long spentTime, EventBatchType eventBatchType, int eventBatchedSize) {

        if(eventId == null) {
            return;
        }

        if(eventRecordMap.containsKey(eventId)) {
            EventRecord eventRecord = eventRecordMap.get(eventId);
            logger.debug("onEventJobFinished(), eventId:" + eventId + ", spentTime:" + spentTime + ", eventBatchType:" + (eventBatchType != null? eventBatchType.name() : null) + ", eventBatchedSize:" + eventBatchedSize);

            eventRecord.realRunCount++;
            eventRecord.totalSpentTime += spentTime;
            if(eventBatchType == null) {
                eventRecord.totalCount++;
            } else {
                eventRecord.eventBatchType = eventBatchType;
                eventRecord.totalCount += eventBatchedSize;
            }
        } else {
            logger.warn("onEventJobFinished(), event record not found for event id [" + eventId + "]");
        }
    }

    /**
     * totalCount counts events, including batched ones, while realRunCount counts job runs.
     * eventBatchType holds the last non-null type reported.
     */
    public static class EventRecord {
        public int eventId;
        public long totalSpentTime;
        public int totalCount;
        public int realRunCount;

        EventBatchType eventBatchType;
    }

    /**
     * Returns the live static map, so callers see later updates and any changes they make.
     */
    public static HashMap<Integer, EventRecord> getEventRecordMap() {
        return eventRecordMap;
    }

    public void handleException(Exception e) {
        // Cleared first so a value from an earlier failure does not carry over when no callback
        // fires.
        lastRetryConstraint = null;
        SkyServiceUtil.handleException(context, e, exceptionHandler, true);
    }

    public RetryConstraint getLastRetryConstraint() {
        return lastRetryConstraint;
    }

    private interface QueueState {
        void start();
        void stop();
        void addJob(EventTaskJob newEventJob) throws EventQueueIllegalStateException;
        void enterState();
    }

    /**
     * Default behaviour that logs and does nothing; the default addJob silently drops the job. The
     * logger is named after the concrete state class.
     */
    private abstract class BaseQueueState implements QueueState {

        final Logger logger = LoggerFactory.getLogger(this.getClass());

        @Override
        public void start() {
            logger.debug("start()");
        }

        @Override
        public void stop() {
            logger.debug("stop()");
        }

        @Override
        public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
        }

        @Override
        public void enterState() {
            logger.debug("enterState()");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Rejects jobs and moves to started on start; a repeated stop only logs.
     */
    private class StopQueueState extends BaseQueueState {

        @Override
        public void start() {
            super.start();
            EventJobQueueManager.this.enterState(startQueueState);
        }

        @Override
        public void stop() {
            super.stop();
        }

        @Override
        public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
            super.addJob(job);
            logger.error("Job event queue is stopped, adding job ignored.");
            throw new EventQueueIllegalStateException("You can NOT add job when event job queue stopping or stopped");
        }

        /**
         * Stops the manager and blocks until consumers finish, but does not destroy it, so
         * clearAll still works; the next configureJobManager destroys it.
         */
        @Override
        public void enterState() {
            super.enterState();
            logger.debug("stop current jobManager.");
            if (jobManager != null) {
                jobManager.stopAndWaitUntilConsumersAreFinished();
                logger.debug("stop finished");
            }
        }

    }



    /**
     * Accepts jobs; on stop it moves to the stopped state, which waits for consumers to finish.
     */
    private class StartQueueState extends BaseQueueState {

        @Override
        public void start() {
            super.start();
        }

        @Override
        public void stop() {
            super.stop();
            EventJobQueueManager.this.enterState(stopQueueState);
        }

        @Override
        public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
            super.addJob(job);
            try {
                // Failures are only logged, so the caller gets no exception and cannot tell
                // whether the job was queued.
                jobManager.addJobInBackground(job);
            } catch (Exception e) {
                logger.error("add job failed", e);
            }
        }

        /**
         * Order matters: the cache refresh runs, then a new manager is built, then the queues are
         * reloaded into memory, and only then do consumers start, so reloaded jobs are present.
         * Without a logged-in user, it falls back to stopped, which only stops an existing
         * manager.
         */
        @Override
        public void enterState() {
            super.enterState();

            if (bam.isUserLogin()) {
                configureCacheManager();
                configureJobManager();
                reloadAllJobsToMemory();
                jobManager.start();
            } else {
                logger.debug("Init event job manager failed, user not login");
                EventJobQueueManager.this.enterState(stopQueueState);
            }
        }
    }
}
