/*
 * Returns the MAC-address label view of a row, looked up by id on every call.
 */
package com.belvalia.ccn.android.ui

import android.view.View
import com.belvalia.bdd.R

internal class CCN100M2ListClockMethodsFragmentRowMacAddressLabelProvider(private val itemView: View) : () -> View {
    override fun invoke(): View = itemView.findViewById(R.id.tv_macAddressLabel)
}
