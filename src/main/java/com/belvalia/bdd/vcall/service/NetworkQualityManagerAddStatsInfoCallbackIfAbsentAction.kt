/*
 * Function object that, when applied to a stats-info callback map, registers its callback under
 * its key only when nothing is stored there yet.
 */
package com.belvalia.bdd.vcall.service

internal class NetworkQualityManagerAddStatsInfoCallbackIfAbsentAction(
    val key: String,
    val callback: (statsInfo: NetworkQualityManager.StatsInfo) -> Unit
) : (MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) {
        key.let { itKey ->
            callback.let { itCallback ->
                if (map[itKey] == null) {
                    map[itKey] = itCallback
                }
            }
        }
    }
}
