/*
 * Runs one persisted job-queue task per incoming push event, connectivity change or token refresh,
 * and merges or drops queued events of related types before handling them. An EventJobInfo is
 * built first from either a broadcast Intent or a NotifyData. It fixes the event id, the tag
 * "Event_<id>" and the queue params that the constructor passes to Job. When the queue runs the
 * job, onRun picks one action by fixed precedence; for push data, tryCollectEvents searches the
 * shared persistent queue by tag, the handler gets the collected list, and batched jobs are
 * removed afterwards. Failures are rethrown, and shouldReRunOnThrowable asks EventJobQueueManager
 * whether to retry, sleeping a growing delay first.
 */
package com.cydador.acc.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.cydador.acc.android.gcm.event.EventHandler;
import com.cydador.acc.android.gcm.event.EventHandler_;
import com.cydador.acc.android.gcm.event.EventJobQueueManager;
import com.cydador.acc.android.service.BlackBox_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
class EventJob extends Job {
    final Logger logger = LoggerFactory.getLogger(EventJob.class);
    private final static String EVENT_TAG_PRE = "Event_";

    /**
     * Priority given to instant-run jobs and to a newer job re-inserted by the replace branch of
     * tryCollectEvents; every other job gets PRIORITY_DEFAULT.
     */
    private static final int PRIORITY_INSTANT_RUN = 9999;
    private static final int PRIORITY_DEFAULT = 1;

    /**
     * Retry back-off grows by this many milliseconds per run and is capped at MAX_RETRY_DELAY,
     * five minutes; see getRetryDelay.
     */
    private static final int MIN_RETRY_DELAY = 5000;
    private static final int MAX_RETRY_DELAY = 5 * 60 * 1000;

    /**
     * Compared against the intent action; GcmTokenEventListener enqueues an Intent with this same
     * action string.
     */
    private static final String ACTION_TOKEN_REFRESH = "com.google.android.gms.iid.InstanceID";
    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Set only in the constructor and only when the job was built from an Intent, so jobs built
     * from NotifyData keep all three false; onRun acts on the first true one in its fixed order.
     */
    private boolean isWakeUpIM;
    private boolean isConnectivityChange;
    private boolean isTokenRefresh;

    /**
     * Push payload for this job, null for intent jobs whose message extra was missing or empty;
     * other jobs read it through getNotifyData when this job is batched into theirs.
     */
    private NotifyData notifyData;
    private Integer eventId;
    private String eventTag;
    /**
     * Queue entries whose NotifyData was merged into this run by the batch branch; they stay
     * queued until tryRemoveMarkBatchedJobs deletes them after handling returns.
     */
    private List<JobHolder> markBatchedJobHolders = new ArrayList<>();
    /**
     * Orders JobHolders by ascending insertion order, so index 0 is the oldest queued match and
     * the last index the newest.
     */
    private static final Comparator<JobHolder> jobHolderSorter = new Comparator<JobHolder>() {
        @Override
        public int compare(JobHolder lhs, JobHolder rhs) {
            return (lhs.getInsertionOrder().longValue() < rhs.getInsertionOrder().longValue() ? -1 : (lhs.getInsertionOrder().longValue() == rhs.getInsertionOrder().longValue() ? 0 : 1));
        }
    };

    private GcmUtils gcmUtils = GcmUtils.INSTANCE;

    /**
     * Reads params, payload and id from the prepared info; the intent checks run only when an
     * Intent was supplied, so a null intent leaves all flags false.
     */
    protected EventJob(EventJobInfo info) {
        super(info.params);
        this.notifyData = info.notifyData;
        this.eventId = info.eventId;

        Context ctx = getContext();

        if (info.intent != null) {
            isWakeUpIM = isWakeUpIM(ctx, info.intent);
            isConnectivityChange = isConnectivityChange(info.intent);
            isTokenRefresh = isTokenRefresh(info.intent);
        }
    }

    /**
     * Every context the job uses comes from the application singleton, not from a stored field.
     */
    private Context getContext() {
        return CoreApplication_.getInstance();
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        logger.debug("onRun");
        // Records the event id before any branch runs; intent jobs without a payload record 0, the
        // id EventJobInfo gives them.
        BlackBox_.getInstance_(getContext()).setCurrentEvent(eventId);

        EventHandler eventHandler = EventHandler_.getInstance_(getContext());

        // Only one branch runs, in the order token refresh, connectivity change, push data,
        // wake-up; a GCM message that carries a parsed payload is therefore handled as an event,
        // never as a bare wake-up.
        if (isTokenRefresh()) {
            try {
                gcmUtils.register(getContext(), true);
            } catch (Exception e) {
                logger.error("fail to make new registration", e);
                // Rethrowing hands the failure to the job queue, which then calls
                // shouldReRunOnThrowable.
                throw e;
            }
        } else if (isConnectivityChange()) {
            gcmUtils.syncWithServer(getContext());
        } else if (hasNotifyData()) {
            try {
                List<NotifyData> notifyDatas = tryCollectEvents();

                // A null list means the current job yielded to a newer queued job in the replace
                // branch, so nothing is handled.
                if (notifyDatas != null && notifyDatas.size() > 0) {
                    eventHandler.handleEvents(notifyDatas);
                }

                // Batched jobs are deleted only after handleEvents returns; if it throws, they
                // remain in the persistent queue.
                tryRemoveMarkBatchedJobs();
            } catch (Exception ex) {
                logger.error("Error", ex);
                throw ex;
            }
        } else if (isWakeUpIM()) {
            try {
                eventHandler.wakeUpChatService();
            } catch (Exception ex) {
                logger.error("Error", ex);
                throw ex;
            }
        }
    }

    /**
     * Cancellation is only logged.
     */
    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        logger.debug("onCancel");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        logger.debug("shouldReRunOnThrowable");

        RetryConstraint retryConstraint = null;

        EventJobQueueManager eventJobQueueManager = EventJobQueueManager.getInstance();
        BuddyAccountManager_ accountManager = BuddyAccountManager_.getInstance_(getContext());

        if (!accountManager.isUserLogin()) {
            logger.debug("Returns cancel when user not login");
            retryConstraint = RetryConstraint.CANCEL;
        }

        if (retryConstraint == null) {
            // The throwable is cast to Exception before being passed on, and the constraint is
            // read from the manager straight after it handles this exception.
            eventJobQueueManager.handleException((Exception) throwable);
            retryConstraint = eventJobQueueManager.getLastRetryConstraint();
        }

        if (retryConstraint == RetryConstraint.RETRY) {
            // Back-off happens here by blocking the calling thread before RETRY is returned; an
            // interrupted sleep only prints the trace and the retry still stands.
            long delay = getRetryDelay(runCount);
            logger.debug("Need retry, waiting for " + delay + " ms");
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (retryConstraint == RetryConstraint.CANCEL) {
            logger.info("Event job running failed with job cancel command. " + throwable.getMessage());
        }

        // A null constraint from the manager becomes CANCEL, so the job never retries without an
        // explicit decision.
        if (retryConstraint == null) {
            retryConstraint = RetryConstraint.CANCEL;
        }

        return retryConstraint;
    }

    @Override
    protected int getRetryLimit() {
        // With Integer.MAX_VALUE as the limit, stopping is left to the constraint returned by
        // shouldReRunOnThrowable.
        return Integer.MAX_VALUE;
    }

    private long getRetryDelay(int runCount) {
        // Linear back-off: runCount 1 gives 5000 ms, runCount 12 gives 60000 ms, and from runCount
        // 60 on the result is capped at 300000 ms.
        return Math.min(runCount * MIN_RETRY_DELAY, MAX_RETRY_DELAY);
    }

    /**
     * Returns just this job's data when its id is in no grouping list or only one match is queued,
     * null when it yields to a newer job, or this job's data first followed by batched data; the
     * replace and ignore branches also delete queued jobs.
     */
    private List<NotifyData> tryCollectEvents() {
        logger.debug("Start tryCollectEvents()");

        List<NotifyData> notifyDatas = new ArrayList<>();

        String[] canBeReplacedWithEvents = getCanBeReplacedWithEvents(eventId);
        String[] inSameBatchGroupEvents = getInSameBatchGroupEvents(eventId);
        String[] ignoreOtherEvents = getIgnoreOtherEvents(eventId);

        // An id absent from all three lists is handled alone, with no queue lookup.
        if (canBeReplacedWithEvents == null
                && inSameBatchGroupEvents == null
                && ignoreOtherEvents == null) {
            logger.debug("Event [" + eventId + "] is not list in batch list");

            notifyDatas.add(notifyData);
        } else {
            EventJobQueueManager eventJobQueueManager = EventJobQueueManager.getInstance();
            CachedJobQueue eventQueue = eventJobQueueManager.getPersistentJobQueue();

            // get filter
            Constraint constraint;
            // When an id appears in more than one list, the first non-null list in this order
            // decides both the filter and the branch taken below.
            if (canBeReplacedWithEvents != null) {
                logger.debug("Event [" + eventId + "] is list in [CanBeReplacedWithEvents] list");
                constraint = getTagFilter(canBeReplacedWithEvents);
            } else if (inSameBatchGroupEvents != null) {
                logger.debug("Event [" + eventId + "] is list in [InSameBatchGroup] list");
                constraint = getTagFilter(inSameBatchGroupEvents);
            } else {
                logger.debug("Event [" + eventId + "] is list in [IgnoreOtherEvent] list");
                constraint = getTagFilter(ignoreOtherEvents);
            }

            // find queue
            Collection<JobHolder> cursor = eventQueue.findJobs(constraint);
            // The found collection is copied so it can be sorted by insertion order before the
            // positional logic below.
            List<JobHolder> jobs = new ArrayList<>(cursor);
            Collections.sort(jobs, jobHolderSorter);

            // A single match is treated as this job itself, so its data is handled alone; zero
            // matches fall through to the branches below.
            int jobSize = jobs.size();

            // if not found other job or just only one event job in queue
            if (jobSize == 1) {
                logger.debug("Event [" + eventId + "] Other batch event not found");

                notifyDatas.add(notifyData);
            } else {
                // Stays false only in the replace branch when the newest match is another job;
                // this run then returns null.
                boolean passCurrentJob = false;

                int canReplaceCount = 0;
                int ignoreOtherCount = 0;
                int batchCount = 0;
                int cnt = 0;

                if (canBeReplacedWithEvents != null) {
                    cnt = 0;
                    for (JobHolder job : jobs) {
                        ++cnt;
                        // 不是最後一件
                        if (cnt != jobSize) {
                            // remove all sub ones from queue
                            ++canReplaceCount;
                            // Every match except the newest is deleted, which may include this
                            // running job. Example: matches A (this job) then B, so A is removed,
                            // B is re-inserted at PRIORITY_INSTANT_RUN and this run handles
                            // nothing.
                            eventQueue.remove(job);
                        // 是最後一件
                        } else {
                            // if it's current job
                            if (getId().equals(job.getId())) {
                                passCurrentJob = true;
                                // stay in queue, after onRun finished, it would be remove automatically
                            // 拖的行為, tailing
                            } else {
                                // set new priority to make sure it's run in next session (delayed)
                                job.setPriority(PRIORITY_INSTANT_RUN);

                                // add back to queue
                                eventQueue.insertOrReplace(job);
                            }
                        }
                    }
                } else if (ignoreOtherEvents != null) {
                    // This job's data is handled wherever it sits among the matches.
                    passCurrentJob = true;

                    cnt = 0;
                    for (JobHolder job : jobs) {
                        ++cnt;
                        // remove other events, but keep current job
                        if (cnt > 1) {
                            // The oldest match at index 0 is kept and every later match is removed
                            // from the queue.
                            ++ignoreOtherCount;
                            eventQueue.remove(job);
                        }
                    }
                } else {
                    passCurrentJob = true;

                    for (JobHolder job : jobs) {
                        // This job is skipped by id, and only EventJob entries contribute data;
                        // other job types that match the tag filter are neither batched nor
                        // removed.
                        if (!getId().equals(job.getId())) {
                            if (job.getJob() instanceof EventJob) {
                                EventJob eventJob = (EventJob) job.getJob();

                                ++batchCount;
                                // Example: this job plus two older jobs X and Y with the same tag
                                // give the list [this, X, Y] once this job's data is put in front
                                // below.
                                notifyDatas.add(eventJob.getNotifyData());

                                // Not removed yet; see tryRemoveMarkBatchedJobs.
                                markBatchedJobHolders.add(job);
                            }
                        }
                    }
                }

                logger.debug("Event [" + eventId + "] be replaced:" + canReplaceCount + ", ignored:" + ignoreOtherCount + ", batched:" + batchCount);

                if (!passCurrentJob) {
                    logger.debug("Not pass current job");
                    notifyDatas = null;
                } else {
                    logger.debug("Pass current job");

                    // Inserting at index 0 keeps this job's own data first, ahead of batched data
                    // in insertion order.
                    notifyDatas.add(0, notifyData);
                }
            }
        }

        return notifyDatas;
    }

    /**
     * Deletes the jobs marked by the batch branch from the persistent queue and empties the list,
     * so a later run starts with no marks.
     */
    private void tryRemoveMarkBatchedJobs() {
        if (markBatchedJobHolders.size() != 0) {
            logger.debug("Start tryRemoveMarkBatchedJobs(), job size=" + markBatchedJobHolders.size());

            EventJobQueueManager eventJobQueueManager = EventJobQueueManager.getInstance();
            CachedJobQueue eventQueue = eventJobQueueManager.getPersistentJobQueue();
            for (JobHolder job : markBatchedJobHolders) {
                eventQueue.remove(job);
            }

            markBatchedJobHolders.clear();
        }
    }

    public boolean hasNotifyData() {
        return notifyData != null;
    }

    /**
     * True when Google Cloud Messaging reports the intent's message type as "gcm".
     */
    private boolean isWakeUpIM(Context ctx, Intent intent) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(ctx);
        String messageType = gcm.getMessageType(intent);
        return "gcm".equals(messageType);
    }

    public boolean isWakeUpIM() {
        return isWakeUpIM;
    }

    public boolean isConnectivityChange() {
        return isConnectivityChange;
    }

    private boolean isConnectivityChange(Intent intent) {
        return ACTION_CONNECTIVITY_CHANGE.equals(intent.getAction());
    }

    public boolean isTokenRefresh() {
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
     * Builds the tag on first use and caches it; eventId is set only in the constructor, so the
     * cached value stays valid.
     */
    public String getEventTag() {
        if (eventTag == null) {
            eventTag = getEventTag(eventId);
        }

        return eventTag;
    }

    /**
     * Same format that buildParams attaches to each job, so filters built from these tags find
     * queued jobs; a null id yields "Event_null".
     */
    public static String getEventTag(Integer eventId) {
        return EVENT_TAG_PRE + eventId;
    }

    /**
     * Maps each id to its tag, keeping argument order.
     */
    private static String[] getEventTags(Integer... events) {
        int len = events.length;

        String[] eventTags = new String[len];
        for (int j = 0; j < len; ++j) {
            eventTags[j] = getEventTag(events[j]);
        }

        return eventTags;
    }

    private static String[] getCanBeReplacedWithEvents(Integer eventId) {
        return null;
    }

    /**
     * Ids listed here batch with pending jobs carrying the returned tags, and unlisted ids get
     * null. Most ids group only with their own tag, while 3006 and 3007 share the tag list from
     * EventGroup.MemberLeftGroup.
     */
    private static String[] getInSameBatchGroupEvents(Integer eventId) {
        String[] eventTags = null;
        // Switching on the Integer unboxes it, so a null eventId throws NullPointerException.
        switch (eventId) {
            case 2905:
                eventTags = getEventTags(2905);
                break;
            case 2906:
                eventTags = getEventTags(2906);
                break;
            case 2910:
                eventTags = getEventTags(2910);
                break;
            case 2914:
                eventTags = getEventTags(2914);
                break;
            case 2923:
                eventTags = getEventTags(2923);
                break;
            case 2952:
                eventTags = getEventTags(2952);
                break;
            case 3001:
                eventTags = getEventTags(3001);
                break;
            case 3006:
            case 3007:
                eventTags = getEventTags(EventGroup.MemberLeftGroup.getEventList());
                break;
            case 3008:
                eventTags = getEventTags(3008);
                break;
            case 11850:
                eventTags = getEventTags(11850);
                break;
            case 11880:
                eventTags = getEventTags(11880);
                break;
        }

        return eventTags;
    }

    /**
     * Ids 2916 and 2954 take the ignore branch, where only the oldest pending job with the same
     * tag survives; other ids get null.
     */
    private String[] getIgnoreOtherEvents(Integer eventId) {
        String[] eventTags = null;
        switch (eventId) {
            case 2916:
                eventTags = getEventTags(2916);
                break;
            case 2954:
                eventTags = getEventTags(2954);
                break;
        }

        return eventTags;
    }

    /**
     * Builds a queue filter that matches any job carrying at least one of the given tags; the tag
     * set is rebuilt on each getTags call.
     */
    private Constraint getTagFilter(final String... tags) {
        return new Constraint() {
            @Override
            public Set<String> getTags() {
                HashSet<String> set = new HashSet<>();
                set.addAll(Arrays.asList(tags));
                return set;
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
     * Prepares everything the Job constructor needs before super is called, since super must be
     * the first statement of EventJob's constructor. Both constructors set notifyData first, then
     * the id, then params, because each step reads the one before it.
     */
    protected static class EventJobInfo {
        protected Params params;

        protected NotifyData notifyData;
        protected Intent intent;
        protected Integer eventId;
        protected boolean instantRun;

        /**
         * Intent jobs never run instantly: instantRun stays false, so their priority is
         * PRIORITY_DEFAULT.
         */
        public EventJobInfo(Intent intent) {
            this.intent = intent;
            this.notifyData = buildNotifyData();
            this.eventId = getEventId();
            this.params = buildParams();
        }

        /**
         * instantRun is assigned before buildParams, which reads it to pick the priority.
         */
        public EventJobInfo(NotifyData notifyData, boolean instantRun) {
            this.notifyData = notifyData;
            this.instantRun = instantRun;
            this.eventId = getEventId();
            this.params = buildParams();
        }

        private NotifyData buildNotifyData() {
            String json = intent.getStringExtra(GcmBroadcastReceiver.KEY_MESSAGE);
            // A missing or empty KEY_MESSAGE extra yields null without a parse attempt.
            NotifyData notifyData = !TextUtils.isEmpty(json) ? new JsonUtil<NotifyData>().parseJson(json, NotifyData.class): null;

            return notifyData;
        }

        /**
         * Persistent jobs requiring network, tagged "Event_<id>" so tryCollectEvents can find
         * them; priority is 9999 when instantRun, else 1.
         */
        private Params buildParams() {
            Params params = new Params(instantRun ? PRIORITY_INSTANT_RUN : PRIORITY_DEFAULT);
            params.addTags(getEventTag(eventId));
            params.setRequiresNetwork(true);
            params.setPersistent(true);

            return params;
        }

        public Integer getEventId() {
            // Without a payload the id is 0, so such jobs are tagged "Event_0".
            return notifyData != null ? notifyData.getEventId() : 0;
        }
    }
}
