/*
 * Runs a UI task as a suspend block and logs any Exception instead of passing it on.
 */
package com.cydador.acc.android.ui.chat

import com.ralvovo.ama.util.warn
import kotlinx.coroutines.CoroutineScope

internal class MessageLoaderUiNotifyBlock(
    private val task: () -> Unit,
    private val loader: MessageLoader,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task()
        } catch(ex: Exception) {
            loader.logger.warn(ex)
        } finally {
            // Cleared in finally, so the loader is marked idle even when the task throws.
            loader.isLoaderRunning = false
        }
    }
}
