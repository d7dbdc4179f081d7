/*
 * Cancels a sent buddy request by its code inside a coroutine. On an OK or No Content reply the
 * header goes back to the not-yet state and a buddy update is broadcast. REST errors go to the
 * shared handler, SQL errors are printed, and the loading dialog is hidden on every path.
 */
package com.cydador.bdd.android.ui.userinfo

import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.threadUI

import java.sql.SQLException

import com.cydador.bdd.android.ui.BDDCustom737MAddBuddiesState
import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope

internal class BDD867MUserInfoFragmentCancelBuddyRequestBlock(
        private val fragment: BDD867MUserInfoFragment,
        private val reqCode: String,
        private val listener: BDD867MUserInfoFragment.UserInfoHeaderViewListenerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = BuddyReqCancelByReqCodeArgData()
            data.reqCode = reqCode
            val ids = Ids().did(fragment.did)
            val result = fragment.bdd750MRscProxy.cancelByReqCode(data, fragment.uid, fragment.did, ids)
            val listener = listener
            // Any other status leaves the header as it was and sends no broadcast.
            if (result.status == HttpURLConnection.HTTP_OK || result.status == HttpURLConnection.HTTP_NO_CONTENT) {
                threadUI {
                    listener.headerView.setState(BDDCustom737MAddBuddiesState.NOT_YET)
                    listener.broadcastBuddyUpdated()
                }
            }
        } catch (exception: RestException) {
            SkyServiceUtil.handleException(fragment.context, exception)
        } catch (exception: SQLException) {
            exception.printStackTrace()
        } finally {
            // Sits in finally, so the loading dialog is also hidden when an exception other than
            // the two caught types escapes.
            threadUI {
                fragment.loadingDialog.hide()
            }
        }
    }
}
