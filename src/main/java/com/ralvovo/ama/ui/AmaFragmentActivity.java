/*
 * Base activity for subclasses: async tasks registered through manageAsyncTask are kept in a list
 * and cancelled when the activity is destroyed, and the common options menu is inflated. Dialog
 * fragments are opened with a target fragment and request code so they can report back. Fragments
 * can also be removed or re-created by container id. The task list is created in onCreate, so
 * registration must come after it.
 */
package com.ralvovo.ama.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.groupInfoView.BaseGroupInfoDialog;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class AmaFragmentActivity
    extends
        FragmentActivity
    implements
        AmaComponentAware,
        FragmentContextAware
{

    /**
     * Holds every registered task until onDestroy; finished tasks are not removed earlier, and
     * cancelling them then has no effect.
     */
    private List<AsyncTask<?, ?, ?>> managedAsyncTask;

    @Bean
    protected SkyMobileSetting settings;

    /**
     * Overrides FragmentActivity.onCreate; if a subclass skips this call, the task list stays null
     * and both manageAsyncTask and onDestroy throw.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        managedAsyncTask = new ArrayList<AsyncTask<?, ?, ?>>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Consumes no item and skips super, so menu selection is left entirely to subclass
        // overrides.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.common_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // cancel(true) also interrupts a task that is running; clearing the list afterwards drops
        // the references.
        for (AsyncTask<?, ?, ?> task : managedAsyncTask) {
            task.cancel(true);
        }
        managedAsyncTask.clear();
    }

    @Override
    public void manageAsyncTask(AsyncTask<?, ?, ?> task)
    {
        managedAsyncTask.add(task);
    }

    @Override
    public void startFragmentForResult(FragmentIntent fIntent, int requestCode)
    {
        // The fragment is created and given its target before the type check, so a non-dialog
        // class is still instantiated and then rejected. The fragment context must be a Fragment,
        // or the cast throws ClassCastException.
        Fragment instance = newFragmentInstance(fIntent.getFragmentClass());
        instance.setTargetFragment((Fragment) fIntent.getFragmentContext(), requestCode);
        if (!(instance instanceof DialogFragment))
        {
            throw new UnsupportedOperationException("fragment must be Dialog Fragment");
        }
        DialogFragment dialog = (DialogFragment) instance;
        dialog.setArguments(fIntent.getExtras());
        // show commits a transaction that adds the dialog under the intent's tag name.
        dialog.show(getSupportFragmentManager(), fIntent.getTagName());
    }

    @Override
    public void startFragmentForResultListener(FragmentIntent fIntent, int requestCode,
                                               BaseGroupInfoDialog.IBaseGroupInfoDialog groupDialogCloseListener)
    {
        // Same launch steps as startFragmentForResult. The close listener is then attached only
        // when the dialog is a BaseGroupInfoDialog and the listener is non-null; otherwise it is
        // dropped without notice.
        Fragment instance = newFragmentInstance(fIntent.getFragmentClass());
        instance.setTargetFragment((Fragment) fIntent.getFragmentContext(), requestCode);
        if (!(instance instanceof DialogFragment))
        {
            throw new UnsupportedOperationException("fragment must be Dialog Fragment");
        }
        DialogFragment dialog = (DialogFragment) instance;
        dialog.setArguments(fIntent.getExtras());
        dialog.show(getSupportFragmentManager(), fIntent.getTagName());

        /*
             將點下close, 離開DialogFragment後執行的interface提供給DialogFragment
         */
        if (dialog instanceof BaseGroupInfoDialog && groupDialogCloseListener != null) {
            ((BaseGroupInfoDialog) dialog).setBaseGroupInfoDialogListener(groupDialogCloseListener);
        }
    }

    private Fragment newFragmentInstance(Class<? extends Fragment> fragClass)
    {
        Fragment instance;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any reflective
            // failure is rethrown unchecked with its cause kept.
            instance = fragClass.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return instance;
    }

    public void removeFragment(int... containerId)
    {
        for (int id : containerId) {
            // Each id gets its own transaction, run at once by executePendingTransactions so the
            // next lookup sees the removal. Ids with no fragment are skipped, and
            // commitAllowingStateLoss lets this run after state has been saved.
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(id);
            if (fragment != null) {
                FragmentTransaction trans = fragmentManager.beginTransaction();
                trans.remove(fragment);
                trans.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
    }

    public void refreshDirtyFragment(int... containerId){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // All ids share one transaction; detaching and then re-attaching a fragment makes it
        // rebuild its view. The commit runs asynchronously, even when no id matched.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int id : containerId) {
            Fragment fragment = fragmentManager.findFragmentById(id);
            if (fragment != null) {
                fragmentTransaction.detach(fragment);
                fragmentTransaction.attach(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
