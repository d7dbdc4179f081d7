/*
 * Once a map type is chosen, asks LocationServiceProvider for a static map URL at the stored point
 * and size and loads it into the image view.
 */
package com.belvalia.map

import android.content.Context
import android.widget.ImageView
import com.cydador.bdd.android.imageloader.loadPhoto

internal class LocationServiceProviderLoadStaticMapByGeoTypeCallback(private val imageView: ImageView,
                              private val context: Context,
                              private val lat: Double,
                              private val lng: Double,
                              private val width: Int?,
                              private val height: Int?) : (GeoType) -> Unit {
    /**
     * The trailing let {} turns the load result into Unit to fit the function type.
     */
    override fun invoke(it: GeoType) = imageView.loadPhoto(LocationServiceProvider.getStaticMapUrl(context, lat, lng, width, height, it)).let {}
}
