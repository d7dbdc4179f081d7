/*
 * Runs a plain task as a coroutine body, discarding its result; the scope is unused.
 */
package com.cydador.bdd.android.util

import kotlinx.coroutines.CoroutineScope

internal class DisplayNameRetrieverBackgroundTaskBlock(private val task: () -> Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
