/*
 * Forwards to the call manager's switchCamera; the view is not refreshed here.
 */
package com.belvalia.vcall.ui

class BDD784M1BuddyCallActivitySwitchCameraCallback(private val activity: BDD784M1BuddyCallActivity) : () -> Unit {

    override fun invoke() {
        activity.callManager.switchCamera()
    }
}
