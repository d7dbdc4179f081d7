/*
 * Wraps a plain action as a suspend block taking a CoroutineScope, so it can run inside a
 * coroutine.
 */
package com.cydador.acc.android.notification

import kotlinx.coroutines.CoroutineScope

internal class PushNotificationUtilRunActionBlock(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
