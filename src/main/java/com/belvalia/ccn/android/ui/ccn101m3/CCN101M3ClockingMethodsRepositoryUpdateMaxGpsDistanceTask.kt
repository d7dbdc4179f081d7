/*
 * Sends a new maximum GPS distance for the tenant to the server and, once it is accepted, writes
 * the distance into the local GPS cache for that tenant. It emits one Boolean for the outcome.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.GpsCfgUpdateMaxGpsDistArgData
import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Responsible to call rest api + alter the database content
 */
internal class CCN101M3ClockingMethodsRepositoryUpdateMaxGpsDistanceTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository,
    private val distance: Int
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {
            val argData = GpsCfgUpdateMaxGpsDistArgData().apply {
                maxGpsDist = distance
            }

            val resp = RestRscHolder.getObjectMap(CCN103MRsc::class.java).updateMaxGpsDistSync(
                argData,
                Ids().tid(tid)
            )

            // Unlike the remove and policy tasks, success here does not depend on finding a cached
            // row. Done becomes true once the cache update returns without throwing.
            if (resp.isSuccess) {
                // alter the database content
                repository.gpsCfgDao.updateMaxGpsDistance(tid, distance)
                done = true  // success
            }
        }
        catch (e: Exception) {
            repository.logger.warn(e)
        }
        collector.emit(done)
    }
}
