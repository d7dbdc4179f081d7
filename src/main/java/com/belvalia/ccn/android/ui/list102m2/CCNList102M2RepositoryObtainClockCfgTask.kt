/*
 * A flow body that emits exactly one ClockCfg, which may be null, from CCNUtils.obtainClockCfg for
 * the given did and tid. A missing serverUpdateTime is passed as 0.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.ui.CCNUtils
import com.cydador.bdd.android.data.cache.ClockCfg
import kotlinx.coroutines.flow.FlowCollector

internal class CCNList102M2RepositoryObtainClockCfgTask(
    private val serverUpdateTime: Long?,
    private val did: String,
    private val tid: String
) : suspend (FlowCollector<ClockCfg?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClockCfg?>) {
        val cfg = CCNUtils.obtainClockCfg(serverUpdateTime ?: 0L, did, tid)
        collector.emit(cfg)
    }
}
