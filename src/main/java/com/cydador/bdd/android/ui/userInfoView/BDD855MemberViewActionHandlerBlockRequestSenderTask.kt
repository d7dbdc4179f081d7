/*
 * Builds the block request for the member on screen and sends it through the handler's proxy, with
 * the model's did both as an argument and in the Ids, and returns the raw result.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult

internal class BDD855MemberViewActionHandlerBlockRequestSenderTask(
        private val handler: BDD855MemberViewActionHandler): () -> RestResult<Any> {

    override fun invoke(): RestResult<Any> {
        val reqData = BuddyBlockListBlockUserArgData()
        reqData.buddyUid = handler.model.uid

        return handler.bdd750MRscProxy.block(reqData, handler.model.did, Ids().did(
                handler.model.did))
    }
}
