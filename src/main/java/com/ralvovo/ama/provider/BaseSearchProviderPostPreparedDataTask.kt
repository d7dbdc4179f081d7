/*
 * Coroutine task that posts prepared data to each of the provider's listeners in turn. The
 * listener that finds the provider's dataInitialized flag false sets it and gets
 * onDataInitialized. Every listener then gets onDataLoaded with no constraint and the size,
 * followed by onDataChanged with the list.
 */
package com.ralvovo.ama.provider

import com.ralvovo.ama.data.Searchable
import kotlinx.coroutines.CoroutineScope

internal class BaseSearchProviderPostPreparedDataTask<T : Searchable>(
    private val provider: BaseSearchProvider<T>,
    private val dataSize: Int,
    private val postData: List<T>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.listeners.forEach {
            if (!provider.dataInitialized) {
                provider.dataInitialized = true
                it.onDataInitialized()
            }
            it.onDataLoaded(null, dataSize)
            it.onDataChanged(postData)
        }
    }
}
