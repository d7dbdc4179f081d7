/*
 * Removes one GPS config of the tenant on the server, deletes the matching row from the local GPS
 * cache and emits one Boolean for the outcome.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Responsible to call rest api + alter the database content
 */
internal class CCN101M3ClockingMethodsRepositoryRemoveGpsConfigTask(
    private val tid: String,
    private val gpsOid: Int,
    private val repository: CCN101M3ClockingMethodsRepository
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {

            val resp = RestRscHolder.getObjectMap(CCN103MRsc::class.java).removeGpsCfgSync(
                    gpsOid,
                    Ids().tid(tid)
            )
            if (resp.isSuccess) {
                val cfg = repository.gpsCfgDao.queryGpsCfgByTidOid(tid, gpsOid)

                // Done is true only if the server call succeeded and the row was still cached. If
                // the server removed it but no local row matches tid and gpsOid, false is emitted
                // although the server side changed.
                if (null != cfg) {
                    repository.gpsCfgDao.delete(cfg)
                    done = true
                }
            }
        }
        catch (e: Exception) {
            repository.logger.warn(e)
        }
        collector.emit(done)
    }
}
