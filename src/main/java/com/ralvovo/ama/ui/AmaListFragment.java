package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom base List Fragment.
 *
 * Utility function and utility field would be placed here
 *
 * Generic type T is the Activity that is using this fragment
 */
public abstract class AmaListFragment<T extends AmaActivity> extends ListFragment implements FragmentContext {
    /**
     * Created in onCreate, so manageAsyncTask must not be called before then.
     */
    private List<AsyncTask<?, ?, ?>> managedAsyncTask;
    private boolean userVisibleHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the visibility flag saved in onSaveInstanceState; it defaults to false.
        if (savedInstanceState != null) {
            userVisibleHint = savedInstanceState.getBoolean("userVisibleHint", false);
        }
        managedAsyncTask = new ArrayList<AsyncTask<?, ?, ?>>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("userVisibleHint", userVisibleHint);
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (AsyncTask<?, ?, ?> asyncTask : managedAsyncTask) {
            asyncTask.cancel(true);
        }
        managedAsyncTask.clear();
    }

    /**
     * Manually manage the async task
     * This will help the garbage collection free up the memory if this Fragment is destroyed.
     * 
     * @param asyncTask Async Task to manage
     */
    public void manageAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
        managedAsyncTask.add(asyncTask);
    }

    /**
     * Public Notify the model has been changed
     */
    public abstract void refresh();

    /**
     * Get Activity instance
     */
    @SuppressWarnings("unchecked")
    public T getActivityInstance() {
        return (T) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }

    protected boolean isUserVisible() {
        return getUserVisibleHint();
    }

    /**
     * Fragment have a context or not
     *
     * @return boolean
     */
    protected boolean hasValidContext() {
        Activity activity = getActivity();
        // A finishing activity counts as no context, the same as a detached fragment.
        return !(activity == null || activity.isFinishing());
    }

    protected void unregisterReceiverIgnoreException(BroadcastReceiver receiver) {
        FragmentUtil.unregisterReceiverIgnoreException(receiver, this);
    }
}
