/*
 * Applied to a quality-level callback map, it drops the entry under its key. A key with no entry
 * leaves the map unchanged.
 */
package com.belvalia.bdd.vcall.service

internal class NetworkQualityManagerRemoveQualityLevelCallbackAction(val key: String) :
    (MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) {
        key.let { itKey ->
            map.remove(itKey)
        }
    }
}
