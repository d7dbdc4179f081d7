/*
 * Screen that starts a log-collection run and shows its progress. The work is delegated to a
 * retained LoggerTaskFragment, looked up by tag on each use, which reports back through
 * MessageListener to replace the progress text and re-enable the start button. Views and the
 * ActivityManager are injected before initViewsFG runs. Further buttons clean the folders, share
 * the latest zip, and toggle the floating window service.
 */
package com.cydador.logger;

import android.app.ActivityManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_logger)
public class LoggerActivity extends FragmentActivity implements LoggerTaskFragment.MessageListener {
    private final static String LOG_TAG = "LoggerActivity";
    
    @ViewById(R.id.logger_dir)
    protected TextView mLoggerDirView;
    
    @ViewById(R.id.verbose)
    protected TextView mVerboseView;

    @ViewById(R.id.start_log)
    protected View mStartLogButton;

    @ViewById(R.id.share_zip_file)
    protected View mShareZipFileButton;


    /**
     * Built from the class's canonical name; the floating window sends it so that the activity
     * begins a run as soon as it is shown.
     */
    public final static String ACTION_START_LOG = LoggerActivity.class.getCanonicalName() + ".ACTION_START_LOG";

    @SystemService
    ActivityManager mActivityManager;

    /**
     * Runs after view injection. The directories are prepared before mRootDir is displayed, and
     * the fragment's accumulated text is restored, so progress survives a recreated activity.
     */
    @AfterViews
    protected void initViewsFG() {
        // Initialize the Fragment
        LoggerTaskFragment loggerFragment = LoggerTaskFragment.get(getSupportFragmentManager());

        // Initialize the View
        Consts.initLoggerDir(this);
        mLoggerDirView.setText(Consts.mRootDir.getAbsolutePath());
        mVerboseView.setText(loggerFragment.getMessage());

        refreshButton();

        final String action = getIntent().getAction();
        if (ACTION_START_LOG.equals(action)) {
            // Consumed once so a recreated activity does not start the run again.
            getIntent().setAction(null);
            this.onStartLogClicked();
        }
    }

    @Click(R.id.start_log)
    protected void onStartLogClicked() {
        // Stays disabled until onFinished re-enables it at the end of the run.
        mStartLogButton.setEnabled(false);

        mVerboseView.setText("");
        LoggerTaskFragment.get(getSupportFragmentManager()).startLog();
    }

    @Click(R.id.clean_files)
    protected void onCleanFilesClicked() {
        mVerboseView.setText("");
        LoggerTaskFragment.get(getSupportFragmentManager()).cleanFiles();
        // The clean step drops the fragment's zip reference, so the share button must be refreshed
        // to turn off.
        refreshButton();
    }

    @Click(R.id.share_zip_file)
    protected void onShareZipFileClicked() {
        LoggerTaskFragment.get(getSupportFragmentManager()).shareZipFile();
        refreshButton();
    }

    @Click(R.id.floating_window)
    protected void onFloatingWindowClicked() {
        boolean isServiceRunning = false;
        // Scans every running service for the FloatingWindowService_ class name, because that
        // subclass is what gets started below; a match stops the service and no match starts it.
        for (ActivityManager.RunningServiceInfo info : mActivityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingWindowService_.class.getName().equals(info.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }
        if (Consts.DEBUG) {
            Log.d(LOG_TAG, "isServiceRunning : " + isServiceRunning);
        }
        final Intent intent = new Intent(this, FloatingWindowService_.class);
        if (isServiceRunning) {
            this.stopService(intent);
        } else {
            this.startService(intent);
        }
    }

    @Override
    public void onUpdateMessage(final String message) {
        // Fragment callbacks can still arrive while the activity is closing; they are dropped
        // then.
        if (this.isFinishing()) {
            return;
        }
        ((TextView)mVerboseView).setText(message);
    }

    @Override
    public void onFinished() {
        if (this.isFinishing()) {
            return;
        }
        // Pairs with the disable in onStartLogClicked.
        mStartLogButton.setEnabled(true);

        this.refreshButton();
    }

    @Override
    public void loggerIsRunning() {
        mStartLogButton.setEnabled(false);
    }

    /**
     * Enables sharing only while the fragment holds a zip file from a completed run.
     */
    private void refreshButton() {
        final LoggerTaskFragment loggerFragment = LoggerTaskFragment.get(getSupportFragmentManager());

        if (loggerFragment.hasZipFile()) {
            mShareZipFileButton.setEnabled(true);
        } else {
            mShareZipFileButton.setEnabled(false);
        }
    }

}
