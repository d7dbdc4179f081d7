package com.ralvovo.ama.provider

import com.ralvovo.ama.data.Searchable
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.CoroutineScope

internal class BaseSearchProviderApplyAndPostFilteredDataTask<T : Searchable>(
    private val results: List<T>?,
    private val provider: BaseSearchProvider<T>,
    private val constraintSeq: String?,
    private val size: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result, or a null key map, clears the filtered map rather than keeping stale
        // entries.
        results?.let { provider.run { it.toKeyMap() } }?.let { map ->
            synchronized(provider.mFullDataMap) {
                provider.mFullDataMap.putAll(map)
            }
            synchronized(provider.mFilteredDataMap) {
                provider.run { mFilteredDataMap.fullReplaceAll(map) }
            }
        } ?: run {
            synchronized(provider.mFilteredDataMap) {
                provider.mFilteredDataMap.clear()
            }
        }

        // Snapshot taken before switching threads, so every listener gets the same list.
        val postData = provider.getFilteredDataList()
        provider.logger.debug("Post filtered data, constraint: $constraintSeq")
        threadUI {
            provider.listeners.forEach {
                // Only the first listener to run sees onDataInitialized, because the flag is set
                // before the rest.
                if (!provider.dataInitialized) {
                    provider.dataInitialized = true
                    it.onDataInitialized()
                }
                it.onDataLoaded(constraintSeq, size)
                it.onDataChanged(postData)
            }
        }
    }
}
