/*
 * On click, dismisses the dialog of the invite task's fragment, or does nothing when that fragment
 * has no dialog helper.
 */
package com.cydador.bdd.android.ui

import android.view.View

internal class BDDCustom737M1SearchBuddyFragmentInviteCancelListener(private val task: BDDCustom737M1SearchBuddyFragment.GetInviteLinkInfoDataTask): View.OnClickListener {
    override fun onClick(v: View) {
        task.fragment.dialogHelper?.dismiss()
    }
}
