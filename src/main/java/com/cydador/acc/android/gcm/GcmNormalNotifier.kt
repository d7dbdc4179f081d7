/*
 * Posts every non-IM notification with id 1 and every IM notification with id -100, so each new
 * one replaces the previous one of its kind. The per-item cancel methods have nothing to target
 * and do nothing. Clearing works only through those two fixed ids.
 */
package com.cydador.acc.android.gcm

import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat

class GcmNormalNotifier(context: Context) : BaseGcmNotifier(context) {

    override fun notifyNonIM(did: String, builder: NotificationCompat.Builder) {
        notify(1, builder.build())
    }

    override fun notifyIM(tid: String, builder: NotificationCompat.Builder) {
        notify(-100, builder.build())
    }

    override fun cancelNonIMNotify(did: String) {
    }

    override fun cancelIMNotify(tid: String) {
    }

    override fun isIMNotifyExists(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.activeNotifications.forEach {
                // The IM notification is found only by its fixed id -100; the tag plays no part.
                if (it.id == -100) {
                    return true
                }
            }
            return false
        }
        // Below M the active notifications cannot be read, so the method reports false.
        return false
    }

    override fun clearIMNotify() {
        notificationManager.cancel(-100)
    }

    override fun clearNonIMNotify() {
        notificationManager.cancel(1)
    }

    override fun clearAllGroupedNotifies() {
        clearIMNotify()
        clearNonIMNotify()
    }

}
