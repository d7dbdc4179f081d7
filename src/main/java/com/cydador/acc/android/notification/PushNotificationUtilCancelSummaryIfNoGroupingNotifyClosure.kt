package com.cydador.acc.android.notification

/**
 * Drops the summary once no grouped notification remains.
 */
internal object PushNotificationUtilCancelSummaryIfNoGroupingNotifyClosure : () -> Unit {
    override fun invoke() {
        PushNotificationUtil.notifyPusher.cancelSummaryIfNoGroupingNotify()
    }
}
