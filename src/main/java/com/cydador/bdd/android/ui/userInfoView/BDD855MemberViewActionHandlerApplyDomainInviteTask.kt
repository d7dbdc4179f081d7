/*
 * Once the domain-invite call returns, looks up the model's uid in the result map (null if
 * absent), hands it to the model with false, then reloads the member.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.belvalia.bdd.api.android.data.DomainReqStateFsm
import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerApplyDomainInviteTask(
    private val handler: BDD855MemberViewActionHandler,
    private val result: RestResult<Map<String, DomainReqStateFsm>>
): () -> Unit {

    override fun invoke() {
        val newFsm = result.entity[handler.model.uid]
        handler.model.updateDomainReqStateFsm(newFsm, false)
        handler.model.reloadMember()
    }
}
