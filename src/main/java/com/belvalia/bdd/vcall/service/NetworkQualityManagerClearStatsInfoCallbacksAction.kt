/*
 * Stateless singleton that clears the stats-info callback map it is applied to, removing all
 * registered callbacks.
 */
package com.belvalia.bdd.vcall.service

internal object NetworkQualityManagerClearStatsInfoCallbacksAction :
    (MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (statsInfo: NetworkQualityManager.StatsInfo) -> Unit>) {
        map.clear()
    }
}
