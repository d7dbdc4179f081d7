/*
 * Maps a tap in the member management list to role management or to removal from the domain or
 * group, then closes the list.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.cydador.bdd.android.util.BottomListDialog

class BDD855MemberViewActionHandlerMemberManagementItemListener(
    private val memberManagementButtons: LinkedHashMap<Int, String>,
    private val handler: BDD855MemberViewActionHandler,
    private val dialog: BottomListDialog
) : BottomListDialog.OnDialogItemClickListener {

    override fun onClick(position: Int) {

        // The position indexes the map's keys in insertion order, so with keys {0, 2} position 1
        // removes the user from the group; other keys only close the dialog.
        when (memberManagementButtons.keys.toList()[position]) {
            0 -> handler.startRoleManagement()
            1 -> handler.removeUserFromDomain(dialog)
            2 -> handler.removeUserFromGroup(dialog)
        }
        dialog.dismiss()
    }
}
