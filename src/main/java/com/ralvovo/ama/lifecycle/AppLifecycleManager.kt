package com.ralvovo.ama.lifecycle

import android.content.Context
import android.os.Looper
import com.cydador.acc.android.notification.NotificationChannelManager
import com.cydador.acc.android.notification.event.EventJobQueueManager
import com.cydador.acc.android.service.IMKeepAliveJobService
import com.cydador.acc.android.service.KeepBackgroundService
import com.cydador.acc.android.service.NetworkStateAlert_
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.service.JobManagerHolder_
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.util.BaiduSDKUtil
import com.cydador.bdd.android.util.UnreadCountManager
import com.cydador.bdd.android.util.WebViewUtil
import com.cydador.bdd.android.versionupgrade.AppVersionUpgradedManager
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.lifecycle.state.AppCoreInitializingState
import com.ralvovo.ama.lifecycle.state.IAppState
import com.ralvovo.ama.lifecycle.state.UserLoggedInState
import com.ralvovo.ama.util.LogManager
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The App lifecycle, for the states, please refer to [AppStateName]
 *
 * This manager dispatches events on state changes so that the app can perform its init work.
 *
 * Methods named {@code dispatch*} handle events after a state change,
 * {@code registerTasksToRun} schedules a task to run on the UI thread once the given state has been reached,
 * it can be invoked anywhere within the app lifecycle
 */
object AppLifecycleManager {

    internal val logger: Logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Resolved on first use, so the application instance must exist before any dispatch method
     * touches it.
     */
    private val context: Context by lazy {
        CoreApplication_.getInstance()
    }

    internal var currentState: IAppState = AppCoreInitializingState

    /** Task will be execute when the given app state has been reached */
    private val stateTaskMap: MutableMap<() -> Any, AppStateName> = mutableMapOf()

    /**
     * Whether the user has logged in
     */
    val isUserLogged get() = currentState is UserLoggedInState

    /**
     * The new state is stored before pending tasks are collected, so they compare against it.
     * runReachedTasks is queued on execThread behind the current action, so it runs after
     * nextState.enterState returns.
     */
    internal fun enterState(nextState: IAppState) {
        logger.info("App state transition: ${currentState.name().name} > ${nextState.name().name}")
        currentState = nextState
        runReachedTasks(nextState.name())
        apply {
            nextState.enterState(this)
        }
    }

    /**
     * Events are queued on execThread and this returns the Job; the current state decides whether
     * the event causes a transition.
     */
    fun onAppCoreInitialized() = exec {
        currentState.onAppCoreInitialized(this)
    }

    fun onUserLogin() = exec {
        currentState.onUserLogin(this)
    }

    fun onSystemDataReady() = exec {
        currentState.onDataReady(this)
    }

    fun onUserLogout() = exec {
        currentState.onUserLogout(this)
    }

    /**
     * @param stateName the state that has to be reached before the task runs
     * @param task the task to run in app lifecycle
     */
    fun registerTasksToRun(stateName: AppStateName, task: () -> Any) = exec {
        // Example: with DataReady current (ordinal 4), a task for UserLoggedIn (ordinal 3) runs at
        // once rather than waiting.
        if (currentState.name().ordinal >= stateName.ordinal) {
            logger.info("App state had been reached, run task immediately, current state: ${currentState.name()}, target state: ${stateName.name}")
            // On the main thread the task runs inline; otherwise it is posted there. Tasks always
            // end up on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.invoke()
            } else {
                dispatchTask(task)
            }
        } else {
            logger.info("schedule new task for state ${stateName.name}")
            // Keyed by the lambda instance, so registering the same instance again keeps one entry
            // with the latest state.
            stateTaskMap[task] = stateName
        }
    }

    /** Run all the tasks registered which required equal or lower lifecycle state */
    private fun runReachedTasks(stateName: AppStateName) = exec {
        // Copied into a list first so entries can be removed while iterating without modifying the
        // map under the filter.
        val reachedTaskList = stateTaskMap.filterValues { stateName.ordinal >= it.ordinal }.keys.toList()
        logger.info("${reachedTaskList.size} Scheduled tasks for ${currentState.name()} found")
        // Run scheduled tasks
        reachedTaskList.forEach {
            dispatchTask(it)
            // Removal happens on execThread right after posting, so each task is dispatched once
            // even though it runs later on the UI thread.
            stateTaskMap.remove(it)
        }
    }

    /**
     * Runs the action on [execThread]
     */
    private fun exec(action: () -> Unit) = launch(execThread) {
        action.invoke()
    }

    /**
     * Runs the task on the UI thread
     */
    private fun dispatchTask(action: () -> Any?) = dispatch {
        action.invoke()
    }

    /** Runs the dispatcher on the UI thread */
    private fun dispatch(dispatcher: () -> Unit) = threadUI {
        dispatcher.invoke()
    }

    fun dispatchAppCoreInitialized() = dispatch {
        logger.info("dispatchAppCoreInitialized()")
        AppVersionUpgradedManager().checkVersion()
        WebViewUtil.enableWebViewDebug(context)
    }

    /**
     * Unlike the other dispatch methods, this runs directly on the calling thread.
     */
    fun dispatchUserLogin() {
        // prepare stuffs that might be involved with user's info
        logger.info("dispatchUserLogin()")
        // Fetch the settings data as soon as the user logs in
        logger.debug("IM start command from AppLifecycleManager#dispatchUserLogin()")
        JobServiceStarter.scheduleNow("ACTION_DAILY_REMINDER_FETCH_SETTINGS")
        JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL")
    }

    /**
     * Invoked once the user's basic data has prepare
     */
    fun dispatchUserLoggedIn() = dispatch {
        logger.info("dispatchUserLoggedIn()")
        LogManager.enable()
        NotificationChannelManager.initChannels()
        JobManagerHolder_.getInstance_(context).start()
        EventJobQueueManager.getInstance().startAsync()
        // Started off the UI thread and any failure is not propagated, so the remaining startup
        // steps still run.
        bgSilent {
            NetworkStateAlert_.getInstance_(context).start()
        }
        // start IM
        logger.debug("IM start command from AppLifecycleManager#dispatchUserLoggedIn()")
        SkyMessagingManagerProxy.initIM()
        IMKeepAliveJobService.schedule()
        KeepBackgroundService.start(context)
        BaiduSDKUtil.initializeInCN(context)
    }

    /**
     * Invoked once the system has loaded the data that necessary for using (but not unnecessary eg. notification and IM etc)
     */
    fun dispatchDataReady() = dispatch {
        logger.info("dispatchDataReady()")
        UnreadCountManager.prepare()
        BDDImageLoader.enableReferenceKeyGenerator = true;
    }

    /**
     * Reverses the keep-alive schedule, unread counts and reference key generator enabled on login
     * and data ready.
     */
    fun dispatchUserLogout() = dispatch {
        logger.info("dispatchUserLogout()")
        IMKeepAliveJobService.cancelSchedule()
        UnreadCountManager.release()
        BDDImageLoader.enableReferenceKeyGenerator = false;
    }

}
