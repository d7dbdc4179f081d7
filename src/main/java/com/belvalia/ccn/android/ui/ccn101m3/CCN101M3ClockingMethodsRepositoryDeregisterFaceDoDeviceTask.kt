/*
 * Deregisters one Face Do device of the tenant on the server, then deletes it from the local
 * device cache by its id. It emits one Boolean, true only after both steps. A failed result, or
 * any exception (which is logged), gives false.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.resource.CCN103MRsc
import com.cydador.bdd.android.data.cache.CCNFaceDeviceDao
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn

import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryDeregisterFaceDoDeviceTask(
    private val tid: String,
    private val faceDoDeviceOid: Int,
    private val repository: CCN101M3ClockingMethodsRepository
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {
            val restResult = RestRscHolder.getObjectMap(CCN103MRsc::class.java).deregisterSync(faceDoDeviceOid, Ids().tid(tid))
            if (restResult.isSuccess) {
                CCNFaceDeviceDao.deleteById(faceDoDeviceOid)
                done = true
            }
        } catch (ex: Exception) {
            repository.logger.warn(ex)
        }
        collector.emit(done)
    }
}
