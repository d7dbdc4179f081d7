/*
 * After a block call returns, closes the member dialog whether the call succeeded or failed.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerBlockSenderDismissCallback(private val handler: BDD855MemberViewActionHandler): (RestResult<Any>) -> Unit {

    override fun invoke(p1: RestResult<Any>) {
        handler.dismissDialog()
    }
}
