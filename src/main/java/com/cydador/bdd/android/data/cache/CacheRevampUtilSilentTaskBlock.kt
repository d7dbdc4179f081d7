package com.cydador.bdd.android.data.cache

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the task given at construction and discards whatever value it returns.
 */
internal class CacheRevampUtilSilentTaskBlock(
    private val task: () -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
