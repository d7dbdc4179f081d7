/*
 * Moves the call to video: stops the audio call timer, enables video, calls
 * closeLocalCamera(false), then refreshes the view last.
 */
package com.belvalia.vcall.ui

class BDD784M1BuddyCallActivitySwitchToVideoCallCallback(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {

    override fun invoke() {
        activity.stopAudioCallTimer()
        activity.callManager.enableVideo(true)
        activity.closeLocalCamera(false)
        activity.updateViewState()
    }
}
