/*
 * Shows a two-button confirmation dialog for leaving the domain in a DispGroupData, naming the
 * group in its message. On confirm, doConfirmAction runs a blocking REST call through
 * doLongTermTask. The result callback then either removes the domain locally and restarts on a new
 * current domain, or shows an error message.
 */
package com.cydador.bdd.android.ui

import androidx.fragment.app.Fragment

import com.belvalia.bdd.api.android.resource.BDD708MRsc
import com.belvalia.bdd.api.android.resource.BDD754MRsc
import com.cydador.acc.android.util.DomainUtil
import com.cydador.bdd.android.data.DispGroupData
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.doLongTermTask

/**
 * Plugs into TwoButtonVerificationDialog by overriding the content message, the confirm label and
 * the confirm action; the fragment supplies the activity and is passed to doLongTermTask.
 */
class LeaveDomainVerificationDialog(val fragment: Fragment, val data: DispGroupData) : TwoButtonVerificationDialog(fragment.requireActivity()) {
    /**
     * Read lazily, only when the error branch needs the domain naming strings.
     */
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(activity) }

    override fun getContentMessage(): String {
        return activity.getString(com.belvalia.bdd.R.string.bdd_772m_0_ppContent_leaveVerify, DisplayNameRetriever.obtainGroupName(data.tid))
    }

    override fun getConfirmText(): String {
        return activity.getString(com.belvalia.bdd.R.string.bdd_system_common_btn_leave)
    }

    override fun doConfirmAction() {
        doLongTermTask(fragment, {

            // Automatic REST exception handling is turned off so the failure branch below can
            // choose the message.
            val ids = Ids().did(data.did).autoHandleRestException(false)

            // The owner of a domain with no other members deletes it instead of leaving
            if(UserType.identifyOwner(data.groupUserType) && data.numOfMembers == 1){
                RestRscHolder.getObjectMap(BDD754MRsc::class.java).deleteDomainSync(ids)
            }
            else{
                RestRscHolder.getObjectMap(BDD708MRsc::class.java).leaveDomainSync(ids)
            }

        }, { result: RestResult<Any> ->
            if (result.isSuccess) {

                MessageUtil.showToastNoTrack(activity, com.belvalia.bdd.R.string.bdd_system_common_msg_successful)

                val did = data.did
                // Removes the local copy of the domain before a new current domain is picked.
                DomainDao.deleteDomain(did, true)

                DomainUtil.assignNewCurrentDomainAndRestart()
            }

            else {
                val restException = result.restException
                // Error code 2940 maps to client error message 156, with the lowercase domain
                // naming passed as both format arguments; any other error goes to the generic
                // handler.
                if(restException != null && restException.errorCode == 2940) {
                    ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 156, arrayOf(setting.lowerDomainNamingByAppType, setting.lowerDomainNamingByAppType))
                }
                else {
                    SkyServiceUtil.handleException(activity, result.restException)
                }
            }
        })
    }
}
