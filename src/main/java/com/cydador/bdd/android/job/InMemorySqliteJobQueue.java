/*
 * JobQueue that pairs an in-memory priority queue with a SQLite-backed queue: writes go to both,
 * while reads and counts are answered from memory alone. The in-memory queue is the lock object
 * for each access to it, so its operations are serialized across threads; SQLite calls run outside
 * that lock. Removals and cancellations are sent to SQLite on a single background thread, which
 * keeps them in submission order without blocking the caller. reload rebuilds the memory side from
 * SQLite, and until it runs the memory queue holds only jobs inserted in this session.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.JobQueue;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.inMemoryQueue.SimpleInMemoryPriorityQueue;
import com.birbit.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InMemorySqliteJobQueue implements JobQueue, DefaultQueueFactory.ReloadAble {
    private final SimpleInMemoryPriorityQueue inMemoryPriorityQueue;
    private final SqliteJobQueue sqliteJobQueue;
    private static final Logger logger = LoggerFactory.getLogger(InMemorySqliteJobQueue.class);
    private Executor executor = Executors.newSingleThreadExecutor();

    /**
     * reload uses this constraint to pull persisted jobs: running jobs are excluded, and no tags
     * filter the result.
     */
    public static final Constraint CONSTRAINT = new Constraint() {
        @Override
        public int getMaxNetworkType() {
            return 2;
        }

        @Override
        public boolean excludeRunning() {
            return true;
        }

        @Override
        public Set<String> getTags() {
            return Sets.newHashSet();
        }

        @Override
        public TagConstraint getTagConstraint() {
            return null;
        }
    };

    public InMemorySqliteJobQueue(Configuration configuration, long sessionId, SqliteJobQueue.JobSerializer jobSerializer) {
        inMemoryPriorityQueue = new SimpleInMemoryPriorityQueue(configuration, sessionId);
        sqliteJobQueue = new SqliteJobQueue(configuration, sessionId, jobSerializer);
    }

    @Override
    public boolean insert(final JobHolder jobHolder) {
        // SQLite is written first and synchronously. The return value comes from the in-memory
        // insert only.
        sqliteJobQueue.insert(jobHolder);
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.insert(jobHolder);
        }
    }

    @Override
    public boolean insertOrReplace(JobHolder jobHolder) {
        sqliteJobQueue.insertOrReplace(jobHolder);
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.insertOrReplace(jobHolder);
        }
    }


    @Override
    public void substitute(JobHolder oldjob, JobHolder newjob) {
        sqliteJobQueue.substitute(oldjob, newjob);
        synchronized (inMemoryPriorityQueue) {
            inMemoryPriorityQueue.substitute(oldjob, newjob);
        }
    }

    @Override
    public void remove(final JobHolder jobHolder) {
        // The SQLite removal is queued and may complete after this method returns, whereas the
        // memory removal is done before it returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sqliteJobQueue.remove(jobHolder);
            }
        });
        synchronized (inMemoryPriorityQueue) {
            inMemoryPriorityQueue.remove(jobHolder);
        }
    }

    @Override
    public int count() {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.count();
        }
    }

    @Override
    public int countReadyJobs(Constraint constraint) {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.countReadyJobs(constraint);
        }
    }

    @Override
    public JobHolder nextJobAndIncRunCount(Constraint constraint) {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.nextJobAndIncRunCount(constraint);
        }
    }

    @Override
    public Long getNextJobDelayUntilNs(Constraint constraint) {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.getNextJobDelayUntilNs(constraint);
        }
    }

    @Override
    public void clear() {
        // Logs a warning with a new Throwable so the caller's stack trace appears in the log.
        logger.warn("", new Throwable("Clear job queue called"));
        sqliteJobQueue.clear();
        invalidCache();
    }

    @Override
    public JobHolder findJobById(String id) {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.findJobById(id);
        }
    }

    @Override
    public Set<JobHolder> findJobs(Constraint constraint) {
        synchronized (inMemoryPriorityQueue) {
            return inMemoryPriorityQueue.findJobs(constraint);
        }
    }

    @Override
    public void onJobCancelled(final JobHolder holder) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sqliteJobQueue.onJobCancelled(holder);
            }
        });
        synchronized (inMemoryPriorityQueue) {
            inMemoryPriorityQueue.onJobCancelled(holder);
        }
    }

    @Override
    public void invalidCache() {
        synchronized (inMemoryPriorityQueue) {
            inMemoryPriorityQueue.clear();
        }
    }

    @Override
    public void reload() {

        try {
            // Loads persisted jobs that are not running. The memory queue is then cleared and
            // refilled inside one lock, so other accessors never see it half loaded.
            Set<JobHolder> jobHolderSet = sqliteJobQueue.findJobs(CONSTRAINT);
            logger.debug("reload job from sqlLiteJobQueue, size= " + jobHolderSet.size());
            synchronized (inMemoryPriorityQueue) {
                inMemoryPriorityQueue.clear();
                for (JobHolder jobHolder : jobHolderSet) {
                    inMemoryPriorityQueue.insert(jobHolder);
                }
            }
        }
        // the persisted queue could not be loaded, so drop it
        catch (Throwable e) {
            // The clear runs on the AndroidAnnotations background executor, so reload returns
            // without waiting. The memory queue is untouched if the failure came before the lock,
            // or keeps the jobs already inserted if it came during the loop.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sqliteJobQueue.clear();
                }
            });
        }

    }
}
