/*
 * Tracks the app's live activities as weak references, newest first, by registering lifecycle
 * callbacks on the Application given to bind. A started-activity counter marks when the whole app
 * goes to background (count drops to zero on stop) or returns to foreground (count is zero on
 * start). On those transitions it notifies OnAppBackground/OnAppForeground activities and
 * registered listeners, each through threadUI. A stop that leaves other activities started tells
 * the second-newest activity that the newest covers it. Reads and writes of the stack lock on the
 * list itself.
 */
package com.ralvovo.ama.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cydador.acc.android.notification.PushNotificationUtil
import com.cydador.acc.android.push.PushManager
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.ui.OnActivityCovered
import com.cydador.acc.android.ui.OnAppBackground
import com.cydador.acc.android.ui.OnAppForeground
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.util.Utils
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference

object ActivityStackHolder{
    private val logger = LoggerFactory.getLogger(ActivityStackHolder::class.java)
    private lateinit var app: Application
    /**
     * Lazy, so it is first built on the first foreground transition; bind must have set app by
     * then or the lateinit read throws.
     */
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(app) }
    /**
     * Index 0 is the most recently created activity; weak references let destroyed activities be
     * collected even if an entry lingers.
     */
    private val activityStack = mutableListOf<WeakReference<Activity>>()

    private val onAppBackgroundCallbackList: MutableList<OnAppBackground> = mutableListOf()
    private val onAppForegroundCallbackList: MutableList<OnAppForeground> = mutableListOf()

    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    private var numStarted = 0
    /**
     * Holds the newest creation log line, and prevActivityInfo holds the one before it.
     */
    var lastActivityInfo: String? = null
    var prevActivityInfo: String? = null

    fun bind(app: Application) {
        this.app = app
        app.registerActivityLifecycleCallbacks(appLifecycleCallbacks)
    }

    private val appLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            var info = "onActivityCreated:${activity.javaClass.canonicalName}"
            activity.intent?.let {
                info += ", intent: ${Utils.intentToString(it)}"
            }

            logger.debug(info)
            CrashlyticsUtil.log(info)

            synchronized(activityStack) {
                // An activity already in the stack is not added again, so a repeated create leaves
                // its position unchanged.
                if (activityStack.none { it.get() == activity }) {
                    activityStack.add(0, WeakReference(activity))
                }
            }

            prevActivityInfo = lastActivityInfo
            lastActivityInfo = info
        }

        override fun onActivityStarted(activity: Activity) {
            val msg = "onActivityStarted:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)

            // Switching from A to B starts B before A stops, so the count goes 1, 2, 1 and neither
            // transition fires.
            if (numStarted == 0) {
                onAppBackToForeground(activity)
            }

            numStarted++
        }

        override fun onActivityResumed(activity: Activity) {
            val msg = "onActivityResumed:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)
        }

        override fun onActivityPaused(activity: Activity) {
            val msg = "onActivityPaused:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)
        }

        override fun onActivityStopped(activity: Activity) {
            val msg = "onActivityStopped:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)

            numStarted--

            if (numStarted == 0) {
                onAppGoesToBackground()
            } else if (numStarted >= 1 && availableActivities.size >= 2) {
                synchronized(activityStack) {
                    val activities = availableActivities

                    if (activities.size >= 2) {
                        // the activity right below the top one
                        val topActivity = activities[1]

                        // activities[1] is the second-newest created activity; it receives the
                        // newest one, activities[0].
                        if (topActivity is OnActivityCovered) {
                            threadUI { topActivity.onActivityCovered(activities[0]) }
                        }
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            val msg = "onActivitySaveInstanceState:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)
        }

        override fun onActivityDestroyed(activity: Activity) {
            val msg = "onActivityDestroyed:${activity.javaClass.canonicalName}"
            logger.debug(msg)
            CrashlyticsUtil.log(msg)

            synchronized(activityStack) {
                activityStack.removeAll {
                    // Also drops entries whose activity was collected or fails isAvailable, so
                    // stale slots are pruned on every destroy.
                    it.get() == activity || !it.get().isAvailable()
                }
            }
        }
    }

    /**
     * Builds a fresh list on each read, giving callers a snapshot, newest first, of activities
     * that pass isAvailable.
     */
    private val availableActivities
        get() = activityStack.map { it.get() }.filterNotNull().filter { it.isAvailable() }

    fun getTopAvailableActivity() = synchronized(activityStack) {
        availableActivities.firstOrNull()
    }

    fun containActivity(activityClass: String) = synchronized(activityStack) {
        // Matches against localClassName, so the argument must be in that same form.
        availableActivities.any { it.localClassName == activityClass }
    }

    fun clearAllActivities() {
        logger.debug("clearAllActivities()")

        synchronized(activityStack) {
            // 這邊用 copy 去執行 activity 的 finish
            val acts = availableActivities

            acts.forEach {
                it.finish()
            }
        }
    }

    fun registerOnAppBackgroundListener(onAppBackground: OnAppBackground) {
        // The listener lists take no lock and allow duplicates; a listener added twice is called
        // twice, and each remove drops one occurrence.
        onAppBackgroundCallbackList.add(onAppBackground)
    }

    fun unregisterOnAppBackgroundListener(onAppBackground: OnAppBackground) {
        onAppBackgroundCallbackList.remove(onAppBackground)
    }

    fun registerOnAppForegroundListener(onAppForeground: OnAppForeground) {
        onAppForegroundCallbackList.add(onAppForeground)
    }

    fun unregisterOnAppForegroundListener(onAppForeground: OnAppForeground) {
        onAppForegroundCallbackList.remove(onAppForeground)
    }

    private fun onAppGoesToBackground() {
        logger.debug("onAppGoesToBackground()")

        // Every available activity implementing OnAppBackground is notified, not only the one that
        // stopped.
        availableActivities.filterIsInstance<OnAppBackground>().forEach {
            threadUI { it.onAppBackground() }
        }

        onAppBackgroundCallbackList.forEach { threadUI { it.onAppBackground() } }
    }

    private fun onAppBackToForeground(activity: Activity) {
        logger.debug("onAppBackToForeground()")

        // Messaging retry, push token check and notification cleanup run only for a logged-in
        // user.
        if (bam.isUserLogin) {
            SkyMessagingManagerProxy.retryIMImmediately()
            PushManager.checkToken(true)

            PushNotificationUtil.clearWrongFormatNotifications()
            PushNotificationUtil.clearNonGroupingNotifications()
        }

        // Only the activity whose start caused the transition is checked here, unlike the
        // background path, which checks all activities.
        if (activity is OnAppForeground) {
            threadUI { activity.onAppForeground() }
        }

        onAppForegroundCallbackList.forEach { threadUI { it.onAppForeground() } }
    }
}
