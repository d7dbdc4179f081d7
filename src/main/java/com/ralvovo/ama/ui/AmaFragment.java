package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic Fragment Framework
 *
 * Utility function and utility field would be placed here.
 *
 * Generic type T is the Activity that is using this fragment.
 */
public abstract class AmaFragment<T extends AmaActivity> extends Fragment implements FragmentContext, ActivityRegistered {
    /**
     * Created in onCreate, so manageAsyncTask must not be called before then.
     */
    private List<AsyncTask<?, ?, ?>> managedAsyncTask;
    private boolean userVisibleHint;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved visibility flag is restored after recreation; a fresh creation leaves it
        // false.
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
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent intent) {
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
     * Passes a back press on to the hosting activity, if it still exists.
     */
    protected void onFragmentBackPressed() {
        // Forwarded only when the host activity still exists, so a detached fragment does nothing.
        if (Utils.isContextExist(getActivity())) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Set action bar title
     * @param resId Resource String ID
     */
    protected void setActionBarTitle(int resId) {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(resId);
        }
    }

    /**
     * Set action bar title
     * @param title String title
     */
    protected void setActionBarTitle(String title) {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(title);
        }
    }

    protected void showDialog(String title) {
        MessageUtil.showDialogNoTrack(getActivity(), title);
    }

    /**
     * Manually manage the async task This will help the garbage collection free
     * up the memory if this Fragment is destroyed.
     * 
     * @param asyncTask
     *            Async Task to manage
     */
    public void manageAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
        managedAsyncTask.add(asyncTask);
    }

    public CoreApplication getCoreApplication() {
        // Throws NullPointerException when the fragment is detached, because getActivity() is then
        // null.
        return (CoreApplication) getActivity().getApplication();
    }

    /**
     * Get Activity instance
     */
    @SuppressWarnings("unchecked")
    public T getActivityInstance() {
        return (T) getActivity();
    }

    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    protected View findViewById(int id) {
        // If activity is not exist, please return new one
        View view;
        // When the activity is gone, this returns a fresh unattached View instead of null, so
        // callers need no null check.
        if (Utils.isContextExist(getActivity())) {
            view = getActivity().findViewById(id);
        } else {
            view = new View(getActivity());
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }

    /**
     * Reads the framework hint and not the saved field.
     */
    protected boolean isUserVisible() {
        return getUserVisibleHint();
    }
}
