/*
 * Registers a Face Do device with the server using the given token and name, then caches the
 * device the server returns under this tenant. It emits one Boolean: true after both steps
 * succeed, false on a failed result or on any exception, which is logged.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.bdd.api.android.data.RegisterDeviceArgData
import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.cydador.bdd.android.data.cache.CCNFaceDevice
import com.cydador.bdd.android.data.cache.CCNFaceDeviceDao
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn

import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryRegisterFaceDoDeviceTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository,
    private val token: String,
    private val deviceName: String
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {
            val registerDeviceArgData = RegisterDeviceArgData().apply {
                // Inside apply, bare names would resolve to the argument object's own fields, so
                // the task's values need the qualified this.
                this.token = this@CCN101M3ClockingMethodsRepositoryRegisterFaceDoDeviceTask.token
                this.deviceName = this@CCN101M3ClockingMethodsRepositoryRegisterFaceDoDeviceTask.deviceName
            }

            val restResult = RestRscHolder.getObjectMap(BDD771MRsc::class.java).registerDeviceSync(registerDeviceArgData, Ids().tid(tid))
            if (restResult.isSuccess) {
                val data = restResult.entity
                // The cache keeps the server's device id and name, not the deviceName passed in.
                CCNFaceDeviceDao.createOrUpdate(CCNFaceDevice(data.deviceOid, data.name, tid))
                done = true
            }
        } catch (ex: Exception) {
            repository.logger.warn(ex)
        }

        collector.emit(done)
    }
}
