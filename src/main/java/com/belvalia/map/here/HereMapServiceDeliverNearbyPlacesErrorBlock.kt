package com.belvalia.map.here

import com.belvalia.map.PlaceInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the failure over to the caller's callback.
 */
internal class HereMapServiceDeliverNearbyPlacesErrorBlock(
    private val callback: (List<PlaceInfo>, Throwable?) -> Unit,
    private val places: List<PlaceInfo>,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls back with the places and the error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(places, error)
    }
}
