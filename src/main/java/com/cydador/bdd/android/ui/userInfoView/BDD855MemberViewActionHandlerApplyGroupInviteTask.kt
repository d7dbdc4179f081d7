/*
 * Runs after a group-invite apply call: stores the member's new request state, looked up by the
 * model's uid in the returned map, then reloads the member.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.cydador.acc.android.data.MemberReqStateFsm
import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerApplyGroupInviteTask(
    private val handler: BDD855MemberViewActionHandler,
    private val result: RestResult<Map<String, MemberReqStateFsm>>
): () -> Unit {

    override fun invoke() {
        val newFsm = result.entity[handler.model.uid]
        handler.model.updateMemberReqStateFsm(newFsm, false)
        handler.model.reloadMember()
    }
}
