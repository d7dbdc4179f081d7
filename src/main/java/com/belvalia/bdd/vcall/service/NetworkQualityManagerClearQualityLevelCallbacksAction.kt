/*
 * Stateless singleton that empties whatever quality-level callback map it is applied to, dropping
 * every registration.
 */
package com.belvalia.bdd.vcall.service

internal object NetworkQualityManagerClearQualityLevelCallbacksAction :
    (MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) {
        map.clear()
    }
}
