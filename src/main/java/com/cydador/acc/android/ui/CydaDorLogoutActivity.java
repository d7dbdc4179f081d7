/*
 * Runs the full sign-out sequence on a screen that cannot be backed out of, then restarts the app.
 * startWithClearTop uses a persisted flag so only one logout runs at a time. onCreate registers a
 * chat-service receiver and then starts startLogoutFlow on a serial background executor. That flow
 * waits on imGate, which the receiver releases once messaging has stopped, then shuts down push,
 * queues and threads. It clears account, database, server session and app state while HTTP calls
 * are locked, empties notifications and the HTTP pool, and returns to the UI thread in
 * afterLogoutFlow to clear the flag, broadcast the logout and restart.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.acc.android.app.AccDatabaseHelper;
import com.cydador.acc.android.notification.event.EventJobQueueManager;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.acc.android.service.KeepBackgroundService;
import com.cydador.acc.android.service.NetworkStateAlert;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.util.BddNotificationManager;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.service.JobManagerHolder;
import com.cydador.bdd.android.util.BackgroundTaskId;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.lifecycle.AppLifecycleManager;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.CrashlyticsUtil;
import com.ralvovo.ama.util.KotlinThreads;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_logout)
public class CydaDorLogoutActivity extends AmaActivity implements NetworkStateAlert.IIgnore
{

    @Bean
    protected BuddyAccountManager bam;
    @Bean
    protected JobManagerHolder jobManagerHolder;
    @App
    protected CoreApplication app;

    private static final Logger logger = LoggerFactory.getLogger(CydaDorLogoutActivity.class);
    private static final String THREAD_ID_LOGOUT_TASK = "logoutTask";
    /**
     * Single-count gate: onServiceStopped counts it down once, releasing the wait in stopIm.
     */
    private final CountDownLatch imGate = new CountDownLatch(1);

    private ChatEventUtils.GlobalEventBroadcastReceiver chatEventReceiver = new ChatEventUtils.GlobalEventBroadcastReceiver()
    {
        @Override
        public void onServiceStopping()
        {

        }

        @Override
        public void onServiceStopped()
        {
            logger.debug("onServiceStopped() called imGate countDown");
            SkyMessagingManager.cancelManagerThread();
            imGate.countDown();
            unregisterChatReceiver();
            KeepBackgroundService.stop(CydaDorLogoutActivity.this);
        }
    };

    private void unregisterChatReceiver()
    {
        // The field is set to null after unregistering, so the second caller of onServiceStopped
        // and onDestroy skips the call.
        if (chatEventReceiver != null)
        {
            ChatEventUtils.unregisterReceiver(this, chatEventReceiver);
            chatEventReceiver = null;
        }
    }

    /**
     * Starts new task to LogoutActivity, close all
     * background services, releases previous used
     * resources.
     *
     * @param context Activity context.
     * @param from    From caller.
     */
    public static synchronized void startWithClearTop(Context context, String from)
    {
        // The flag stays true until afterLogoutFlow resets it, so while a logout runs every later
        // call only logs and returns.
        if (!SkyMobileSetting_.getInstance_(context).isLogoutExecuting())
        {
            SkyMobileSetting_.getInstance_(context).setLogoutExecuting(true);

            String msg = "Doing logout from: " + from;
            CrashlyticsUtil.INSTANCE.log(msg);
            logger.warn(msg);

            // An activity context can start the screen inside its own task. Any other context
            // needs FLAG_ACTIVITY_NEW_TASK, because Android requires that flag when starting an
            // activity from outside an activity.
            if (context instanceof Activity)
            {
                CydaDorLogoutActivity_.intent(context)
                        .extra("LogoutFrom", from)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .start();
            }
            else
            {
                CydaDorLogoutActivity_.intent(context)
                        .extra("LogoutFrom", from)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .start();
            }

            // finishAffinity closes the calling activity and those below it in the task that share
            // its affinity.
            if (context instanceof Activity)
            {
                ((Activity)context).finishAffinity();
            }
        }
        else
        {
            logger.info("logout is executing, reject to start new logout Activity");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        // The receiver is registered before startLogoutFlow so it is already listening when
        // disableIM leads to the service-stopped event that releases imGate.
        ChatEventUtils.registerGlobalEventReceiver(this, chatEventReceiver);

        AppLifecycleManager.INSTANCE.onUserLogout();
        startLogoutFlow();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterChatReceiver();
    }

    @Override
    public void onBackPressed()
    {
    }

    /**
     * Runs off the UI thread on the serial executor "globalExecutor4SLA", so it cannot overlap
     * other tasks queued on that same executor.
     */
    @Background(id = THREAD_ID_LOGOUT_TASK, serial = "globalExecutor4SLA")
    void startLogoutFlow()
    {
        logger.info("=== startLogoutFlow fire ===");
        logger.info("*** start shutdown services ***");
        // Services are stopped before any account or database state is cleared, so no background
        // work runs against data being removed.
        stopIm();
        unregisterPushService();
        stopEventQueue();
        stopApiJobQueue();
        stopAllThreads();
        logger.info("*** all services shutdown ***");
        logger.info("*** start logout ***");

        try
        {
            logger.info("Lock APIs");
            // HTTP calls stay locked for the whole clearing block, and the finally block unlocks
            // them even if a step throws.
            SkyOkHttpClient.INSTANCE.setIsLock(true /* isLock */, "mobilelogin/logout");

            clearAccountManager();
            releaseAllDatabaseHelpers();

            // Always call server API if session id is ready.
            callLogoutAPI();
            clearAppState();
        }
        finally
        {
            logger.info("Unlock APIs");
            SkyOkHttpClient.INSTANCE.setIsLock(false /* isLock */, "mobilelogin/logout");
        }

        clearAllNotification();
        clearAPIPool();
        logger.info("*** logout finished ***");
        logger.info("=== startLogoutFlow finished ===");

        // Runs only if every step above returned without throwing.
        afterLogoutFlow();
    }

    private void stopIm()
    {
        logger.debug("stopIm() called");
        SkyMessagingManagerProxy.INSTANCE.disableIM();
        try
        {
            // Waits up to 5 seconds for onServiceStopped; on timeout the flow still goes on and
            // only logs it.
            if (imGate.await(5, TimeUnit.SECONDS))
            {
                logger.debug("stopIm(), got IM shutdown finished");
            }
            else
            {
                logger.debug("stopIm(), IM shutdown timeout");
            }
        }
        catch (InterruptedException e)
        {
            logger.warn("stopIm() has been interrupted", e);
        }
        logger.debug("stopIm() finished");
    }

    private void unregisterPushService()
    {
        logger.debug("unregisterPushService() called");

        try
        {
            // Any failure is logged and swallowed so the rest of the logout still runs.
            PushManager.INSTANCE.unregister();
        }
        catch (java.lang.Exception e)
        {
            logger.error("", e);
        }

        logger.debug("unregisterPushService() finished");
    }

    private void clearAllNotification()
    {
        logger.debug("clearAllNotification() called");
        try
        {
            KotlinThreads.cancelAllNotifyThreads();
            new BddNotificationManager(this).cancelAll();
        }
        catch (java.lang.SecurityException e)
        {
        }
        logger.debug("clearAllNotification() finished");
    }

    private void stopEventQueue()
    {
        logger.debug("stopEventQueue() called");
        EventJobQueueManager.getInstance().stop();
        logger.debug("stopEventQueued() finished");
    }

    private void stopApiJobQueue()
    {
        logger.debug("stopApiJobQueue() called");
        // Each call blocks until that job manager's consumers have finished, so no fetch or cache
        // job is still running when the account data is cleared below.
        jobManagerHolder.getFetchJobManager().stopAndWaitUntilConsumersAreFinished();
        jobManagerHolder.getCacheJobManager().stopAndWaitUntilConsumersAreFinished();
        logger.debug("stopApiJobQueue() finished");
    }

    private void stopAllThreads()
    {
        logger.debug("stopAllThreads() called");
        KotlinThreads.cancelAllThreads();
        BackgroundExecutor.cancelAll("", true);
        BackgroundTaskId.cancelAllTasks();
        LongTermAsyncTask.cancelAllRunningTasks();
        logger.debug("stopAllThreads() finished");
    }

    private void releaseAllDatabaseHelpers()
    {
        logger.debug("releaseAllDatabaseHelpers() called");
        AccDatabaseHelper.releaseAllHelpers();
        logger.debug("releaseAllDatabaseHelpers() finished");
    }

    private void clearAccountManager()
    {
        logger.debug("clearAccountManager() called");
        // Clearing happens only when an account exists.
        if (bam.hasAccount() == true)
        {
            logger.debug("clearAccountManager() do clear account");
            bam.clearAccount();
        }
        logger.debug("clearAccountManager() finished");
    }

    private void callLogoutAPI()
    {
        logger.debug("callLogoutAPI() called");
        // The server logout is attempted only when a session id exists, and any exception is
        // logged and swallowed so local cleanup still finishes.
        if (AppDefaultPreference.getSessionId() != null)
        {
            try
            {
                app.getGeneralRsc().logout();
            }
            catch (java.lang.Exception e)
            {
                logger.error("", e);
            }
        }
        logger.debug("callLogoutAPI() finished");
    }

    public void clearAppState()
    {
        logger.debug("clearAppState() called");
        app.clearAppState();
        logger.debug("clearAppState() finished");
    }

    public void clearAPIPool()
    {
        logger.debug("clearAPIPool() called");
        SkyOkHttpClient.INSTANCE.cancelAll();
        // Cancels requests still pending, then drops cached responses and stored cookies.
        SkyOkHttpClient.INSTANCE.clearCache();
        SkyOkHttpClient.INSTANCE.clearAllCookies();
        logger.debug("clearAPIPool() finished");
    }

    /**
     * REUSE runs the method directly when the caller is already on the UI thread, and posts it
     * there otherwise.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    void afterLogoutFlow()
    {
        logger.debug("afterLogoutFlow() called");
        // Clears the flag set in startWithClearTop, so a later logout can start again.
        SkyMobileSetting_.getInstance_(this).setLogoutExecuting(false);
        Intent intent = new Intent("com.cydador.action.CYDADOR_LOGOUT");
        app.sendBroadcast(intent);
        app.restart();
        logger.debug("afterLogoutFlow() finished");
    }

}
