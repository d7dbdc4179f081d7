/*
 * Adds a named GPS place to the tenant on the server and, on success, stores the returned GPS
 * config in the local cache. It emits one Boolean, which is true only when the server call
 * succeeded and the cache write ran without throwing. Any exception is logged through the
 * repository logger and reported as false.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.GpsCfgAddGpsCfgArgData
import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn

import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryAddGpsConfigTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository,
    private val name: String,
    private val geoPoint: GeoPoint
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var added = false
        try {
            val addGpsCfgArgData = GpsCfgAddGpsCfgArgData().apply {
                gpsPlace = name
                gpsLocation = geoPoint
            }

            val restResult = RestRscHolder.getObjectMap(CCN103MRsc::class.java).addGpsCfgSync(addGpsCfgArgData, Ids().tid(tid))
            // A failed result does not throw, so it also leaves added false.
            if (restResult.isSuccess) {
                val gpsCfgEbo = restResult.entity
                repository.gpsCfgDao.createOrUpdate(gpsCfgEbo, tid)
                added = true
            }
        } catch (ex: Exception) {
            repository.logger.warn(ex)
        }
        collector.emit(added)
    }
}
