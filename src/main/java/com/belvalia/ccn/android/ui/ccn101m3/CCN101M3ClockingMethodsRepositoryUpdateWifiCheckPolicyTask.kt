/*
 * Sends a new Wi-Fi check policy for the tenant to the server and, on success, copies it into the
 * cached clock config. It emits one Boolean, true only when the server accepted the policy and a
 * cached config was found. Exceptions are logged and give false.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.ClockCfgUpdateWifiCheckPolicyArgData
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum
import com.belvalia.ccn.android.resource.CCN103MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.flow.FlowCollector

internal class CCN101M3ClockingMethodsRepositoryUpdateWifiCheckPolicyTask(
    private val tid: String,
    private val repository: CCN101M3ClockingMethodsRepository,
    private val newSelection: WifiCheckPolicyEnum
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        var done = false
        try {

            val argData = ClockCfgUpdateWifiCheckPolicyArgData().apply {
                wifiCheckPolicy = newSelection
            }

            val resp = RestRscHolder.getObjectMap(CCN103MRsc::class.java).updateWifiCheckPolicySync(
                argData,
                Ids().tid(tid)
            )

            if (resp.isSuccess) {
                // The cached config is read, changed in one field and saved back whole.
                val cfg = repository.clockCfgDao.queryClockCfgByTid(tid)

                if (null != cfg) {
                    // The cached field takes the enum's value() rather than the enum itself.
                    cfg.wifiCheckPolicyEnum = newSelection.value()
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
