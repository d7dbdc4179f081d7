/*
 * Base for AsyncTasks that show a non-cancelable loading dialog while they run and can be
 * cancelled together. onPreExecute registers the task in a static list, shows the dialog when the
 * context is an Activity and captures the current domain id for a logged-in user. onPostExecute or
 * onCancelled removes the task again and dismisses the dialog. Subclasses can abort with
 * cancelOnException, which makes onCancelled pass the stored exception to onCancelled(Exception)
 * and on to SkyServiceUtil.handleException. cancelAllRunningTasks cancels every registered task,
 * and tasks that start while it runs cancel themselves instead of registering.
 */
package com.ralvovo.ama.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LongTermAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private static final Logger logger = LoggerFactory.getLogger(LongTermAsyncTask.class);
    /**
     * TODO @Preference 開發用參數，正式環境需調整為 false
     */
    private static boolean FORCE_UPGRADE_DEBUG = false;
    /**
     * 紀錄執行中的async task，需要時可手動取消
     */
    private static final ReentrantLock cancelAllLock = new ReentrantLock();
    /**
     * Shared by all subclasses; additions, removals and the cancel loop run inside synchronized on
     * cancelAllLock's monitor, which is separate from the ReentrantLock's own locked state.
     */
    private static List<AsyncTask> runningTasks = new ArrayList<AsyncTask>();
    private final Context context;
    private boolean showProgressView = true;
    private LoadingIndicatorDialog loadingDialog;
    /**
     * Non-null only after cancelOnException; onCancelled uses it to tell an exception abort from a
     * plain cancel.
     */
    private Exception exception;
    /**
     * Stays null if no user was logged in when onPreExecute ran.
     */
    private String currentDid = null;
    private ErrorMessageUtil errorMessageUtil;

    public ErrorMessageUtil getErrorMessageUtil() {
        return errorMessageUtil;
    }

    public LongTermAsyncTask(Context context, ErrorMessageUtil errorMessageUtil) {
        this.context = context;
        // Only an Activity context gets a dialog; for any other context it stays null and every
        // dialog step below is skipped.
        if (context instanceof Activity) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingIndicatorDialog(context);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
        } else {
            loadingDialog = null;
        }
        this.errorMessageUtil = errorMessageUtil;
    }

    public LongTermAsyncTask(Context context) {
        this(context, ErrorMessageUtil_.getInstance_(context));
    }

    /**
     * On this method, the loading progress is presented.
     */
    @Override
    protected void onPreExecute() {
        // A task started while cancelAllRunningTasks holds the lock cancels itself and is never
        // added, so its later onCancelled removal finds nothing to remove.
        if (cancelAllLock.isLocked()) {
            logger.warn("Canceling all tasks, ignore this task");
            this.cancel(true);
            return;
        } else {
            synchronized (cancelAllLock) {
                runningTasks.add(this);
                logger.info("Task size after add: " + runningTasks.size());
            }
        }

        // Loading indicator status check
        if( showProgressView && loadingDialog != null) {
            try {
                if (context instanceof Activity) {
                    loadingDialog.show();
                }
            } catch (Exception ex) {
                // A failure to show the dialog is logged, and the task still runs.
                logger.error("", ex);
            }
        }

        // Setup current domain ID
        BuddyAccountManager bam = BuddyAccountManager_.getInstance_(context);
        if (bam.isUserLogin()) {
            currentDid = SkyMobileSetting_.getInstance_(context).getCurrentDomainId();
        }

        // Simulates a force upgrade response to test the force upgrade dialog.
        if (FORCE_UPGRADE_DEBUG) {
            this.cancel(true);
            RestException exception = new RestException(1963, "force upgrade testing");
            exception.setLocalizedMessage("-1");
            SkyServiceUtil.handleException(getContext(), exception);
        }

    }

    @Override
    protected void onPostExecute(Result result) {
        synchronized (cancelAllLock) {
            runningTasks.remove(this);
            logger.info("Task size after removed: " + runningTasks.size());
        }
        if (loadingDialog != null) {
            // An IllegalArgumentException from dismiss, as when the dialog's window is already
            // detached, is ignored.
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    protected void onCancelled() {
        synchronized (cancelAllLock) {
            runningTasks.remove(this);
            logger.info("Task size after removed: " + runningTasks.size());
        }
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
        // Only an abort through cancelOnException reaches the exception handler; cancel(true) from
        // cancelAllRunningTasks or the debug flag does not.
        if (isCancelOnException()) {
            onCancelled(getException());
        }
    }

    /**
     * 設定dialog進度文字敘述
     */
    protected void setProgressTip(String name, String learnMoreInfo) {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.setTitle(name);
    }

    /**
     * 取得loading dialog所屬的context
     */
    public Context getContext() {
        return context;
    }

    /**
     * {@link #onPreExecute()}中是否要顯示進度
     */
    public void setShowProgress(boolean showProgressView) {
        this.showProgressView = showProgressView;
    }

    public void cancelOnException(Exception exception) {
        this.exception = exception;
        // cancel(false) lets doInBackground finish without interruption; AsyncTask then calls
        // onCancelled instead of onPostExecute, and onCancelled forwards this exception.
        this.cancel(false);
    }

    /**
     * Subclasses may override this to handle the abort themselves instead of using the shared
     * handler.
     */
    protected void onCancelled(Exception exception) {
        SkyServiceUtil.handleException(getContext(), exception);
    }

    private boolean isCancelOnException() {
        return (exception != null);
    }

    private Exception getException() {
        return exception;
    }

    protected String getCurrentDid() {
        return currentDid;
    }

    public static void cancelAllRunningTasks() {
        logger.info("cancelAllRunningTasks(), task size before cancel: " + runningTasks.size());
        // Holding the ReentrantLock makes tasks that reach onPreExecute meanwhile cancel
        // themselves rather than join the list being cleared.
        cancelAllLock.lock();
        try {
            synchronized (cancelAllLock) {
                for (AsyncTask task : runningTasks) {
                    // Only tasks still RUNNING are cancelled, with interruption; every entry is
                    // then dropped from the list.
                    if (task.getStatus() == Status.RUNNING) {
                        task.cancel(true);
                    }
                }
                runningTasks.clear();
            }
        } finally {
            cancelAllLock.unlock();
        }
        logger.info("cancelAllRunningTasks(), task size after cancel: " + runningTasks.size());
    }

    /**
     * Executes the current async task in parallel on the thread pool executor
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeParallel(Params... params) {
        // Uses the pool executor, so this task does not wait behind others queued on AsyncTask's
        // default serial executor.
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

}
