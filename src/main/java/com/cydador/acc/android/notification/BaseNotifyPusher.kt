/*
 * Gives NotifyPusher implementations shared helpers: a lazily created logger, notification manager
 * and DAO references, plus wrappers for posting and canceling. Every NotifyPusher method is a
 * no-op here, so subclasses override only the ones they need.
 */
package com.cydador.acc.android.notification

import android.app.Notification
import android.content.Context
import com.cydador.acc.android.util.BddNotificationManager
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.util.warn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BaseNotifyPusher(val context: Context) : NotifyPusher {
    protected val logger: Logger by lazy { LoggerFactory.getLogger(BaseNotifyPusher::class.java) }
    protected val notificationManager by lazy {  BddNotificationManager(context) }
    protected val domainDao by lazy { DomainDao }
    protected val chatMessageDao by lazy { ChatMessageDao }

    /**
     * Any Throwable from posting is logged as a warning and swallowed, so a failed post never
     * reaches the caller.
     */
    protected fun notify(notifyId: Int, notification: Notification, notifyTag: String? = null) {
        try {
            notificationManager.notify(notifyTag, notifyId, notification)
        } catch (x: Throwable) {
            logger.warn(x)
        }
    }

    /**
     * Unlike notify, this wrapper catches nothing, so exceptions from cancel reach the caller.
     */
    protected open fun cancel(notifyId: Int, notifyTag: String? = null) {
        notificationManager.cancel(notifyTag, notifyId)
    }

    /**
     * By default nothing is reported as being canceled; subclasses may override this.
     */
    protected open fun isCanceling(notifyId: Int, notifyTag: String? = null): Boolean = false

    // ======================================================================================================
    // NotifyPusher Interface
    // ======================================================================================================
    override fun notifySummary(itemCount: Int, totalBadge: Int) {
    }

    /**
     * This and the hooks below do nothing here; subclasses that use grouping override them.
     */
    override fun cancelSummaryIfNoGroupingNotify() {
    }

    override fun clearNonGroupingNotifications() {
    }

    override fun clearGroupingNotifications() {
    }

    override fun clearWrongFormatGroupingNotifications() {
    }
}
