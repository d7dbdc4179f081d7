/*
 * Handles a tap on the invite choice: a work-type app opens the domain invite for did, otherwise a
 * buddy-type app shares infoData's invite link publicly through another app, and then the task
 * fragment's dialog is dismissed if it has one, whichever branch ran.
 */
package com.cydador.bdd.android.ui

import android.view.View

import com.belvalia.bdd.api.android.data.InviteLinkInfoData
import com.cydador.acc.android.ui.Starter
import com.ralvovo.ama.util.AppType

internal class BDDCustom737M1SearchBuddyFragmentInviteClickListener(private val task: BDDCustom737M1SearchBuddyFragment.GetInviteLinkInfoDataTask, private val did: String, private val infoData: InviteLinkInfoData): View.OnClickListener {
    override fun onClick(v: View) {
        when {
            AppType.isWorkType(task.fragment.activity) -> Starter.startBDD757M1DomainInvite(task.fragment.activity, did)
            AppType.isBuddyType(task.fragment.activity) -> Starter.startBDD757M7InviteViaOtherApp(task.fragment.activity, infoData.inviteLink, BDD757MActionEnum.Public, did, task.from)
        }
        task.fragment.dialogHelper?.dismiss()
    }
}
