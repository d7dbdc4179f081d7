package com.ralvovo.ama.ui;

import android.os.AsyncTask;

/**
 * Implemented by UI components that cancel registered async tasks when they are torn down.
 */
public interface AmaComponentAware {
    /**
     * Manually manage the async task. Main Goal is to help to clean up async
     * task right after the view is destroyed. So that garbage collection can
     * free up the memory when doing memory optimizations.
     * 
     * @param asyncTask
     *            Async Task to manage
     */
    public void manageAsyncTask(AsyncTask<?, ?, ?> asyncTask);
}
