/*
 * Base class for notifiers that supplies a lazily fetched NotificationManager, lazy references to
 * the domain and chat-message DAO objects, and no-op or empty defaults for the active, summary and
 * grouping queries. Subclasses override only what they support and post or remove notifications
 * through notify and cancel, both keyed by tag plus id.
 */
package com.cydador.acc.android.gcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.crashlytics.android.Crashlytics
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.DomainDao

abstract class BaseGcmNotifier(val context: Context) : GcmNotifier {

    protected val notificationManager : NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    protected val domainDao: DomainDao by lazy {
        DomainDao
    }

    protected val chatMessageDao: ChatMessageDao by lazy {
        ChatMessageDao
    }

    override fun isIMNotifyExists(): Boolean {
        return false
    }

    @Throws(CloneNotSupportedException::class)
    override fun getActiveNotifies(): List<ActiveNotify> {
        return listOf()
    }

    override fun clearNonIMNotify() {
    }

    override fun notifySummary(itemCount: Int, totalBadge: Int) {
    }

    override fun cancelSummary() {
    }

    override fun hasGroupedNotifies(): Boolean {
        return false
    }

    /**
     * Any Throwable from posting is logged to Crashlytics and printed, so a failed post never
     * reaches the caller.
     */
    protected fun notify(notifyId: Int, notification: Notification, notifyTag: String? = null) {
        try {
            notificationManager.notify(notifyTag, notifyId, notification)
        }
        catch (t : Throwable) {
            Crashlytics.logException(t)
            t.printStackTrace()
        }
    }

    /**
     * Cancels only the notification posted with this same tag and id pair, where a null tag
     * matches one posted without a tag.
     */
    protected fun cancel(notifyId: Int, notifyTag: String? = null) {
        notificationManager.cancel(notifyTag, notifyId)
    }
}
