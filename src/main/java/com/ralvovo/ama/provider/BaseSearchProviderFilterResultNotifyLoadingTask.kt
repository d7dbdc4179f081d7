package com.ralvovo.ama.provider

import com.ralvovo.ama.data.Searchable
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that tells every listener a filter run has started for this constraint.
 */
internal class BaseSearchProviderFilterResultNotifyLoadingTask<T : Searchable>(
    private val provider: BaseSearchProvider<T>,
    private val constraint: CharSequence
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.listeners.forEach {
            it.onDataLoading(constraint.toString())
        }
    }
}
