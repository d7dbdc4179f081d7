/*
 * Fragment base that ties background tasks and a loading dialog to its lifecycle. Tasks given to
 * manageAsyncTask go into a list created in onCreate, so they can only be added after onCreate.
 * onDestroy cancels each task with interruption, empties the list and dismisses the dialog.
 */
package com.ralvovo.ama.ui;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class EnhancedFragment extends Fragment implements ActivityRegistered{
    private List<AsyncTask<?,?,?>> managedAsyncTask;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.managedAsyncTask = new ArrayList<AsyncTask<?,?,?>>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (AsyncTask<?, ?, ?> asyncTask : this.managedAsyncTask) {
            asyncTask.cancel(true);
        }
        this.managedAsyncTask.clear();
        this.dismissWaitingProgress();
    }

    public void manageAsyncTask(AsyncTask<?,?,?> asyncTask){
        this.managedAsyncTask.add(asyncTask);
    }

    private LoadingIndicatorDialog mProgressDialog;

    protected void showWaitingProgress(int titleRid, int messageRid) {
        FragmentActivity activity = this.getActivity();
        // Returns quietly when the fragment is detached, since the dialog needs an activity.
        if (activity == null) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = new LoadingIndicatorDialog(activity);
        }

        // A title id of 0, which the no-argument overload passes, leaves the dialog's title as it
        // is.
        if(titleRid > 0){
            mProgressDialog.setTitle(titleRid);
        }

        mProgressDialog.show();

    }

    protected void showWaitingProgress() {
        this.showWaitingProgress(0, R.string.waiting);
    }

    protected void dismissWaitingProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Dropping the reference makes the next show build a fresh dialog for the current
            // activity.
            mProgressDialog = null;
        }
    }

}
