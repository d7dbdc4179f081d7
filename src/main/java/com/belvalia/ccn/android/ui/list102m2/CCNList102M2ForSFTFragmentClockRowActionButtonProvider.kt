/*
 * Looks up the clock row's bt_action TextView in its item view again on each call.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class CCNList102M2ForSFTFragmentClockRowActionButtonProvider(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.bt_action)
}
