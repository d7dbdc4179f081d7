/*
 * Location source contract: lifecycle controls, cached location, client type and update callback.
 */
package com.belvalia.map

interface ILocationClient {
    fun start()
    fun pause()
    fun resume()
    fun stop()
    fun getLocation(): BddLocation?
    val locationClientType: BDDLocationClientType
    var onLocationChangedCallback: ((location: BddLocation) -> Unit)?
}
