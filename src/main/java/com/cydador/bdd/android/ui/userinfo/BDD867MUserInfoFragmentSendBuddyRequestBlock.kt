/*
 * Sends a buddy request to the user shown in the fragment inside a coroutine. An OK or No Content
 * reply shows a success toast, sets the header from the request state the server returns, and
 * reports the result under the user info request code. REST errors get either a message naming the
 * user or the shared handler, and the loading dialog is hidden at the end.
 */
package com.cydador.bdd.android.ui.userinfo

import android.widget.Toast

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData
import com.belvalia.bdd.api.android.data.BuddyReqEbo
import com.belvalia.bdd.api.android.data.MemberReqStateFsm
import com.cydador.bdd.android.ui.BDDCustom737MAddBuddiesState
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.threadUI
import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope

internal class BDD867MUserInfoFragmentSendBuddyRequestBlock(
        private val fragment: BDD867MUserInfoFragment,
        private val listener: BDD867MUserInfoFragment.UserInfoHeaderViewListenerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = BuddyReqAddArgData()
            data.buddyUid = fragment.uid
            val ids = Ids().did(fragment.did)
            val result: RestResult<BuddyReqEbo> = fragment.bdd750MRscProxy.add(data, ids)
            if (result.status == HttpURLConnection.HTTP_OK || result.status == HttpURLConnection.HTTP_NO_CONTENT) {
                threadUI {
                    Toast.makeText(fragment.activity, fragment.getString(R.string.bdd_system_common_msg_successful), Toast.LENGTH_SHORT).show()
                    // Success sets DONE and Processing sets REQUEST_SENT; any other state leaves
                    // the header unchanged, but the toast and the result are still sent.
                    when (result.entity.reqState) {
                        MemberReqStateFsm.Success -> listener.headerView.setState(BDDCustom737MAddBuddiesState.DONE)
                        MemberReqStateFsm.Processing -> listener.headerView.setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
                        else -> {}
                    }
                    listener.sendResult(RequestCodeStore.USER_INFO)
                }
            }
        } catch (exception: RestException) {
            // Error code 11853 gets client message 252 with the user's display name as its
            // argument; a null uid gives an empty argument.
            if (exception.errorCode == 11853) {
                ErrorMessageUtil_.getInstance_(fragment.activity).showMessageByClientErrorCode(fragment.activity, 252, arrayOf(fragment.uid?.let { DisplayNameRetriever.obtainUserDisplayName(it, fragment.did, "A1173") } ?: ""))
            } else {
                SkyServiceUtil.handleException(fragment.context, exception)
            }
        } finally {
            // Only RestException is caught, so this finally also hides the dialog when any other
            // exception escapes.
            threadUI {
                fragment.loadingDialog.hide()
            }
        }
    }
}
