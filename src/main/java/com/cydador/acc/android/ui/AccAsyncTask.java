/*
 * Base for long-running background tasks that passes the context to LongTermAsyncTask and keeps
 * its post-execute handling; OnTaskListener lets a caller receive the finished result.
 */
package com.cydador.acc.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.LongTermAsyncTask;

public abstract class AccAsyncTask<Params, Progress, Result> extends
		LongTermAsyncTask<Params, Progress, Result>
{

	public AccAsyncTask(Context context)
	{
		super(context);
	}

	@Override
	protected void onPostExecute(Result result)
	{
		super.onPostExecute(result);
	}

	/**
	 * Receives a task's result once it is done.
	 */
	public interface OnTaskListener<T> {
		void onTaskDone(T result);
	}
	
}
