/*
 * Closes the member dialog only when the reject call succeeded; on failure the dialog stays open.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerRejectBuddyRequestCallback(private val handler: BDD855MemberViewActionHandler): (RestResult<Any>) -> Unit {

    override fun invoke(result: RestResult<Any>) {
        if (result.isSuccess) {
            handler.dismissDialog()
        }
    }
}
