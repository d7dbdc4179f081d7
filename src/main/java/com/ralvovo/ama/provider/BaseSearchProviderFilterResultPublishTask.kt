/*
 * Coroutine task that hands a finished filter result to the provider's publishResults, along with
 * the list's size and the constraint as a string.
 */
package com.ralvovo.ama.provider

import com.ralvovo.ama.data.Searchable
import kotlinx.coroutines.CoroutineScope

internal class BaseSearchProviderFilterResultPublishTask<T : Searchable>(
    private val provider: BaseSearchProvider<T>,
    private val result: List<T>,
    private val constraint: CharSequence
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.publishResults(result, result.size, constraint.toString())
    }
}
