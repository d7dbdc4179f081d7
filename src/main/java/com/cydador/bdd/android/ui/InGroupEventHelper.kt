/*
 * Watches device event broadcasts for one group tid while an activity is shown, and reacts when
 * that group stops being usable to the user. register stores the activity weakly along with the
 * tid, then subscribes to event 11853 for buddy groups or to 2911 and 2915 otherwise. The receiver
 * drops events for other tids and dispatches to an open handler. Each handler clears the whole
 * activity stack if the app is in the background, or else shows a client error message whose
 * callback opens the global home. Call unregister with a context to detach the receiver.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.SkyMobileConstant
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.isAvailable
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference

open class InGroupEventHelper {

    private val logger by lazy { LoggerFactory.getLogger(InGroupEventHelper::class.java) }
    private val app by lazy { CoreApplication_.getInstance() }
    private val errorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(app) }
    private val buddyDao by lazy { BuddyDao_.getInstance_(app) }

    /**
     * Held weakly so the helper does not keep the activity alive; the receiver ignores events once
     * isAvailable fails on it.
     */
    private var activityRef : WeakReference<Activity>? = null
    /**
     * Empty until register runs, and an empty tid matches no event.
     */
    private var currentTid = ""

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if(!activityRef.isAvailable()) return

            logger.debug("handle event, tid: $currentTid, intent: ${Utils.intentToString(intent)}")
            if (intent == null) { return }

            // A missing EVENT_ID reads as 0, which matches no branch and is ignored.
            val eventId = intent.getIntExtra("EVENT_ID", 0)
            val notifyData = intent.getSerializableExtra("NOTIFY_DATA") as NotifyData?

            when (eventId) {
                2911 -> {
                    if (notifyData == null || !isCurrentTid(notifyData)) { return }
                    onCurrentUserLeftGroup(notifyData)
                }
                2915 -> {
                    if (notifyData == null ||!isCurrentTid(notifyData)) { return }
                    onGroupDeleted(notifyData)
                }
                11853 -> {
                    if (notifyData == null ||!isCurrentTid(notifyData)) { return }
                    onUnBuddy(notifyData)
                }
            }
        }
    }

    fun register(activity: Activity, currentTid: String) {
        activityRef = WeakReference(activity)
        this.currentTid = currentTid
        if(buddyDao.isBuddyGroup(currentTid)) {
            DeviceEventBroadcastUtil.register(activity, receiver, 11853)
        } else {
            DeviceEventBroadcastUtil.register(activity, receiver, 2911, 2915)
        }
    }

    fun unregister(context: Context) {
        DeviceEventBroadcastUtil.unregister(context, receiver)
    }

    /**
     * Also false for a null notifyData or a null tid.
     */
    private fun isCurrentTid(notifyData: NotifyData?): Boolean =
        currentTid.length > 0 && currentTid == notifyData?.tid

    /**
     * Returns true when it cleared the stack, telling the caller to skip showing a message.
     */
    private fun clearTopWhenBackground(): Boolean {
        val activity = activityRef?.get()
        if(activity.isAvailable() && SkyServiceUtil.isAppBackground(activity)) {
            logger.debug("App is in background, clear top")
            ActivityStackHolder.clearAllActivities()
            return true
        }
        return false
    }

    /**
     * Open so subclasses can replace the reaction; the default dialog callback starts global home
     * from the application context.
     */
    open fun onCurrentUserLeftGroup(notifyData: NotifyData) {
        if(clearTopWhenBackground()){
            return
        }
        errorMessageUtil.showMessageByClientErrorCode(app,
            307, null,
            { _ ->
                SkyMobileConstant.startGlobalHome(app)
            })
    }

    open fun onGroupDeleted(notifyData: NotifyData) {
        if(clearTopWhenBackground()){
            return
        }
        errorMessageUtil.showMessageByClientErrorCode(app,
            331, null,
            { _ ->
                SkyMobileConstant.startGlobalHome(app)
            })
    }

    open fun onUnBuddy(notifyData: NotifyData) {
        if(clearTopWhenBackground()){
            return
        }
        errorMessageUtil.showMessageByClientErrorCode(app,
            253, arrayOf(notifyData.buddyUserDispName?:""),
            { _ ->
                SkyMobileConstant.startGlobalHome(app)
            })
    }
}
