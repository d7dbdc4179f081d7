/*
 * Applied to a stats-info callback map, it removes the callback stored under its key. An absent
 * key changes nothing.
 */
package com.belvalia.bdd.vcall.service

internal class NetworkQualityManagerRemoveStatsInfoCallbackAction(val key: String) :
    (MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) {
        key.let { itKey ->
            map.remove(itKey)
        }
    }
}
