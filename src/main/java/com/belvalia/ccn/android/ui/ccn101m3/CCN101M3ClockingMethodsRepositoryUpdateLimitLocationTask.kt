/*
 * Sends a new clock-outside location limit for the tenant to the server and, on success, writes
 * the same value into the cached clock config. It emits one Boolean, true only when the server
 * accepted the limit and a cached config existed to update.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.ClockCfgUpdateLimitLocationArgData
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryUpdateLimitLocationTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository,
    private val newSelection: LocationEnum
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {

            val argData = ClockCfgUpdateLimitLocationArgData().apply {
                limitLocatin = newSelection
            }

            val resp = RestRscHolder.getObjectMap(CCN103MRsc::class.java).updateLimitLocationSync(
                argData,
                Ids().tid(tid)
            )

            if (resp.isSuccess) {
                val cfg = repository.clockCfgDao.queryClockCfgByTid(tid)

                if (null != cfg) {
                    // The cache stores the enum itself here, while the Wi-Fi check policy task
                    // stores its value(). Keep each field's form when changing either one.
                    cfg.limitLocation = newSelection
                    repository.clockCfgDao.update(cfg)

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
