package com.belvalia.map.here

import com.belvalia.map.PlaceInfo
import com.ralvovo.ama.util.threadUI

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the nearby search in the background and hands the places to the callback on the UI
 * thread.
 */
internal class HereMapServiceFindNearbyPlacesBlock(
    private val lat: Double,
    private val lng: Double,
    private val callback: (List<PlaceInfo>, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val places = try {
            HereMapService.doFindNearbyPlaces(lat, lng).map { PlaceInfo(it) }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // doFindNearbyPlaces has logged and reported the failure already; the caller gets no
            // places and the error.
            HereMapService.logger.warn("Find nearby places failed", throwable)
            threadUI(HereMapServiceDeliverNearbyPlacesErrorBlock(callback, emptyList(), throwable))
            return
        }
        threadUI(HereMapServiceDeliverNearbyPlacesBlock(callback, places))
    }
}
