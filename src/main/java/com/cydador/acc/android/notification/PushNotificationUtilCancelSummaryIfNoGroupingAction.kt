/*
 * Drops the summary notification through the current pusher once no grouped notification remains.
 */
package com.cydador.acc.android.notification

internal object PushNotificationUtilCancelSummaryIfNoGroupingAction : () -> Unit {
    override fun invoke() {
        PushNotificationUtil.notifyPusher.cancelSummaryIfNoGroupingNotify()
    }
}
