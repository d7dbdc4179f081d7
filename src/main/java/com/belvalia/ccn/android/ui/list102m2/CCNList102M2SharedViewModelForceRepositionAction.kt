/*
 * Runs positioning again on the shared view model for the given activity, passing true to
 * startPositioning.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity

internal class CCNList102M2SharedViewModelForceRepositionAction(
    private val viewModel: CCNList102M2SharedViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        viewModel.startPositioning(activity, true)
    }
}
