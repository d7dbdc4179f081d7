/*
 * Dialog fragment base that records its host activity, cancels registered async tasks when
 * dismissed, and on every dismissal reports result code 0 with null arguments to a target fragment
 * that implements FragmentContext, then calls the optional dismiss listener.
 */
package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmaDialogFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(AmaDialogFragment.class);

    private final List<AsyncTask<?, ?, ?>> managedAsyncTask = new ArrayList<AsyncTask<?, ?, ?>>();
    private DialogInterface.OnDismissListener onDismissListener;

    public FragmentActivity context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a FragmentActivity.
        context = (FragmentActivity) activity;
    }

    public void manageAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
        managedAsyncTask.add(asyncTask);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tasks are cancelled but the list is not cleared here.
        for (AsyncTask<?, ?, ?> asyncTask : managedAsyncTask) {
            asyncTask.cancel(true);
        }

        if (getTargetFragment() instanceof FragmentContext) {
            ((FragmentContext) getTargetFragment()).onFragmentResult(getTargetRequestCode(), 0, null);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Showing after the host has saved its state throws IllegalStateException; it is
            // logged and swallowed, so the dialog just does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            logger.error("", e);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
