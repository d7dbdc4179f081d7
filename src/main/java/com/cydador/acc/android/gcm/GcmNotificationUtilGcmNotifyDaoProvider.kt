/*
 * Supplies the GcmNotifyDao_ instance, looked up with GcmNotificationUtil's context on each call.
 */
package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.GcmNotifyDao_

internal object GcmNotificationUtilGcmNotifyDaoProvider: () -> GcmNotifyDao_ {
    override fun invoke(): GcmNotifyDao_ = GcmNotifyDao_.getInstance_(GcmNotificationUtil.context)
}
