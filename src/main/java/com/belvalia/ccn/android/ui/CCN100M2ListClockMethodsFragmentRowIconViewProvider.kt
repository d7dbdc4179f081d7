/*
 * Function object that returns a row's icon ImageView, found by id inside itemView each time it is
 * called.
 */
package com.belvalia.ccn.android.ui

import android.view.View
import android.widget.ImageView
import com.belvalia.bdd.R

internal class CCN100M2ListClockMethodsFragmentRowIconViewProvider(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView = itemView.findViewById(R.id.iv_icon)
}
