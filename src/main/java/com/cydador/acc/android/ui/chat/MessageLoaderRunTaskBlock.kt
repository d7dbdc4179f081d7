/*
 * Adapts a plain task to a suspend coroutine block; the scope is ignored.
 */
package com.cydador.acc.android.ui.chat

import kotlinx.coroutines.CoroutineScope

internal class MessageLoaderRunTaskBlock(private val task: () -> Unit): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
