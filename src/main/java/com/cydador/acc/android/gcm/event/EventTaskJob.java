/*
 * Runs one queued event job and classifies it from its intent or payload: a notification event, a
 * token refresh, a connectivity change or a message-type wake-up. For notification events,
 * tryCollectEvents looks up the other queued jobs that share a batch list with this one. It then
 * merges, replaces or drops those jobs in the persistent queue before EventHandler handles the
 * resulting list. Two static fields carry state between runs: the last batch type and the jobs
 * whose payloads were merged and must be removed afterwards. Failures go to
 * shouldReRunOnThrowable, which asks EventJobQueueManager whether to retry and turns a retry into
 * a growing, capped delay.
 */
package com.cydador.acc.android.gcm.event;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.cydador.acc.android.gcm.GcmUtils;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Job that handles incoming events.
 */

public class EventTaskJob extends Job {
    private static final Logger logger = LoggerFactory.getLogger(EventTaskJob.class);
    private static final int PRIORITY_DEFAULT = 1;
    /**
     * Priority given to instant-run jobs and to the newest job kept in replace mode, so the queue
     * picks it ahead of jobs with the default priority of 1.
     */
    private static final int PRIORITY_INSTANT_RUN = 9999;
    /**
     * Upper bound on the retry delay in milliseconds, 300000, which getRetryDelay reaches at run
     * count 60.
     */
    private static final int MAX_RETRY_DELAY = 5 * 60 * 1000;
    /**
     * Step of the retry delay in milliseconds; each extra run adds 5000 until MAX_RETRY_DELAY caps
     * it.
     */
    private static final int MIN_RETRY_DELAY = 5 * 1000;
    private static final String DESC_WAKE_UP_IM = "WakeUpIM";
    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String ACTION_TOKEN_REFRESH = "com.google.android.gms.iid.InstanceID";
    private static final String DESC_TOKEN_REFRESH = "TokenRefresh";
    private static final String DESC_CONNECTIVITY_CHANGE = "ConnectivityChange";
    private static final String DESC_EVENT = "Event";
    private static final String DESC_UNKNOWN = "Unknown";
    private static final String DESC_FORMAT = "type:[%s], tag:%s, info:%s";
    private GcmUtils gcmUtils = GcmUtils.INSTANCE;
    /**
     * Orders job holders by ascending insertion order, so after sorting index 0 is the oldest
     * queued job and the last index is the newest.
     */
    private static final Comparator<JobHolder> jobHolderSorter = new Comparator<JobHolder>() {
        @Override
        public int compare(JobHolder lhs, JobHolder rhs) {
            return (lhs.getInsertionOrder().longValue() < rhs.getInsertionOrder().longValue() ? -1 : (lhs.getInsertionOrder().longValue() == rhs.getInsertionOrder().longValue() ? 0 : 1));
        }
    };
    private Integer eventId;
    private NotifyData notifyData;
    /**
     * Static, so it is shared by every instance; it is assigned only in the batch branches of
     * tryCollectEvents and then reported by doRun, which also reads it after runs that did not
     * assign it.
     */
    private static EventJobQueueManager.EventBatchType eventBatchType = null;
    private boolean isWakeUpIM;
    private boolean isConnectivityChange;
    private boolean isTokenRefresh;
    /**
     * Static list of jobs whose payloads were merged into the current run; they stay queued until
     * tryRemoveMarkBatchedJobs removes them after handling or on cancel.
     */
    private static List<JobHolder> markBatchedJobHolders = new ArrayList<>();
    private String description;

    /**
     * Payload and event id are copied first because buildDescription reads them and the intent
     * flags, so it must run last.
     */
    EventTaskJob(final EventJobInfo info) {
        super(info.params);
        this.notifyData = info.notifyData;
        this.eventId = info.eventId;
        Context context = getContext();

        // Info built from a NotifyData has no intent, so all three flags stay false and only the
        // payload decides the job type.
        if (info.intent != null) {
            isWakeUpIM = isWakeUpIM(context, info.intent);
            isConnectivityChange = isConnectivityChange(info.intent);
            isTokenRefresh = isTokenRefresh(info.intent);
        }

        description = buildDescription(info);
    }

    private Context getContext() {
        return CoreApplication_.getInstance();
    }

    private EventJobQueueManager getEventJobQueueUtil() {
        return EventJobQueueManager.getInstance();
    }

    @Override
    public void onAdded() {

    }

    /**
     * Records the start with EventJobUtil, does the work in doRun, and stores the last run time
     * only when doRun returns without throwing.
     */
    @Override
    public void onRun() throws Throwable {
        logger.debug("onRun(): " + description);
        EventJobUtil eventJobUtil = EventJobUtil_.getInstance_(getContext());
        logger.debug("onRun, time span after last run: " + (System.currentTimeMillis() - eventJobUtil.getLastRunTime()));
        long beginRun = System.currentTimeMillis();
        eventJobUtil.onEventJobStart(eventId);

        doRun();
        logger.debug("after onRun, running spent: " + (System.currentTimeMillis() - beginRun));
        eventJobUtil.setLastRunTime();
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        logger.debug("onCancel(), info: " + description + ", cancelReason:" + cancelReason + ", throwable:" + throwable);
    }

    /**
     * Returns the retry decision for a failed run; any throwable thrown from doRun reaches here.
     */
    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        logger.error("shouldReRunOnThrowable(), info:" + description + ", message:" + throwable.getMessage()
                + ", stackTrace:" + Log.getStackTraceString(throwable));
        RetryConstraint constraint = null;

        EventJobQueueManager eventJobQueueManager = getEventJobQueueUtil();
        boolean isUserLogin = BuddyAccountManager_.getInstance_(getContext()).isUserLogin();

        // A logged-out user always cancels the job without consulting the queue manager.
        if (!isUserLogin) {
            logger.debug("Returns cancel when user not login");
            constraint = RetryConstraint.CANCEL;
        }

        if (constraint == null) {
            // A Throwable that is not an Exception, such as an Error, is wrapped in one before it
            // is handed to the manager.
            eventJobQueueManager.handleException(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            // The manager decides the constraint from the exception it was just given; a null
            // result falls through to CANCEL below.
            constraint = eventJobQueueManager.getLastRetryConstraint();
        }

        // A RETRY from the manager is replaced by a retry with a capped delay that grows with
        // runCount.
        if (constraint == RetryConstraint.RETRY) {
            // For example, runCount 3 gives 15000 ms, and runCount 100 gives 500000 ms, which is
            // capped to 300000 ms.
            long retryDelay = getRetryDelay(runCount);
            logger.debug("Need retry, waiting for " + retryDelay + " ms");
            constraint = new RetryConstraint(true);
            constraint.setNewDelayInMs(retryDelay);
        } else if (constraint == RetryConstraint.CANCEL) {
            logger.info("Event job running failed with job cancel command. " + throwable.getMessage());
            // Merged jobs are removed even on cancel, because their payloads were already
            // collected into this run.
            tryRemoveMarkBatchedJobs();
        }

        if (constraint == null) {
            constraint = RetryConstraint.CANCEL;
        }
        return constraint;
    }

    /**
     * With no run limit, the job stops retrying only when shouldReRunOnThrowable returns CANCEL.
     */
    @Override
    protected int getRetryLimit() {
        return Integer.MAX_VALUE;
    }

    /**
     * runCount times 5000 ms, capped at MAX_RETRY_DELAY.
     */
    private long getRetryDelay(int runCount) {
        long time = runCount * MIN_RETRY_DELAY;
        return Math.min(time, MAX_RETRY_DELAY);
    }

    /**
     * Builds the log text in the form "type:[Event], tag:[...], info:{json}", where info holds the
     * payload JSON for events and the serialized job for unknown jobs.
     */
    private String buildDescription(EventJobInfo eventJobInfo) {
        String type;
        String info = "";

        // The checks run in a fixed order, so a job with a payload is labelled Event even if an
        // intent flag is also set.
        if (hasNotifyData()) {
            type = DESC_EVENT;
            info = getNotifyData().toJson();
        } else if (isTokenRefresh()) {
            type = DESC_TOKEN_REFRESH;
        } else if (isConnectivityChange()) {
            type = DESC_CONNECTIVITY_CHANGE;
        } else if (isWakeUpIM()) {
            type = DESC_WAKE_UP_IM;
        } else {
            type = DESC_UNKNOWN;

            // An unknown job serializes itself for the log, and a serialization failure is stored
            // as the info text instead of being thrown.
            try {
                info = new JsonUtil<EventTaskJob>().writeJson(this);
            } catch (Exception e) {
                e.printStackTrace();
                info = "Get info failed, " + e.getMessage();
            }
        }

        // Jobs with no tags get an empty tag field instead of "null".
        String tag = (eventJobInfo.params.getTags() != null ? eventJobInfo.params.getTags().toString() : "");
        String description = String.format(Locale.getDefault(), DESC_FORMAT, type, tag, info);
        return description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Dispatches on the same precedence as buildDescription; a job that matches no type does
     * nothing and succeeds.
     */
    private void doRun() throws Throwable {
        EventHandler eventHandler = EventHandler_.getInstance_(getContext());

        if (hasNotifyData()) {
            try {
                // The static manager call records the event start separately from EventJobUtil's
                // record in onRun.
                EventJobQueueManager.onEventJobStart(eventId);

                long eventRunStartTime = System.currentTimeMillis();
                long begin = System.currentTimeMillis();
                logger.debug("Start tryCollectEvents()");
                List<NotifyData> notifyDataList = tryCollectEvents();
                logger.debug("tryCollectEvents() spent: " + (System.currentTimeMillis() - begin));

                // A null list means a newer replacing job will handle the event, so the handler is
                // skipped.
                if (notifyDataList != null && notifyDataList.size() > 0) {
                    begin = System.currentTimeMillis();
                    eventHandler.handleEvents(notifyDataList);
                    logger.debug("handleNotifyDataList() spent: " + (System.currentTimeMillis() - begin));
                }

                begin = System.currentTimeMillis();
                // Marked jobs are removed only after the handler has processed their payloads, so
                // a failure before this line leaves them queued.
                tryRemoveMarkBatchedJobs();
                logger.debug("tryRemoveMarkBatchedJobs() spent: " + (System.currentTimeMillis() - begin));

                // The count reported is the number of payloads handled, 0 when this job was
                // replaced.
                EventJobQueueManager.onEventJobFinished(eventId, System.currentTimeMillis() - eventRunStartTime, eventBatchType, notifyDataList != null ? notifyDataList.size() : 0);
            } catch (Exception ex) {
                logger.error("Error", ex);
                throw ex;
            }
        } else {
            // Rethrowing sends each failure into shouldReRunOnThrowable, which decides on a retry.
            if (isTokenRefresh()) {
                try {
                    // The true argument is passed to force a new registration after a token
                    // refresh.
                    gcmUtils.register(getContext(), true);
                } catch (Exception e) {
                    logger.error("fail to make new registration", e);
                    throw e;
                }
            } else if (isConnectivityChange()) {
                gcmUtils.syncWithServer(getContext());
            } else if (isWakeUpIM()) {
                try {
                    eventHandler.wakeUpChatService();
                } catch (Exception ex) {
                    logger.error("Error", ex);
                    throw ex;
                }
            }
        }
    }

    /**
     * Returns the payloads to handle with this job's own payload first, or null when this job
     * yields to a newer one.
     */
    private List<NotifyData> tryCollectEvents() {
        List<NotifyData> collectedEvents = new ArrayList<>();
        String tid = (notifyData == null ? "" : notifyData.getTid());
        // The three batch lists are checked in order, and a later lookup runs only when every
        // earlier one found nothing, so at most one mode applies.
        String[] inSameBatchGroupEvents = EventJobUtil.getInSameBatchGroupEvents(tid, eventId);
        String[] canBeReplacedWithEvents = null;
        String[] ignoreOtherEvents = null;

        if (inSameBatchGroupEvents == null) {
            canBeReplacedWithEvents = EventJobUtil.getCanBeReplacedWithEvents(tid, eventId);
        }

        if (inSameBatchGroupEvents == null && canBeReplacedWithEvents == null) {
            ignoreOtherEvents = EventJobUtil.getIgnoreOtherEvents(tid, eventId);
        }

        // An event in no list is handled alone, and the queue is not touched.
        if ((canBeReplacedWithEvents == null) && (inSameBatchGroupEvents == null) && (ignoreOtherEvents == null)) {
            logger.debug("Event [" + eventId + "] is not list in batch list");
            collectedEvents.add(notifyData);
        } else {
            EventJobQueueManager eventJobQueueUtil = EventJobQueueManager.getInstance();
            CachedJobQueue persistentJobQueue = eventJobQueueUtil.getPersistentJobQueue();

            List<JobHolder> jobHolders;
            // Each branch selects the matching queued jobs and records the batch type for the
            // finish report.
            if (inSameBatchGroupEvents != null) {
                logger.debug("Event [" + eventId + "] is list in [InSameBatchGroup] list");
                jobHolders = eventJobQueueUtil.findEvents(inSameBatchGroupEvents);
                eventBatchType = EventJobQueueManager.EventBatchType.CanBeBatched;
            } else if (canBeReplacedWithEvents != null) {
                logger.debug("Event [" + eventId + "] is list in [CanBeReplacedWithEvents] list");
                jobHolders = eventJobQueueUtil.findEvents(canBeReplacedWithEvents);
                eventBatchType = EventJobQueueManager.EventBatchType.CanBeReplaced;
            } else {
                logger.debug("Event [" + eventId + "] is list in [IgnoreOtherEvent] list");
                jobHolders = eventJobQueueUtil.findEvents(ignoreOtherEvents);
                eventBatchType = EventJobQueueManager.EventBatchType.CanIgnoreOther;
            }

            // Sorting by insertion order makes position meaningful: the replace mode keeps the
            // last job and the ignore mode keeps the first.
            Collections.sort(jobHolders, jobHolderSorter);

            int jobCount = jobHolders.size();
            int replaced = 0, ignored = 0, batched = 0, i = 0;
            boolean passCurrentJob = false;

            // A single match is this job itself, so there is nothing to merge.
            if (jobCount == 1) {
                logger.debug("Event [" + eventId + "] Other batch event not found");
                collectedEvents.add(notifyData);
            } else {
                if (canBeReplacedWithEvents != null) {
                    i = 0;

                    // Only the newest job survives; older ones are replaced by it
                    for (JobHolder jobHolder : jobHolders) {
                        i++;

                        if (i != jobCount) {
                            replaced++;
                            persistentJobQueue.remove(jobHolder);
                        } else {
                            // If the newest job is this one it runs now; otherwise the newest is
                            // raised to instant priority and written back, and passCurrentJob
                            // stays false.
                            if (getId().equals(jobHolder.getId())) {
                                passCurrentJob = true;
                            } else {
                                // Example: with jobs A, B, C in insertion order and this job A, A
                                // and B are removed, C gets priority 9999, and this run returns
                                // null.
                                jobHolder.setPriority(PRIORITY_INSTANT_RUN);
                                persistentJobQueue.insertOrReplace(jobHolder);
                            }
                        }
                    }
                } else if (ignoreOtherEvents != null) {
                    // This job is always handled in this mode, even when it is not the oldest of
                    // the matched jobs.
                    i = 0;
                    passCurrentJob = true;

                    // Keep the oldest job, drop the rest
                    for (JobHolder jobHolder : jobHolders) {
                        // i counts positions, so only the holder at index 0 is kept in the queue.
                        if (i > 0) {
                            ignored++;
                            persistentJobQueue.remove(jobHolder);
                        }

                        i++;
                    }
                } else {
                    // Batch mode handles every matched payload in this one run.
                    passCurrentJob = true;

                    for (JobHolder jobHolder : jobHolders) {
                        if (!getId().equals(jobHolder.getId())) {
                            batched++;
                            // Other jobs are only marked here, not removed, so a failure before
                            // doRun removes them leaves them queued.
                            collectedEvents.add(((EventTaskJob) jobHolder.getJob()).getNotifyData());
                            markBatchedJobHolders.add(jobHolder);
                        }
                    }
                }

                logger.debug("Event [" + eventId + "] be replaced:" + replaced
                        + ", ignored:" + ignored
                        + ", batched:" + batched);
                // Null tells doRun to skip the handler for this run.
                if (!passCurrentJob) {
                    logger.debug("Not pass current job");
                    collectedEvents = null;
                } else {
                    logger.debug("Pass current job");
                    // Inserted at index 0 so that this job's own payload precedes any batched
                    // payloads.
                    collectedEvents.add(0, notifyData);
                }
            }
        }

        return collectedEvents;
    }

    /**
     * Clears the shared list after removal, so a later run does not remove the same holders again.
     */
    private void tryRemoveMarkBatchedJobs() {
        if (markBatchedJobHolders.size() == 0) {
            return;
        }

        logger.debug("Start tryRemoveMarkBatchedJobs(), job size=" + markBatchedJobHolders.size());
        EventJobQueueManager eventJobQueueUtil = EventJobQueueManager.getInstance();
        CachedJobQueue persistentJobQueue = eventJobQueueUtil.getPersistentJobQueue();

        for (JobHolder jobHolder : markBatchedJobHolders) {
            persistentJobQueue.remove(jobHolder);
        }

        markBatchedJobHolders.clear();
    }

    private boolean hasNotifyData() {
        return notifyData != null;
    }

    /**
     * True when Google Cloud Messaging reports the intent as a regular message, the type used to
     * wake the chat service.
     */
    private boolean isWakeUpIM(Context ctx, Intent intent) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(ctx);
        // The getMessageType() method determines the type of message that was sent
        String messageType = gcm.getMessageType(intent);
        return GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType);
    }

    private boolean isWakeUpIM() {
        return isWakeUpIM;
    }

    private boolean isConnectivityChange() {
        return isConnectivityChange;
    }

    private boolean isConnectivityChange(Intent intent) {
        return ACTION_CONNECTIVITY_CHANGE.equals(intent.getAction());
    }

    private boolean isTokenRefresh() {
        return isTokenRefresh;
    }

    private boolean isTokenRefresh(Intent intent) {
        return ACTION_TOKEN_REFRESH.equals(intent.getAction());
    }

    public NotifyData getNotifyData() {
        return notifyData;
    }

    public Integer getEventId() {
        return eventId;
    }

    /**
     * Gathers the intent, payload, event id and queue params for a new EventTaskJob.
     */
    static class EventJobInfo {
        protected Intent intent;
        protected NotifyData notifyData;
        protected Integer eventId;
        protected Params params;
        boolean instantRun;

        /**
         * Intent-built jobs use default priority and do not require network; the payload is parsed
         * before the id and params because both read it.
         */
        EventJobInfo(Intent intent) {
            this.intent = intent;
            this.notifyData = buildNotifyData(intent);
            this.eventId = getEventId();
            this.params = buildParams(false);
        }

        /**
         * Payload-built jobs require network, and instantRun selects priority 9999 over 1.
         */
        EventJobInfo(NotifyData notifyData, boolean instantRun) {
            this.notifyData = notifyData;
            this.instantRun = instantRun;
            this.eventId = getEventId();
            this.params = buildParams(true);
        }

        /**
         * Returns null when the KEY_MESSAGE extra is empty or cannot be parsed, because parse
         * errors are swallowed.
         */
        static NotifyData buildNotifyData(Intent intent) {
            NotifyData nid = null;

            String jsonString = intent.getStringExtra("KEY_MESSAGE");

            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    nid = new JsonUtil<NotifyData>().parseJson(jsonString, NotifyData.class);
                } catch (Throwable throwable) {
                }
            }

            return nid;
        }

        /**
         * The tag combines the tid and event id, with an empty tid when there is no payload; the
         * job is persistent.
         */
        private Params buildParams(boolean requireNetwork) {
            String tid = (notifyData == null ? "" : notifyData.getTid());
            Params params = new Params(instantRun ? EventTaskJob.PRIORITY_INSTANT_RUN : EventTaskJob.PRIORITY_DEFAULT);
            params.addTags(EventJobUtil.getEventTag(tid, eventId));
            params.setRequiresNetwork(requireNetwork);
            params.setPersistent(true);
            return params;
        }

        /**
         * Yields 0 when there is no payload.
         */
        public Integer getEventId() {
            return (notifyData != null ? notifyData.getEventId() : 0);
        }
    }
}
