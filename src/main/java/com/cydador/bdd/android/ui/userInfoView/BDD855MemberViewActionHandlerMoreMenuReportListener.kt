/*
 * Handles the report entry of the more menu by opening the report screen for the member,
 * identified by the model's did, tid and uid, and then closing the menu.
 */
package com.cydador.bdd.android.ui.userInfoView

import android.content.Context

import com.cydador.acc.android.ui.BDD741M1ReportFragment
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.util.BottomListDialog

class BDD855MemberViewActionHandlerMoreMenuReportListener(
            private val context: Context,
            private val handler: BDD855MemberViewActionHandler,
            private val dialog: BottomListDialog
) : BottomListDialog.OnDialogItemClickListener {

    /**
     * The position is ignored, so every item of this menu starts a report.
     */
    override fun onClick(position: Int) {

        Starter.startBDD741M1ReportFragment(
            context,
            BDD741M1ReportFragment.UserReportData(
                handler.model.did,
                handler.model.tid,
                handler.model.uid
            )
        )
        dialog.dismiss()
    }

}
