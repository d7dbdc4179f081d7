/*
 * Ties the action handler to the member dialog: a reload rebuilds the dialog views and logs how
 * long that took, and dismissal closes the dialog.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.ralvovo.ama.util.isAvailable

class BDD855MemberViewDialogActionHandler(
    private val dialog: BDD855MemberViewDialog,
    model: BDD855MemberViewModel): BDD855MemberViewActionHandler(dialog, model) {

    override fun reloadUI() {
        // When the activity is not available, nothing is rebuilt or logged.
        if (dialog.activity.isAvailable()) {
            val startingLoad = System.currentTimeMillis()

            dialog.initDialog()

            val spentTime = System.currentTimeMillis() - startingLoad
            dialog.logger.debug("Reload view spent ${spentTime}ms")
        }
    }

    override fun dismissDialog() {
        dialog.dismiss()
    }
}
