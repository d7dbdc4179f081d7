/*
 * Binds a location message: the address line comes from the message's geo location, the map
 * image's corners and margins depend on whether a replied item sits above it, and the static map
 * loads once the image's width and height are known.
 */
package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.bdd.android.util.UiUtils
import com.makeramen.roundedimageview.RoundedImageView

class BodyLocationMessageItem(context: Context, msgItemView: View): BodyMessageItem(context, msgItemView) {
    private val tvLocationInfo by lazy { rootView.findViewById(R.id.tv_location_info) as TextView }
    private val ivMap by lazy { rootView.findViewById(R.id.iv_map) as RoundedImageView }

    override fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        // Without a geo location, nothing is rebound, so the views keep whatever a previous
        // binding set.
        val geoLocation = wrapper.cm.geoLocation ?: return
        val location = MapPickerResult(geoLocation).style1String
        tvLocationInfo.text = location

        // Under a reply preview, the map is inset 12dp at the sides and 8dp at the bottom with a
        // uniform 5dp radius, and on its own it has no margin and rounds only the last two corners
        // by 18dp.
        if (hasRepliedItem) {
            ivMap.cornerRadius = UiUtils.getPxFromDp(context, 5).toFloat()
            val params = ivMap.layoutParams as LinearLayout.LayoutParams
            params.setMargins(UiUtils.getPxFromDp(context, 12).toInt(),
                0,
                UiUtils.getPxFromDp(context, 12).toInt(),
                UiUtils.getPxFromDp(context, 8).toInt())
            ivMap.layoutParams = params
        } else {
            val borderRadius = UiUtils.getPxFromDp(context, 18).toFloat()
            ivMap.setCornerRadius(0f, 0f, borderRadius, borderRadius)
            val params = ivMap.layoutParams as LinearLayout.LayoutParams
            // Zeroing the margins stops a recycled view from keeping the inset of an earlier reply
            // binding.
            params.setMargins(0, 0, 0, 0)
            ivMap.layoutParams = params
        }

        ivMap.setBorderColor(ColorStateList.valueOf(Color.parseColor("#e1e1e1")))
        ivMap.borderWidth = UiUtils.getPxFromDp(context, 1).toFloat()

        // The callback receives the view's width and height, so the static map is requested at the
        // size actually laid out.
        ivMap.setRatioHeightMaximumWidth(listenChanged = true) { width, height ->
            LocationServiceProvider.setupStaticMapView(context, ivMap, geoLocation.lat, geoLocation.lng, width, height)
        }
    }
}
