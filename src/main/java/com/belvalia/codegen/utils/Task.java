/*
 * Wraps AsyncTask around a Fragment: subclasses put their background work in run and get results
 * in callbacks that also receive the fragment's activity and view. Those callbacks run only while
 * both the activity and the view are non-null, so a result that arrives after the view is gone is
 * dropped. An exception thrown by run is stored and the task is cancelled. AsyncTask then calls
 * onCancelled, which passes that exception on, instead of onPostExecute.
 */
package com.belvalia.codegen.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.Fragment;

public class Task<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final Fragment frag;
    private Throwable exception;

    public Task(Fragment frag) {
    	this.frag = frag;
    }

    protected Fragment getFragment() {
        return frag;
    }

    /**
     * Without an override the task finishes with a null result.
     */
    protected Result run(Params... values) throws Throwable {
        return null;
    }

    protected void onPostExecute(Activity activity, View view, Result result) {
    }

    protected void onCancelled(Activity activity, View view, Throwable exception) {
    }

    /**
     * Also reached when the task is cancelled from outside, in which case the exception passed on
     * is null.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (frag.getActivity() != null && frag.getView() != null) {
            onCancelled(frag.getActivity(), frag.getView(), exception);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (frag.getActivity() != null && frag.getView() != null) {
            onPostExecute(frag.getActivity(), frag.getView(), result);
        }
    }

    @Override
    protected final Result doInBackground(Params... values) {
        try {
            return run(values);
        } catch (Throwable t) {
            this.exception = t;
            t.printStackTrace();
            cancel(false);
        }
        return null;
    }
}
