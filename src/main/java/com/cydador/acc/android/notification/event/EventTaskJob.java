/*
 * Runs one queued job from the job-queue library, which handles either a notification event
 * carried as NotifyData or a connectivity-change broadcast carried as an Intent. For events, onRun
 * calls doRun, which uses tryCollectEvents to batch, replace or drop related event jobs in the
 * persistent queue. It passes the resulting NotifyData list to EventHandler and then removes the
 * holders it batched. For a connectivity change, doRun only asks PushManager to check the push
 * token. When a run throws, shouldReRunOnThrowable decides between cancelling and retrying with a
 * linear, capped delay. Two static fields, markBatchedJobHolders and eventBatchType, are shared by
 * all instances and carry state from tryCollectEvents to the cleanup after handling or after a
 * failed run.
 */
package com.cydador.acc.android.notification.event;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.cydador.acc.android.push.PushManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventTaskJob extends Job {

    private static final Logger logger = LoggerFactory.getLogger(EventTaskJob.class);
    private static final String DESC_CONNECTIVITY_CHANGE = "ConnectivityChange";
    private static final String DESC_EVENT = "Event";
    private static final String DESC_UNKNOWN = "Unknown";
    /**
     * Both values are in milliseconds and feed getRetryDelay: MIN_RETRY_DELAY is the step added
     * per run and MAX_RETRY_DELAY is the cap.
     */
    private static final int MAX_RETRY_DELAY = 5*60*1000; //300000
    private static final int MIN_RETRY_DELAY = 5000;

    /**
     * Filled by buildDescription with the job type, the tag list and the info text, and used only
     * in log output.
     */
    private static final String DESC_FORMAT = "type:[%s], tag:%s, info:%s";
    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Holds the inputs for building an EventTaskJob: either an Intent on the broadcast path or a
     * NotifyData on the event path, plus the Params derived from them.
     */
    static class EventJobInfo {
        protected Params params;
        protected Integer eventId;
        boolean instantRun;
        protected Intent intent;
        protected NotifyData notifyData;

        /**
         * On the Intent path notifyData and eventId stay null, so the tag is generated from an
         * empty tid and a null eventId. The job gets priority 1 and does not require network.
         */
        EventJobInfo(Intent intent) {
            this.intent = intent;
            this.params = buildParams(false);
        }

        EventJobInfo(NotifyData notifyData, boolean instantRun) {
            this.notifyData = notifyData;
            this.instantRun = instantRun;
            // eventId must be assigned before buildParams runs, because buildParams reads it to
            // generate the event tag.
            this.eventId = getEventId();
            this.params = buildParams(true);
        }

        public Integer getEventId() {
            // Returns 0 when there is no NotifyData, so a job without an event still gets a
            // numeric id.
            return (notifyData!=null) ? notifyData.getEventId().intValue() : 0;
        }

        /**
         * Priority is 999 for instant-run events and 1 otherwise. Network is required only on the
         * event path, and every job is persisted so it survives in the queue.
         */
        private Params buildParams(boolean isEventWatch) {
            String tid = (notifyData==null) ? "" : StringUtil.nullToEmpty(notifyData.getTid());

            Params p = new Params(instantRun ? 999 : 1);
            p.addTags(EventJobUtils.INSTANCE.genEventTag(tid, eventId));
            p.setRequiresNetwork(isEventWatch);
            p.setPersistent(true);
            return p;
        }
    }

    private String description;
    private NotifyData notifyData;
    private Integer eventId;
    private boolean isConnectivityChange;

    /**
     * Orders holders by ascending insertion order, oldest first, so the last element of a sorted
     * list is the most recently queued job.
     */
    private static final Comparator<JobHolder> jobHolderSorter = new Comparator<JobHolder>() {
        @Override
        public int compare(JobHolder holder1, JobHolder holder2) {
            return (holder1.getInsertionOrder().longValue() < holder2.getInsertionOrder().longValue()) ? -1 : ((holder1.getInsertionOrder().longValue() == holder2.getInsertionOrder().longValue()) ? 0 : 1);
        }
    };

    /**
     * Static and shared by every EventTaskJob: holders collected by one batching run stay here
     * until a later tryRemoveMarkBatchedJobs() removes them from the persistent queue and clears
     * the list, after a successful run or when a retry is cancelled. When a retry is scheduled
     * the list is cleared and the holders stay queued.
     */
    private static List<JobHolder> markBatchedJobHolders = new ArrayList<JobHolder>();
    /**
     * Static, so it holds the batch type of the most recent tryCollectEvents(). It is null when
     * that run skipped the batching path.
     */
    private static EventJobQueueManager.EventBatchType eventBatchType = null;

    /**
     * isConnectivityChange is computed only when an Intent is present and stays false on the event
     * path. description is built last because buildDescription reads the notifyData and
     * isConnectivityChange fields set just before.
     */
    EventTaskJob(EventJobInfo jobInfo) {
        super(jobInfo.params);
        this.notifyData = jobInfo.notifyData;
        this.eventId = jobInfo.eventId;
        if (jobInfo.intent != null)
            this.isConnectivityChange = isConnectivityChange(jobInfo.intent);
        description = buildDescription(jobInfo);
    }

    private Context getContext() {
        return CoreApplication_.getInstance();
    }

    @Override
    public void onRun() throws Throwable {
        logger.debug("onRun(): " + description);
        EventJobUtils eventJobUtils = EventJobUtils.INSTANCE;
        long ts = System.currentTimeMillis();
        // Logs the gap since the last completed job, using the time stored by
        // recordJobCompleteTime.
        logger.debug("onRun, time span after last run: " + (ts - eventJobUtils.getLastJobCompletionTime()));

        ts = System.currentTimeMillis();
        eventJobUtils.onEventJobStart(eventId);

        doRun();

        logger.debug("after onRun, running spent: " + (System.currentTimeMillis() - ts));

        // Reached only when doRun returns normally; a thrown run leaves the last completion time
        // unchanged.
        eventJobUtils.recordJobCompleteTime();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        logger.debug("onCancel(), info: " + description + ", cancelReason:" + cancelReason + ", throwable:" + throwable);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        logger.error("shouldReRunOnThrowable(), info:" + description + ", message:" + throwable.getMessage() + ", stackTrace:" + Log.getStackTraceString(throwable));

        RetryConstraint retry = null;

        EventJobQueueManager eventJobQueueUtil = getEventJobQueueUtil();
        // When no user is logged in the job is cancelled without consulting the queue manager.
        if (!BuddyAccountManager_.getInstance_(getContext()).isUserLogin()) {
            logger.debug("Returns cancel when user not login");
            retry = RetryConstraint.CANCEL;
        }

        if (retry == null) {
            // A Throwable that is not an Exception, such as an Error, is wrapped in one before it
            // is handed to the manager.
            eventJobQueueUtil.handleException(throwable instanceof Exception ? (Exception)throwable : new Exception(throwable));
            // The manager records a decision while handling the exception, and that decision is
            // read back here.
            retry = eventJobQueueUtil.getLastRetryConstraint();
        }
        // The check compares identity with the shared RETRY constant, which is replaced by a new
        // constraint that carries this job's delay.
        if (retry == RetryConstraint.RETRY) {
            long delayInMs = getRetryDelay(runCount);
            logger.debug("Need retry, waiting for " + delayInMs + " ms");

            // The delay grows linearly and is capped. For example, run 3 waits
            // min(3*5000, 300000) = 15000 ms, and run 60 or later is capped at
            // 300000 ms.
            retry = new RetryConstraint(true);
            retry.setNewDelayInMs(delayInMs);
            // Clearing without removing leaves the batched jobs in the queue, so each one runs
            // again on its own.
            markBatchedJobHolders.clear();
        } else if (retry == RetryConstraint.CANCEL) {
            logger.info("Event job running failed with job cancel command. " + throwable.getMessage());
            // On cancel, the jobs batched into this run are removed from the queue along with it.
            tryRemoveMarkBatchedJobs();
        }

        // A null decision from the manager falls back to cancelling.
        if (retry == null)
            retry = RetryConstraint.CANCEL;
        return retry;
    }

    private EventJobQueueManager getEventJobQueueUtil() {
        return EventJobQueueManager.getInstance();
    }

    /**
     * Example: runCount 1 gives 5000 ms and runCount 10 gives 50000 ms.
     */
    private long getRetryDelay(int runCount) {
        return Math.min(runCount*MIN_RETRY_DELAY, MAX_RETRY_DELAY);
    }

    /**
     * An event uses its NotifyData JSON as info and a connectivity change leaves info empty. Any
     * other job is serialized through JsonUtil, and if that fails the error message becomes the
     * info.
     */
    private String buildDescription(EventJobInfo jobInfo) {
        String type = DESC_UNKNOWN;
        String info = "";
        if (hasNotifyData()) {
            type = DESC_EVENT;
            info = getNotifyData().toJson();
        } else if (isConnectivityChange()) {
            type = DESC_CONNECTIVITY_CHANGE;
        } else {
            try {
                info = new JsonUtil<EventTaskJob>().writeJson(this);
            } catch (Exception e) {
                e.printStackTrace();
                info = "Get info failed, " + e.getMessage();
            }
        }
        String tag = "";
        // Tags may be null, in which case the tag part of the description stays empty.
        if (jobInfo.params.getTags() != null) {
            tag = jobInfo.params.getTags().toString();
        }
        return String.format(Locale.getDefault(), DESC_FORMAT, type, tag, info);
    }

    public String getDescription() {
        return description;
    }

    private void doRun() throws Throwable {
        // Only the event path uses this handler.
        EventHandler eventJobHandler = EventHandler_.getInstance_(getContext());
        if (this.hasNotifyData()) {
            List<NotifyData> notifyDataList = null;
            try {
                EventJobQueueManager.onEventJobStart(eventId);
                long startTime = System.currentTimeMillis();
                long ts = System.currentTimeMillis();
                logger.debug("Start tryCollectEvents()");
                // Returns null when the current job was superseded by a newer replaceable event;
                // nothing is handled then, but cleanup and the finish report still run.
                notifyDataList = this.tryCollectEvents();
                logger.debug("tryCollectEvents() spent: " + (System.currentTimeMillis() - ts));

                if (notifyDataList != null && notifyDataList.size()>0) {
                    ts = System.currentTimeMillis();
                    eventJobHandler.handleEvents(notifyDataList);

                    logger.debug("handleNotifyDataList() spent: " + (System.currentTimeMillis() - ts));
                }

                  ts = System.currentTimeMillis();
                // Marked holders are removed only after handling succeeds, so a failure before
                // this point leaves them queued.
                this.tryRemoveMarkBatchedJobs();
                logger.debug("tryRemoveMarkBatchedJobs() spent: " + (System.currentTimeMillis() - ts));

                // On finish without exception.
                EventJobQueueManager.onEventJobFinished(eventId, System.currentTimeMillis() - startTime, EventTaskJob.eventBatchType, notifyDataList!=null ? notifyDataList.size() : 0);
            } catch (Exception e) {
                logger.error("Error", e);
                // Rethrowing hands the failure to shouldReRunOnThrowable. Only Exceptions are
                // logged here; other Throwables pass through without this log.
                throw e;
            }
        } else if (isConnectivityChange()) {
            // The connectivity path forces a push token check. A job with neither NotifyData nor a
            // connectivity action does nothing.
            PushManager.INSTANCE.checkToken(true);
        }
    }

    @Override
    protected int getRetryLimit() {
        // With an unbounded run count, only a CANCEL from shouldReRunOnThrowable stops the
        // retries.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onAdded() {
    }

    /**
     * The rule lookups are tried in order: same batch group, then replaceable, then ignore-other.
     * The first non-null result decides the mode, and later lookups are skipped.
     */
    private List<NotifyData> tryCollectEvents() {
        List<NotifyData> notifyDataList = new ArrayList<NotifyData>();
        eventBatchType = null;
        String tid = (notifyData==null) ? "" : StringUtil.nullToEmpty(notifyData.getTid());
        String[] eventIdsInSameBatchGroup = null;
        String[] eventIdsFromCanBeReplacedWithEvents = null;
        String[] eventIdsFromIgnoreOtherEvent = null;
        boolean passCurrentJob = true;
        int replacedCount = 0;
        int ignoredCount = 0;
        int batchedCount = 0;

        EventJobUtils eventJobUtils = EventJobUtils.INSTANCE;
        if (eventId != null) {
            eventIdsInSameBatchGroup = eventJobUtils.isSameBatchGroupEvents(tid, eventId);
            if (eventIdsInSameBatchGroup == null) {
                eventIdsFromCanBeReplacedWithEvents = eventJobUtils.canBeReplacedWithEvents(tid, eventId);
            }
            if (eventIdsInSameBatchGroup == null && eventIdsFromCanBeReplacedWithEvents == null) {
                eventIdsFromIgnoreOtherEvent = eventJobUtils.ignoreOtherEvents(tid, eventId);
            }
        }

        // if not event need replace nor batch
        if (eventIdsFromCanBeReplacedWithEvents==null && eventIdsInSameBatchGroup == null && eventIdsFromIgnoreOtherEvent==null) {
            logger.debug("Event [" + eventId + "] is not list in batch list");
            notifyDataList.add(notifyData);
            return notifyDataList;
        }

        // Matching holders are read from the persistent queue and sorted oldest first, which the
        // modes below depend on.
        EventJobQueueManager eventJobQueueUtil = getEventJobQueueUtil();
        CachedJobQueue eventJobQueue = eventJobQueueUtil.getPersistentJobQueue();

        List<JobHolder> eventJobHolders;
        if (eventIdsInSameBatchGroup != null) {
            logger.debug("Event [" + eventId + "] is list in [InSameBatchGroup] list");
            eventJobHolders = eventJobQueueUtil.findEvents(eventIdsInSameBatchGroup);
            eventBatchType = EventJobQueueManager.EventBatchType.CanBeBatched;
        } else if (eventIdsFromCanBeReplacedWithEvents != null) {
            logger.debug("Event [" + eventId + "] is list in [CanBeReplacedWithEvents] list");
            eventJobHolders = eventJobQueueUtil.findEvents(eventIdsFromCanBeReplacedWithEvents);
            eventBatchType = EventJobQueueManager.EventBatchType.CanBeReplaced;
        } else {
            logger.debug("Event [" + eventId + "] is list in [IgnoreOtherEvent] list");
            eventJobHolders = eventJobQueueUtil.findEvents(eventIdsFromIgnoreOtherEvent);
            eventBatchType = EventJobQueueManager.EventBatchType.CanIgnoreOther;
        }
        Collections.sort(eventJobHolders, jobHolderSorter);

        int len = eventJobHolders.size();
        // With only one match the job is handled alone and no queue entries are changed.
        if (len == 1) {
            logger.debug("Event [" + eventId + "] Other batch event not found");
            notifyDataList.add(notifyData);
            return notifyDataList;
        }

        int i = 1;
        // Replace mode keeps only the newest job. For example, with holders A, B and C and this
        // job A, A and B are removed, C is raised to priority 999 and saved, and null is returned.
        // If this job is C instead, it passes.
        if (eventIdsFromCanBeReplacedWithEvents != null) {
            // only passes when the current job is the last one
            passCurrentJob = false;
            for (JobHolder jobHolder : eventJobHolders) {
                if (i++ != len) {
                    // Not Last job, remove this job from queue
                    replacedCount++;
                    eventJobQueue.remove(jobHolder);
                } else {
                    // the last job
                    if (this.getId().equals(jobHolder.getId())) {
                        // Current running job
                        passCurrentJob = true;
                    } else {
                        // High priority, run first
                        jobHolder.setPriority(999);
                        eventJobQueue.insertOrReplace(jobHolder);
                    }
                }
            }
        } else if (eventIdsFromIgnoreOtherEvent != null) {
            // Ignore mode keeps the oldest holder and removes every later one. For example, three
            // matches give ignoredCount 2, and this job's data is still handled.
            for (JobHolder jobHolder : eventJobHolders) {
                if (i++ > 1) {
                    ignoredCount++;
                    eventJobQueue.remove(jobHolder);
                }
            }
        } else {
            // Batch mode gathers the NotifyData of every other matched job in insertion order. It
            // marks their holders for removal after handling instead of removing them now.
            for (JobHolder jobHolder : eventJobHolders) {
                // User batch
                if (!this.getId().equals(jobHolder.getId())) {
                    batchedCount++;
                    // The cast assumes that every job found by findEvents is an EventTaskJob.
                    EventTaskJob eventTaskJob = (EventTaskJob) jobHolder.getJob();
                    notifyDataList.add(eventTaskJob.getNotifyData());
                    markBatchedJobHolders.add(jobHolder);
                }
            }
        }

        logger.debug("Event [" + eventId + "] be replaced:" + replacedCount + ", ignored:" + ignoredCount + ", batched:" + batchedCount);

        if (passCurrentJob) {
            logger.debug("Pass current job");
            // The current job's data goes at index 0, ahead of any batched data.
            notifyDataList.add(0, notifyData);

            return notifyDataList;
        } else {
            logger.debug("Not pass current job");
            return null;
        }
    }

    /**
     * Does nothing when no holders are marked. Otherwise it removes each marked holder from the
     * persistent queue and clears the shared list.
     */
    private void tryRemoveMarkBatchedJobs() {
        if (markBatchedJobHolders.size() == 0)
            return;

        logger.debug("Start tryRemoveMarkBatchedJobs(), job size=" + markBatchedJobHolders.size());
        EventJobQueueManager eventJobQueueUtil = EventJobQueueManager.getInstance();
        CachedJobQueue eventJobQueue = eventJobQueueUtil.getPersistentJobQueue();
        for (JobHolder JobHolder: markBatchedJobHolders) {
            eventJobQueue.remove(JobHolder);
        }
        markBatchedJobHolders.clear();
    }

    private boolean hasNotifyData() {
        return notifyData != null;
    }

    private boolean isConnectivityChange() {
        return isConnectivityChange;
    }

    private boolean isConnectivityChange(Intent intent) {
        // A null action compares as not equal, so it yields false.
        return ACTION_CONNECTIVITY_CHANGE.equals(intent.getAction());
    }

    public NotifyData getNotifyData() {
        return notifyData;
    }

    public Integer getEventId() {
        return  eventId;
    }

}
