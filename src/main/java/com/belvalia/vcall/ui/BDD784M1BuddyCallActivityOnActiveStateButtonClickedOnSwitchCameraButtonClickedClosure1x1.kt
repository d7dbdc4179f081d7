package com.belvalia.vcall.ui

/**
 * Asks the call manager to swap between the device cameras.
 */
class BDD784M1BuddyCallActivityOnActiveStateButtonClickedOnSwitchCameraButtonClickedClosure1x1(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {

    override fun invoke() {
        activity.callManager.switchCamera()
    }
}
