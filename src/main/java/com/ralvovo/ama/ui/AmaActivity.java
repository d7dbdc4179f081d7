/*
 * Base FragmentActivity that keeps a list of async tasks to cancel on destroy, inflates a shared
 * options menu, and opens dialog fragments for a result. manageAsyncTask only works after onCreate
 * has created the list, and onDestroy cancels each registered task and then empties the list. Both
 * start methods build the fragment reflectively through newFragmentInstance, point it at the
 * intent's fragment context with the request code, and show it; a class that is not a
 * DialogFragment is still instantiated and then rejected with an exception. removeFragment and
 * refreshDirtyFragment act on fragments looked up by container id.
 */
package com.ralvovo.ama.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.groupInfoView.BaseGroupInfoDialog;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

public abstract class AmaActivity extends FragmentActivity  implements AmaComponentAware, FragmentContextAware {
    /**
     * Created in onCreate, so registering a task before that throws a NullPointerException.
     */
    private List<AsyncTask<?, ?, ?>> managedAsyncTask;
    protected SkyMobileSetting settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managedAsyncTask = new ArrayList<AsyncTask<?, ?, ?>>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.common_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every item unhandled here, so normal menu processing continues to
        // other handlers such as attached fragments.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AsyncTask<?, ?, ?> asyncTask : managedAsyncTask) {
            asyncTask.cancel(true);
        }
        managedAsyncTask.clear();
    }

    public void manageAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
        managedAsyncTask.add(asyncTask);
    }

    /**
     * Start Fragment for Result
     *
     * @param intent FragmentIntent
     * @param requestCode request code
     */
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        Fragment fragment = newFragmentInstance(intent.getFragmentClass());
        // The cast throws ClassCastException if the intent carries a context that is not a
        // Fragment.
        Fragment fragmentContext = (Fragment) intent.getFragmentContext();
        // The target and request code let the dialog report back later, as
        // AmaDialogFragment.onDismiss does through getTargetFragment and getTargetRequestCode.
        fragment.setTargetFragment(fragmentContext, requestCode);

        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.setArguments(intent.getExtras());
            dialogFragment.show(getSupportFragmentManager(), intent.getTagName());
        } else {
            throw new UnsupportedOperationException("fragment must be Dialog Fragment");
        }
    }

    public void startFragmentForResultListener(FragmentIntent intent, int requestCode, BaseGroupInfoDialog.IBaseGroupInfoDialog listener) {
        Fragment fragment = newFragmentInstance(intent.getFragmentClass());
        Fragment fragmentContext = (Fragment) intent.getFragmentContext();
        fragment.setTargetFragment(fragmentContext, requestCode);

        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.setArguments(intent.getExtras());
            dialogFragment.show(getSupportFragmentManager(), intent.getTagName());
            // The listener is attached only when the dialog is a BaseGroupInfoDialog and the
            // listener is non-null; in every other case it is silently ignored.
            if (dialogFragment instanceof BaseGroupInfoDialog) {
                if (listener != null) {
                    BaseGroupInfoDialog groupInfoDialog = (BaseGroupInfoDialog) dialogFragment;
                    groupInfoDialog.setBaseGroupInfoDialogListener(listener);
                }
            }
        } else {
            throw new UnsupportedOperationException("fragment must be Dialog Fragment");
        }
    }

    private Fragment newFragmentInstance(Class<? extends Fragment> fragmentClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure, checked
            // or not, is rethrown wrapped in a RuntimeException.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Remove Fragment from current Activity
     *
     * @param fragmentIds fragment id which target fragment to be removed
     */
    public void removeFragment(int... fragmentIds) {
        // Each id gets its own transaction, committed and executed at once, so every found
        // fragment is gone when the method returns; ids with no fragment are skipped.
        for (int fragmentId : fragmentIds) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(fragmentId);
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
                // force to perform pending transactions immediately
                fm.executePendingTransactions();
            }
        }
    }

    /**
     * Detach and re-attach fragment to refresh
     *
     * @param fragmentIds ids of the fragments to be refreshed
     */
    public void refreshDirtyFragment(int... fragmentIds) {
        // One transaction covers all ids; detaching and reattaching the same fragment makes it
        // rebuild its view. Unlike removeFragment, the commit is not executed immediately.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        for (int fragmentId: fragmentIds) {
            Fragment currentFragment = fm.findFragmentById(fragmentId);
            if (currentFragment != null) {
                ft.detach(currentFragment);
                ft.attach(currentFragment);
            }
        }

        ft.commitAllowingStateLoss();
    }
}
