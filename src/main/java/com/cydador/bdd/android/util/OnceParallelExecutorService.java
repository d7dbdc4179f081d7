/*
 * Runs one batch of Callables on its own fixed thread pool and returns their results in task
 * order, then shuts the pool down, so each instance serves one invokeAll call with a non-null
 * list.
 */
package com.cydador.bdd.android.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnceParallelExecutorService<T> {
	
	private final static int THREAD_SIZE = Runtime.getRuntime().availableProcessors()*2;
	private final static Logger logger = LoggerFactory.getLogger(OnceParallelExecutorService.class);
	private int nThreads;
	private ExecutorService exec;
	private BlockingQueue<Future<T>> futures;
	private int taskLen;
	
	public OnceParallelExecutorService(int tasks) {
		init(tasks);
	}

	private void init(int tasks) {
		// The pool size is the smaller of the task count and twice the processor count, with a
		// minimum of one: with 4 processors, 3 tasks give 3 threads, 20 give 8, and 0 give 1.
		int threads = Math.min(tasks, THREAD_SIZE);
		taskLen = tasks;
		nThreads = threads == 0? 1 : threads;
		exec = Executors.newFixedThreadPool(nThreads);
		// The queue is unbounded, so offer never drops a future, whatever the task count.
		futures = new LinkedBlockingQueue<Future<T>>();
	}
	
	public List<T> invokeAll(List<Callable<T>> tasks) {
		// A null list returns null and leaves the pool running.
		if (tasks == null)
			return null;
		List<T> retList = new ArrayList<T>(taskLen);
		try {
			// Blocks until every task has finished or failed.
			for (Future<T> f : exec.invokeAll(tasks)) {
				futures.offer(f);
			}
		} catch (InterruptedException e) {
			logger.error("", e);
			Thread.currentThread().interrupt();
		}
		try {
			// Results keep task order; the first failing task stops collection, and null is
			// returned.
			for (Future<T> f : futures) {
				retList.add(f.get());
			}
		} catch (InterruptedException | ExecutionException e) {
			logger.error("", e);
			retList = null;
		}finally {
			// Waits for the pool's threads to stop before returning.
			exec.shutdown();
			try {
				exec.awaitTermination(Integer.MAX_VALUE, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return retList;
	}

}
