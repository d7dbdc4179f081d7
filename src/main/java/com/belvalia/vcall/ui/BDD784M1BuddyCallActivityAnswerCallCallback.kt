/*
 * Shows the reconnecting message, turns audio capture on and answers through the call manager; a
 * SessionNotExistException from these steps makes the activity clean up and finish.
 */
package com.belvalia.vcall.ui

import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.SessionNotExistException
import com.ralvovo.ama.util.asString

class BDD784M1BuddyCallActivityAnswerCallCallback(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {
    override fun invoke() {
        try {
            activity.updateCallInfo(R.string.bdd_system_common_msg_reconnecting.asString())
            activity.callManager.enableAudioCapture(true)
            activity.callManager.answer()
        } catch (e: SessionNotExistException) {
            activity.cleanAndFinish()
        }
    }
}
