/*
 * Function object that, when applied to a quality-level callback map, stores its callback under
 * its key only if that key has no entry yet.
 */
package com.belvalia.bdd.vcall.service

internal class NetworkQualityManagerAddQualityLevelCallbackIfAbsentAction(
    val key: String,
    val callback: (qualityLevel: Double, critical: Boolean) -> Unit
) : (MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) -> Unit {

    override fun invoke(map: MutableMap<String, (qualityLevel: Double, critical: Boolean) -> Unit>) {
        key.let { itKey ->
            callback.let { itCallback ->
                if (map[itKey] == null) {
                    map[itKey] = itCallback
                }
            }
        }
    }
}
