/*
 * Returns the row's target-name TextView, searching itemView by id again on each invoke call.
 */
package com.belvalia.ccn.android.ui

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class CCN100M2ListClockMethodsFragmentRowTargetNameViewProvider(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.tv_targetName)
}
