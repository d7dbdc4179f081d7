package com.ralvovo.ama.scheduling;

import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p/>
 * A simple worker thread framework, takes available work from the queue, and in batch mode merges queued work into a work set.
 * <p/>
 * If the work must be done one by one, i.e. the operation can cause dangerous crash if mixed up with each other, disable batch mode by supply enableBatch as false.
 **/
public abstract class LoopWorker<W extends Work, S extends WorkSet> implements Runnable
{
	/**
	 * Written only inside synchronized (this) blocks, so awaitStop always sees the value set by
	 * notifyStopped.
	 */
	private boolean stopped;
	private Logger  logger = LoggerFactory.getLogger(LoopWorker.class);

	private final String             name;
	private final BlockingQueue<W>   workQueue;
	private final boolean            enableBatch;

	/**
	 * @param name        the worker thread name
	 * @param workQueue   the queue work is taken from
	 * @param enableBatch whether work is picked as work sets; worker will then drop any ignorable work and replace any work that will be overridden by later work in queue.
	 */
	public LoopWorker(String name, BlockingQueue<W> workQueue, boolean enableBatch)
	{
		this.name = name;
		this.workQueue = workQueue;
		this.enableBatch = enableBatch;
	}

	public BlockingQueue<W> getQueue()
	{
		return workQueue;
	}

	@Override
	public void run()
	{
		Thread.currentThread().setName(name);
		// Loops until interrupted or until handleThrowable returns false; both ways fall through
		// to notifyStopped.
		while (true)
		{
			try
			{
				preDoWork();
				if (enableBatch)
				{
					S workSet = pickWorkSet();
					// Times only doWork, not the blocking wait in pickWorkSet.
					Stopwatch stopwatch = Stopwatch.createStarted();
					doWork(workSet);
					stopwatch.stop();
					logger.debug("processed " + workSet.size() + " work, spent " + stopwatch.elapsed(TimeUnit.MILLISECONDS) + " ms");
				}
				else
				{
					W work = pickWork();
					doWork(work);
				}
			}
			catch (InterruptedException e)
			{
				logger.debug("worker is interrupted");
				break;
			}
			catch (Throwable t)
			{
				logger.error("exception occurred", t);
				if (handleThrowable(t))
				{
					logger.error("exception get handled, keep working");
				}
				else
				{
					logger.error("stop worker due to exception");
					break;
				}
			}
		}

		// Runs on every exit path of the loop, so threads blocked in awaitStop are released.
		notifyStopped();
	}

	protected W pickWork() throws InterruptedException
	{
		logger.debug("take or wait next work");
		// Blocks with no timeout; only interruption ends the wait.
		return workQueue.take();
	}

	/**
	 * pick possible work set from work queue within once mutex calling
	 *
	 * @throws InterruptedException
	 */
	protected S pickWorkSet() throws InterruptedException
	{
		// A fresh set per batch, so nothing carries over between batches.
		S workSet = createNewWorkSet();
		logger.debug("take or wait next work");
		// Blocks until at least one work exists, so a returned set is never empty.
		W w = workQueue.take();
		workSet.init(w);
		// Scans the queue once, removing merged items through the iterator; work added after the
		// scan waits for the next batch.
		Iterator<W> iterator = workQueue.iterator();
		int ignored = 0;
		int replaced = 0;
		List<W> grouped = new ArrayList<W>();
		while (iterator.hasNext())
		{
			W nextWork = iterator.next();
			// Replacement is judged against the first work, not the latest replacement, and init
			// resets the set to the replacing work, so the grouped work taken so far is added again.
			if (w.canBeReplaceWith(nextWork))
			{
				replaced++;
				iterator.remove();
				workSet.init(nextWork);
				for (W groupedWork : grouped)
				{
					workSet.add(groupedWork);
				}
			}
			else if (nextWork.canBeIgnoredWith(w))
			{
				ignored++;
				iterator.remove();
			}
			else if (nextWork.inSameBatchGroup(w))
			{
				iterator.remove();
				workSet.add(nextWork);
				grouped.add(nextWork);
			}
		}
		logger.debug("get a work set with size " + workSet.size() + ", ignored " + ignored + " work, replaced " + replaced + " work, work set info: " + workSet);

		return workSet;
	}

	/**
	 * Marks the worker as stopped and wakes up threads waiting in awaitStop.
	 */
	public void notifyStopped()
	{
		synchronized (this)
		{
			stopped = true;
			logger.debug("worker is asked to stop it self");
			notifyAll();
		}
	}

	/**
	 * Call the method if you need to know when this thread has already been stopped.
	 *
	 * @throws InterruptedException
	 */
	public void awaitStop() throws InterruptedException
	{
		synchronized (this)
		{
			// Returns at once if the worker has already stopped, so a late caller never blocks.
			if (stopped)
			{
				return;
			}
			else
			{
				logger.debug("waiting until current job is finished.");
				// Waits in a loop, so a spurious wakeup cannot return before stopped is
				// set.
				while (!stopped)
				{
					wait();
				}
			}
		}
	}

	/**
	 * Called before each work is picked
	 */
	protected void preDoWork()
	{
	}

	/**
	 * Override this method to return a handled work set
	 */
	protected abstract S createNewWorkSet();

	/**
	 * Override this method to do work
	 */
	protected abstract void doWork(W work) throws Throwable;

	/**
	 * Override this method to do a work set
	 *
	 * @param workSet
	 */
	protected abstract void doWork(S workSet) throws Throwable;

	/**
	 * 
	 * @param t The Throwable or Exception thrown while picking or doing work
	 * @return true to keep working, false to stop the worker
	 */
	protected boolean handleThrowable(Throwable t)
	{
		// don't handle exception by default
		return false;
	}
}
