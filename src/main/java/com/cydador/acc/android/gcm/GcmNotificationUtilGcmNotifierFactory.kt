/*
 * Builds a new notifier per call, grouping or normal by GcmNotificationUtil.isGroupingNotify, over
 * the shared context.
 */
package com.cydador.acc.android.gcm

internal object GcmNotificationUtilGcmNotifierFactory: () -> BaseGcmNotifier {
    override fun invoke(): BaseGcmNotifier {
        return if (GcmNotificationUtil.isGroupingNotify) {
            GcmGroupNotifier(GcmNotificationUtil.context)
        } else {
            GcmNormalNotifier(GcmNotificationUtil.context)
        }
    }
}
