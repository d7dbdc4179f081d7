/*
 * Looks up the break row's tv_time TextView in its item view on each call.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class CCNList102M2ForSFTFragmentBreakRowTimeViewProvider(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.tv_time)
}
