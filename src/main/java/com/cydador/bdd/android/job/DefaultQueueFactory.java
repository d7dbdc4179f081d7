/*
 * Builds the job manager's queues. Persistent jobs go to an InMemorySqliteJobQueue that uses a
 * JSON serializer, and non-persistent jobs go to an in-memory priority queue. Each is wrapped in a
 * CachedJobQueue subclass that forwards invalidate and reload requests to the wrapped queue when
 * that queue implements ReloadAble. The factory keeps the latest queue of each kind so other code
 * can reach it through the getters.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.JobQueue;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.inMemoryQueue.SimpleInMemoryPriorityQueue;
import com.birbit.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;

public class DefaultQueueFactory implements QueueFactory {

    /**
     * A single serializer instance is shared by every persistent queue this factory creates.
     */
    private SqliteJobQueue.JobSerializer jobSerializer = new JSONSerializer();

    private CachedJobQueue nonPersistentJobQueue;

    private CachedJobQueue persistentJobQueue;

    @Override
    public JobQueue createPersistentQueue(Configuration _configuration, long _sessionId) {
        // Each call replaces the stored reference, and the getter returns null until the queue has
        // been created.
        return persistentJobQueue = new CachedJobQueue(new InMemorySqliteJobQueue(_configuration, _sessionId, jobSerializer));
    }

    @Override
    public JobQueue createNonPersistent(Configuration _configuration, long _sessionId) {
        return nonPersistentJobQueue = new CachedJobQueue(new SimpleInMemoryPriorityQueue(_configuration, _sessionId));
    }

    public CachedJobQueue getNonPersistentJobQueue() {
        return nonPersistentJobQueue;
    }

    public void setNonPersistentJobQueue(CachedJobQueue nonPersistentJobQueue) {
        this.nonPersistentJobQueue = nonPersistentJobQueue;
    }

    public CachedJobQueue getPersistentJobQueue() {
        return persistentJobQueue;
    }

    public void setPersistentJobQueue(CachedJobQueue persistentJobQueue) {
        this.persistentJobQueue = persistentJobQueue;
    }

    public static class CachedJobQueue extends com.birbit.android.jobqueue.cachedQueue.CachedJobQueue implements ReloadAble {

        private final JobQueue delegate;

        public CachedJobQueue(JobQueue delegate) {
            super(delegate);
            this.delegate = delegate;
        }

        @Override
        public void invalidCache() {
            // Only a delegate that implements ReloadAble reacts; for any other delegate this is a
            // no-op.
            if (this.delegate instanceof ReloadAble) {
                ((ReloadAble) this.delegate).invalidCache();
            }
        }

        @Override
        public void reload() {
            // reload does nothing unless the delegate is ReloadAble. When it is, the delegate's
            // cache is invalidated before reload is called.
            if (this.delegate instanceof ReloadAble) {
                invalidCache();
                ((ReloadAble)this.delegate).invalidCache();
                ((ReloadAble)this.delegate).reload();
            }
        }
    }

    /**
     * Contract for queues whose cached view can be dropped with invalidCache and rebuilt with
     * reload.
     */
    public interface ReloadAble {
        public void invalidCache();
        public void reload();
    }
}
