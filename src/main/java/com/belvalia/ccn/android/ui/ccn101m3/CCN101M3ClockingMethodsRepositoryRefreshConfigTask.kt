/*
 * Fetches the tenant's clock configuration list from the server and hands it to the repository to
 * rewrite the local cache. It then emits one Boolean telling whether that finished.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.resource.CCN101MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class CCN101M3ClockingMethodsRepositoryRefreshConfigTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {
            val listConfigRestResult = RestRscHolder.getObjectMap(CCN101MRsc::class.java).listConfigSync(Ids().tid(tid))
            if (listConfigRestResult.isSuccess) {
                val data = listConfigRestResult.entity

                // The returned flow is cold, so collect() is what actually runs the update. Its
                // values are ignored, and done is set only after it completes.
                repository.updateConfigData(tid, data)
                    .collect()

                done = true
            }
        } catch (ex: Exception) {
            repository.logger.warn(ex)
        }
        collector.emit(done)
    }
}
