/*
 * Passes the tapped position to the selection callback and only then dismisses the bottom list
 * dialog, so the callback runs while the dialog is still open.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.cydador.bdd.android.util.BottomListDialog

class CCNList102M2ForSFTFragmentRestMakeupDialogClickListener internal constructor(
    private val onItemSelected: (Int) -> Unit,
    private val dialog: BottomListDialog
) : BottomListDialog.OnDialogItemClickListener {
    override fun onClick(position: Int) {
        onItemSelected(position)
        dialog.dismiss()
    }
}
