/*
 * Wraps a birbit JobManager that runs at most one consumer, and reports its started or stopped
 * state to java.util.Observable observers. The queue factory's persistent and non-persistent
 * cached queues are kept so that the manager can inspect and prune them. A
 * DefaultJobManagerCallback registered at construction keeps the map of running jobs:
 * MonitorJob.onRun reaches onRun here to add an entry, and the library's onJobRun removes it. On
 * every add, the callback searches the persistent queue for jobs sharing the new job's identifying
 * tag. It cancels all of them except a running one or, if none is running, the highest-priority
 * one.
 */
package com.cydador.bdd.android.job;

import android.content.Context;

import com.birbit.android.jobqueue.AsyncAddCallback;
import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.ralvovo.ama.util.Callback;

import java.util.Collections;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends {@link JobManager} to manage both persistent/non-persistent job.
 */
public class MonitorJobManager extends Observable {
    private static final Logger logger = LoggerFactory.getLogger(MonitorJobManager.class);

    public static enum State {
        STARTED,
        STOPPED
    }

    private final JobManager manager;
    private CachedJobQueue persistentJobQueue;
    private CachedJobQueue nonPersistentJobQueue;
    private State state = State.STOPPED;
    private final String id;
    /**
     * Running jobs keyed by job id. The map is concurrent because the consumer thread writes to it
     * while printStatusMessage copies it on a background thread.
     */
    private ConcurrentHashMap<String, Job> runnings = new ConcurrentHashMap<>();
    private DefaultJobManagerCallback defaultJobManagerCallback;

    /**
     * 1. create queue factory
     * 2. create job manager with queue factory.
     * 3. init job manager
     */
    public MonitorJobManager(Context appContext, String id, NetworkUtil networkUtil) {
        DefaultQueueFactory queueFactory = new DefaultQueueFactory();
        this.id = id;
        Configuration config = createConfigure(appContext, id, queueFactory, networkUtil);
        this.manager = new JobManager(config);
        init(queueFactory);
    }

    private void init(DefaultQueueFactory queueFactory) {
        defaultJobManagerCallback = new DefaultJobManagerCallback();
        manager.addCallback(defaultJobManagerCallback);
        persistentJobQueue = queueFactory.getPersistentJobQueue();
        nonPersistentJobQueue = queueFactory.getNonPersistentJobQueue();
    }


    /**
     * Reached through MonitorJob.onRun on the consumer thread, so a MonitorJob enters runnings
     * only when its own onRun starts; other Job types are never recorded.
     */
    public void onRun(MonitorJob monitorJob) {
        if (defaultJobManagerCallback != null) {
            defaultJobManagerCallback.onBeforeJobRun(monitorJob);
        }
    }

    /**
     * Reloads both cached job queues so that changes made to the underlying queues are picked up.
     */
    public void invalidedCache() {
        // The fields are typed as the library's CachedJobQueue; only the factory's nested
        // CachedJobQueue can reload, so a queue of any other type is left as it is.
        if (persistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
            ((DefaultQueueFactory.CachedJobQueue) persistentJobQueue).reload();
        }
        if (nonPersistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
            ((DefaultQueueFactory.CachedJobQueue) nonPersistentJobQueue).reload();
        }
    }

    /**
     * A change to the current state is dropped, so observers get one notification per real
     * transition. setChanged is required, or Observable.notifyObservers does nothing.
     */
    private void changeState(State state) {
        if (this.state == state) {
            return;
        }
        logger.info("JobManager state change: " + this.state + " => " + state);
        this.state = state;
        setChanged();
        notifyObservers(this);
    }

    public State state() {
        return this.state;
    }

    public JobManager getManager() {
        return manager;
    }

    /**
     * Asynchronous: the manager starts and the state becomes STARTED only in the add callback for
     * the StartJob, so state() still reports STOPPED right after this returns.
     */
    public void start() {
        final AsyncAddCallback callback = new AsyncAddCallback() {
            @Override
            public void onAdded() {
                manager.start();
                changeState(State.STARTED);
            }
        };
        StartJob job = new StartJob(id);
        manager.addJobInBackground(job, callback);
    }

    /**
     * Unlike start, this sets STOPPED at once.
     */
    public void stop() {
        manager.stop();
        changeState(State.STOPPED);
    }

    public String getId() {
        return id;
    }

    /**
     * Builds the snapshot on BackgroundExecutor and calls back on that thread. runnings is copied
     * so the callback's map cannot change under it.
     */
    public void printStatusMessage(final Callback<Status> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Status status = new Status();
                status.id = id;
                status.state = state;
                status.count = manager.count();
                status.runnings = Maps.newHashMap(runnings);
                callback.call(status);
            }
        });
    }

    /**
     * Blocks the calling thread until the consumers finish, and only then reports STOPPED.
     */
    public void stopAndWaitUntilConsumersAreFinished() {
        manager.stopAndWaitUntilConsumersAreFinished();
        changeState(State.STOPPED);
    }

    public void addJobInBackground(Job job) {
        manager.addJobInBackground(job);
    }

    /**
     * Describes the job holder for logging.
     */
    private String jobToString(JobHolder jobHolder) {
        Job job = jobHolder.getJob();
        long sessionId = jobHolder.getRunningSessionId();
        // A MonitorJob logs its tags, priority and info entries; any other job falls back to the
        // holder's id, tags and priority.
        if (job instanceof MonitorJob) {
            return ((MonitorJob) job).getToStringHelper().add("sessionId", sessionId).toString();
        } else {
            return MoreObjects.toStringHelper(jobHolder).
                    add("id", jobHolder.getId()).
                    add("tags", jobHolder.getTags()).
                    add("priority", jobHolder.getPriority()).
                    add("sessionId", jobHolder.getRunningSessionId()).toString();
        }
    }


    public class Status {
        public String id;
        public State state;
        public int count;
        public Map<String, Job> runnings;
    }

    public class DefaultJobManagerCallback implements JobManagerCallback {
        /**
         * Keyed by job id; an id already present keeps its first entry.
         */
        public void onBeforeJobRun(Job job) {
            String id = job.getId();
            Job running = runnings.get(id);
            if (running == null) {
                runnings.put(id, job);
            }
            logger.debug(String.format("JOB [%s] START_RUNNING", job));
        }

        @Override
        public void onJobAdded(Job job) {
            logger.debug(String.format("JOB [%s] ADDED TO [%s]", job, MonitorJobManager.this));
            // Only the persistent queue is locked and searched, so matching jobs held in the
            // non-persistent queue are not pruned here.
            CachedJobQueue queue = persistentJobQueue;
            synchronized (queue) {
                rescheduleJob(job, queue);
            }
        }

        /**
         * <pre>
         * 去除資源的作法,
         *   1. 如果在 persistent 資料裡面, 執行中的 job 只保留一個, 若 job 都沒有在執行中, 則保留最
         *      高等級的 job.
         * </pre>
         */
        private void rescheduleJob(Job newJob, CachedJobQueue queue) {
            JobHolder highestPriorityJob = null;
            JobHolder targetJob = null;
            boolean hasRunningJob = false;
            long startTime = System.currentTimeMillis();
            Set<JobHolder> jobHolders = findJobs(queue, newJob);
            if (jobHolders.isEmpty()) {
                return;
            }
            //Find a running job, otherwise the highest priority job.
            for (JobHolder job : jobHolders) {
                // Long.MIN_VALUE marks a holder with no running session. The first running holder
                // found is kept and ends the scan.
                if (job.getRunningSessionId() != Long.MIN_VALUE) {
                    targetJob = job;
                    hasRunningJob = true;
                    break;
                }
                // The strict > keeps the first of equal priorities, and the set's iteration order
                // decides which one that is. Example: tagged jobs at LOW (1) and Medium (50), none
                // running, keep Medium and cancel LOW. If the LOW job were running, the Medium one
                // would be cancelled instead.
                if (highestPriorityJob == null || job.getPriority() > highestPriorityJob.getPriority()) {
                    highestPriorityJob = job;
                }
            }
            if (hasRunningJob) {
                removeExclude(queue, jobHolders, targetJob);
            } else {
                removeExclude(queue, jobHolders, highestPriorityJob);
            }
            long endTime = System.currentTimeMillis();
            logger.debug("reschedule elapse time: " + (endTime - startTime));
        }

        /**
         * Compares by reference, so after must be one of the holders in jobHolders. Every other
         * holder is marked cancelled, removed from the queue and reported to the queue as
         * cancelled.
         */
        private void removeExclude(CachedJobQueue queue, Set<JobHolder> jobHolders, JobHolder after) {
            logger.debug(String.format("JOBS Remove [%s] exclude [%s]", jobHolders, jobToString(after)));
            for (JobHolder shouldCancel : jobHolders) {
                if (shouldCancel != after) {
                    logger.debug(String.format("JOB [%s] CANCEL_FOR_PRIORITY", jobToString(shouldCancel)));
                    shouldCancel.markAsCancelled();
                    queue.remove(shouldCancel);
                    queue.onJobCancelled(shouldCancel);
                }
            }
        }

        @Override
        public void onAfterJobRun(Job job, int i) {

        }


        @Override
        public void onJobRun(Job job, int i) {
            // Only codes 1, 4 and 5 get their own log text. Every result, a retry included,
            // removes the job from runnings, so a retried job goes back in when its onRun starts
            // again.
            if (i == 1) {
                logger.debug(String.format("JOB [%s] RESULT_SUCCEED", job));
            } else if (i == 4) {
                logger.debug(String.format("JOB [%s] RESULT_FAIL_WILL_RETRY", job));
            } else if (i == 5) {
                logger.debug(String.format("JOB [%s] RESULT_CANCEL_CANCELLED_VIA_SHOULD_RE_RUN", job));
            } else {
                logger.debug(String.format("JOB [%s] ON_JOB_RUN", job));
            }
            runnings.remove(job.getId());
        }


        @Override
        public void onJobCancelled(Job job, boolean cancelled, Throwable throwable) {
            logger.error(String.format("JOB [%s] CANCELLED_FOR_EXCEPTION", job), throwable);
        }

        @Override
        public void onDone(Job job) {
            // Forwards completion to MonitorJob.onDone, which does nothing unless a subclass
            // overrides it.
            if (job instanceof MonitorJob) {
                ((MonitorJob) job).onDone();
            }
        }

    }

    /**
     * Find the jobs in the queue that share the given job's identifying tag
     * (or its tags, if it is not a {@link MonitorJob}).
     */
    private Set<JobHolder> findJobs(CachedJobQueue queue, final Job job) {
        // Matches any of the new job's tags. A MonitorJob is matched by its single identifyTag;
        // any other job by all its tags, or by none when getTags returns null.
        Constraint constraint = new Constraint() {
            @Override
            public Set<String> getTags() {
                if (job instanceof MonitorJob) {
                    return Sets.newHashSet(((MonitorJob) job).identifyTag());
                } else {
                    return Optional.fromNullable(job.getTags()).or(Collections.<String>emptySet());
                }
            }

            @Override
            public TagConstraint getTagConstraint() {
                return TagConstraint.ANY;
            }

            @Override
            public boolean excludeRunning() {
                // Running holders must be included so that rescheduleJob can find and keep them.
                return false;
            }

            @Override
            public int getMaxNetworkType() {
                return NetworkUtil.UNMETERED;
            }
        };
        return queue.findJobs(constraint);
    }

    /**
     * Check all MonitorJob's jobs in the persistJobQueue.
     */
    public Set<JobHolder> findAllPersistMonitorJobs() {
        Constraint constraint = new Constraint() {
            @Override
            public Set<String> getTags() {
                return Sets.newHashSet(MonitorJob.NAME);
            }

            @Override
            public TagConstraint getTagConstraint() {
                return TagConstraint.ANY;
            }

            @Override
            public boolean excludeRunning() {
                return false;
            }

            @Override
            public int getMaxNetworkType() {
                return NetworkUtil.UNMETERED;
            }
        };
        // Searches only the persistent queue, for holders tagged MonitorJob.NAME.
        return persistentJobQueue.findJobs(constraint);
    }

    private Configuration createConfigure(Context appContext, String id, QueueFactory queueFactory, NetworkUtil networkUtil) {
        // The manager id also serves as the library Configuration id.
        Configuration.Builder builder = new Configuration.Builder(appContext).id(id);
        // With a minimum of 0 consumers and zero keep-alive, no idle consumer is held. At most one
        // consumer with one job each means jobs run one after another.
        builder.minConsumerCount(0);
        builder.maxConsumerCount(1);//a single consumer at a time
        builder.loadFactor(1);//1 jobs per consumer
        builder.consumerKeepAlive(0);
        builder.queueFactory(queueFactory);
        builder.networkUtil(networkUtil);
        return builder.build();
    }


    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("id", id).add("state", state).toString();
    }


    public void addCallback(JobManagerCallback jobManagerCallback) {
        manager.addCallback(jobManagerCallback);
    }

    public void removeCallback(JobManagerCallback jobManagerCallback) {
        manager.removeCallback(jobManagerCallback);
    }
}
