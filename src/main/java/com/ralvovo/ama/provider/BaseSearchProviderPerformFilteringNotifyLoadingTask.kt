/*
 * Coroutine task that tells each of the provider's listeners that data is loading for the
 * constraint; a null constraint is passed on as null.
 */
package com.ralvovo.ama.provider

import com.ralvovo.ama.data.Searchable
import kotlinx.coroutines.CoroutineScope

internal class BaseSearchProviderPerformFilteringNotifyLoadingTask<T : Searchable>(
    private val provider: BaseSearchProvider<T>,
    private val constraint: CharSequence?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.listeners.forEach {
            it.onDataLoading(constraint?.toString())
        }
    }
}
