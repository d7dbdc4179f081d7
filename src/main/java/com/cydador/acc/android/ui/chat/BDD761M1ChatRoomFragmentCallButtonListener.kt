/*
 * Handles the chat room's buddy-call and conference-call buttons. Each click first ends reply
 * mode. It then starts the call only while the fragment is available and the matching starter's
 * pre-check passes.
 */
package com.cydador.acc.android.ui.chat

import com.belvalia.bdd.conference.service.ConferenceManager
import com.belvalia.conference.ui.ConferenceCallUtil
import com.belvalia.vcall.ui.BuddyCallStarter
import com.cydador.acc.android.ui.widget.VideoCallFuncListener
import com.ralvovo.ama.util.isAvailable

class BDD761M1ChatRoomFragmentCallButtonListener(
    private val fragment: BDD761M1ChatRoomFragment
) : VideoCallFuncListener {
    override fun onBuddyCallClick() {
        // Reply mode is stopped even when no call starts.
        fragment.messageSendProxy.stopReplyMode()
        if (fragment.isAvailable()
            && BuddyCallStarter.checkBeforeStart(fragment.requireActivity(), fragment.room)
        ) {
            BuddyCallStarter.startBuddyCall(fragment.requireActivity(), fragment.room, null)
        }
    }

    override fun onConferenceCallClick() {
        fragment.messageSendProxy.stopReplyMode()
        if (fragment.isAvailable()
            && ConferenceCallUtil.checkBeforeStart(fragment.requireActivity(), fragment.did, fragment.extraTid)
        ) {
            // The conference is opened with Action.Create for the fragment's did and extraTid, the
            // same values the pre-check was given.
            ConferenceCallUtil.startConference(fragment, ConferenceManager.Action.Create, fragment.did, fragment.extraTid)
        }
    }

}
