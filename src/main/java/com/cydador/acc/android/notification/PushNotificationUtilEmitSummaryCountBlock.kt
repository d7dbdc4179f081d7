package com.cydador.acc.android.notification

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the count to the summary notification flow
 */
internal class PushNotificationUtilEmitSummaryCountBlock(private val count: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Emit suspends while the flow cannot take the value yet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PushNotificationUtil.summaryNotificationNotifyFlow.emit(count)
    }
}
