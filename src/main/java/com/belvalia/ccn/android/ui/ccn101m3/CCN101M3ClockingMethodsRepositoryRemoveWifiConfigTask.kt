/*
 * Removes one Wi-Fi config of the tenant on the server, then deletes its row from the local Wi-Fi
 * cache, looked up by tenant and id.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryRemoveWifiConfigTask(
    private val tid: String,
    private val wifiOid: Int,
    private val repository: CCN101M3ClockingMethodsRepository
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {
            val resp = RestRscHolder.getObjectMap(CCN103MRsc::class.java).removeWifiCfgSync(wifiOid, Ids().tid(tid))

            if (resp.isSuccess) {
                val cfg = repository.wifiCfgDao.queryWifiCfgByTidOid(tid, wifiOid)

                // A missing cached row after a successful server call still yields false, so false
                // does not prove the server kept the config.
                if (null != cfg) {
                    repository.wifiCfgDao.delete(cfg)
                    done = true
                }
            }
        } catch (e: Exception) {
            repository.logger.warn(e)
        }
        // Reached on success and on any failure, including a caught exception, so collectors
        // always receive one value.
        collector.emit(done)
    }
}
