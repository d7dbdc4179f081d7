package com.ralvovo.ama.util;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs at most one pending task at a time on a single background thread. Tasks scheduled before
 * the worker picks them up replace the earlier pending one, and runs are spaced by at least
 * threshold milliseconds.
 */
public class UIRefreshScheduler {
    private static final Logger logger = LoggerFactory.getLogger(UIRefreshScheduler.class);

    private Worker worker;
    private Runnable pendingTask;

    /**
     * The fair lock hands the lock out in arrival order between the scheduling callers and the
     * worker.
     */
    private ReentrantLock lock = new ReentrantLock(true);  // fair lock
    private Condition newTask = lock.newCondition();
    private final long threshold;

    private Runnable defaultTask = new Runnable() {
        public void run() {
            doInBackground();
        }
    };

    public UIRefreshScheduler(long threshold) {
        this.threshold = threshold;
    }

    /**
     * implements this function to do scheduled work.
     */
    protected void doInBackground() {
        // NOP
    }

    /**
     * Call to schedule a run of the defined task.
     * If a task is already scheduled but has not been started yet,
     * it is replaced by the new one.
     *
     * The implementation uses a simple queue with
     * a size of 1 to guarantee that only one task
     * is scheduled, rather than letting the tasks
     * execute in parallel.
     */
    public void schedule() {
        schedule(defaultTask);
    }

    public void schedule(Runnable task) {
        try {
            // The worker is created lazily under the lock, so concurrent calls start only one
            // thread.
            lock.lock();
            prepareWorker();
            pendingTask = task;
            newTask.signal();
        }
        catch (Throwable t) {
        }
        finally {
            lock.unlock();
        }
    }

    private void prepareWorker() {
        if (worker == null) {
            worker = new Worker();
            worker.start();
        }
    }

    /**
     * Workaround!!
     * Didn't handle the uncaught exception and 
     * interrupted exception.
     */
    public void stop() {
        try {
            lock.lock();
            // The worker is interrupted and dropped, so the next schedule call starts a new
            // thread.
            if (worker != null) {
                worker.interrupt();
                worker = null;
                pendingTask = null;
            }
        }
        catch (Throwable t) {
        }
        finally {
            lock.unlock();
        }

    }


    private class Worker extends Thread {
        @Override
        public void run() {
            try {
                while (true) {
                    Runnable task = getNextTask();
                    try {
                    	logger.debug("execute next task");
                        task.run();
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // pause between runs so tasks are not executed back to back
                    Thread.sleep(threshold);

                    // The sleep is what ends the loop when the thread is interrupted. This flag
                    // check catches interrupts that arrive when no sleep is running.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                }
            }
            catch (InterruptedException e) {
            }

            logger.debug("worker was stopped");
        }

        private Runnable getNextTask() throws InterruptedException {
            try {
                lock.lockInterruptibly();
                // A single wait. The task it returns could still be null if the thread wakes
                // without a signal or stop cleared the task, and running a null task throws inside
                // the try-catch.
                if (pendingTask == null) {
                    newTask.await();
                }

                Runnable next = pendingTask;
                pendingTask = null;
                return next;
            }
            finally {
                // lockInterruptibly may throw before the lock is acquired, so the lock is released
                // only when it is actually held.
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }
        }
    }
}
