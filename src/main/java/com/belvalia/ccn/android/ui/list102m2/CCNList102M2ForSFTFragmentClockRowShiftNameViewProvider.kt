/*
 * Looks up the clock row's tv_shiftName TextView in its item view again on each call.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class CCNList102M2ForSFTFragmentClockRowShiftNameViewProvider(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.tv_shiftName)
}
