/*
 * Dismisses the dialog, calls closeLocalCamera(false) on the call activity, then refreshes its
 * view state last so the view reflects the camera change.
 */
package com.belvalia.vcall.ui

import android.widget.TextView
import com.cydador.bdd.android.util.DialogHelper

class BDD784M1BuddyCallActivityAcceptVideoRequestCallback(private val helper: DialogHelper<TextView>,
                                                                                       private val activity: BDD784M1BuddyCallActivity) : () -> Unit {
    override fun invoke() {
        helper.dismiss()
        activity.closeLocalCamera(false)
        activity.updateViewState()
    }
}
