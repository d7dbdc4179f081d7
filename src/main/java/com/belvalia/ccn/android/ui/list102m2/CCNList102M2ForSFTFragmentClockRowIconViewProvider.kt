/*
 * Looks up the clock row's iv_clockIcon ImageView in its item view again on each call.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.view.View
import android.widget.ImageView
import com.belvalia.bdd.R

internal class CCNList102M2ForSFTFragmentClockRowIconViewProvider(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView = itemView.findViewById(R.id.iv_clockIcon)
}
