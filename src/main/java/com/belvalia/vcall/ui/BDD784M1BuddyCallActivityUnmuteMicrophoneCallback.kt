/*
 * Turns audio capture back on in the call manager; the view is not refreshed.
 */
package com.belvalia.vcall.ui

class BDD784M1BuddyCallActivityUnmuteMicrophoneCallback(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {
    override fun invoke() {
        activity.callManager.enableAudioCapture(true)
    }
}
