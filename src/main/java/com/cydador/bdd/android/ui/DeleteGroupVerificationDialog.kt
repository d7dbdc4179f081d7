/*
 * Confirmation dialog that deletes a group. Its message names the group by tid, and its confirm
 * button reads delete. On confirm, doLongTermTask sends the delete request off the UI path and
 * passes whether it succeeded to the result block. A root-tenant group is deleted as a whole
 * domain through BDD754MRsc. Any other group is deleted through BDD790MRsc with its tid. Only on
 * success does local cleanup follow; a failure leaves the dialog's work silently unfinished.
 */
package com.cydador.bdd.android.ui

import androidx.fragment.app.Fragment
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.TenantExtDeleteGroupArgData
import com.belvalia.bdd.api.android.resource.BDD754MRsc
import com.belvalia.bdd.api.android.resource.BDD790MRsc
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.util.DomainUtil
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.DispGroupData
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.SkyMobileConstant
import com.ralvovo.ama.util.doLongTermTask

class DeleteGroupVerificationDialog(
    val fragment: Fragment,
    val data: DispGroupData
) : TwoButtonVerificationDialog(fragment.requireActivity()) {

    /**
     * Created on first use, which happens only in the non-root success branch.
     */
    private val groupDao: GroupDao by lazy {
        GroupDao_.getInstance_(activity)
    }

    override fun getContentMessage(): String {
        return activity.getString(R.string.bdd_772m_0_ppContent_deleteVerify, DisplayNameRetriever.obtainGroupName(data.tid))
    }

    override fun getConfirmText(): String {
        return activity.getString(R.string.bdd_system_common_btn_delete)
    }

    override fun doConfirmAction() {
        // Computed once before the task, so the request and the cleanup always take matching
        // branches.
        val isRootGroup = Utils.isRootTenantType(data.tenantType)
        doLongTermTask(fragment, {
            // Both requests identify the target by its domain id.
            val idOnly = Ids().did(data.did);
            if (isRootGroup) {
                val rsc = RestRscHolder.getObjectMap(BDD754MRsc::class.java);
                val response = rsc.deleteDomainSync(idOnly);
                // The last expression of each branch becomes the task result, received below as
                // success.
                response.isSuccess()
            } else {
                val rsc = RestRscHolder.getObjectMap(BDD790MRsc::class.java);
                val argData = TenantExtDeleteGroupArgData();
                argData.tid = data.tid;
                val response = rsc.deleteGroupSync(argData, idOnly);
                response.isSuccess()
            }
        }, { success ->
            if (success) {
                // The toast appears before cleanup in both branches.
                MessageUtil.showToastNoTrack(activity, R.string.bdd_system_common_msg_successful);
                if (isRootGroup) {
                    // A root group's deletion removes the domain itself, so the app picks a new
                    // current domain and restarts.
                    DomainDao.deleteDomain(data.did, true)
                    DomainUtil.assignNewCurrentDomainAndRestart()
                } else {
                    // The local group and its chat room are deleted before the broadcast, so
                    // listeners reload without them, then the app opens the global home.
                    groupDao.deleteGroupByTid(data.tid)
                    SkyMessagingManagerProxy.removeChatRoom(arrayOf(data.tid))
                    CacheUpdatedActionHelper.broadcastGroupUpdate(
                            activity, CacheUpdatedActionHelper.nextBroadcastId(activity),
                            data.tid, 1, 1)
                    SkyMobileConstant.startGlobalHome(activity)
                }
            }
        })
    }
}
