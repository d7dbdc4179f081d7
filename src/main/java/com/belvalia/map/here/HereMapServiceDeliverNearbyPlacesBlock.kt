package com.belvalia.map.here

import com.belvalia.map.PlaceInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the found places over to the caller's callback.
 */
internal class HereMapServiceDeliverNearbyPlacesBlock(
    private val callback: (List<PlaceInfo>, Throwable?) -> Unit,
    private val places: List<PlaceInfo>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls back with the places and no error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(places, null)
    }
}
