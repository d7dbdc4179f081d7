/*
 * Leaves the call screen. When openChat is set it first opens the chat for the call's tid and did,
 * then minimizes the screen and finishes the activity.
 */
package com.belvalia.vcall.ui

import com.cydador.bdd.android.starter.Starter713

class BDD784M1BuddyCallActivityMinimizeAndFinishCallback(private val openChat: Boolean,
                                                         private val activity: BDD784M1BuddyCallActivity) : () -> Unit {

    override fun invoke() {
        if (openChat) {
            Starter713.startSwitchDomainAndChat(activity, activity.userInfo.tid,
                    activity.userInfo.did)
        }
        activity.uiManager.minimizeScreen()
        activity.finish()
        // Passing 0 for both animations right after finish removes the exit transition.
        activity.overridePendingTransition(0, 0)
    }
}
