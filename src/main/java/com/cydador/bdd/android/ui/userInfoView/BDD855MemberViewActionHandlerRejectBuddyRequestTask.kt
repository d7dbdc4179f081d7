/*
 * Rejects the pending buddy request by the request code held in the model, passing the member's
 * uid and did to the proxy and returning the raw result for the reject callback.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerRejectBuddyRequestTask(private val handler: BDD855MemberViewActionHandler): () -> RestResult<Any> {

    override fun invoke(): RestResult<Any> {
        val reqData = BuddyReqRejectByReqCodeArgData()
        reqData.reqCode = handler.model.buddyReqCode

        return handler.bdd750MRscProxy.rejectByReqCode(
                reqData,
                handler.model.uid,
                handler.model.did,
                Ids().did(handler.model.did))
    }
}
