/*
 * Confirm handler that dismisses the dialog and then starts the fragment's BlockUserTask with its
 * activity; requireActivity throws when the fragment is detached.
 */
package com.cydador.bdd.android.ui

import android.view.View
import android.widget.TextView

import com.cydador.bdd.android.util.DialogHelper

class BDD709M1BuddySettingsFragmentBlockConfirmListener internal constructor(private val dialogHelper: DialogHelper<TextView>, private val fragment: BDD709M1BuddySettingsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogHelper.dismiss()
        fragment.BlockUserTask(fragment.requireActivity()).execute()
    }
}
