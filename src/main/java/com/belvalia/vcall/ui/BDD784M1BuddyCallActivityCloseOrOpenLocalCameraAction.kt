/*
 * Turns the call activity's local camera off or on, depending on close. Closing stops camera
 * capture, disables the switch-camera button and hides the local renderer; opening first goes
 * through checkPermissionWithAlert for camera permission.
 */
package com.belvalia.vcall.ui

import com.ralvovo.ama.util.permission.PermissionType
import com.ralvovo.ama.util.showOrInvisible

class BDD784M1BuddyCallActivityCloseOrOpenLocalCameraAction(private val close: Boolean,
                                                        private val activity: BDD784M1BuddyCallActivity) : () -> Unit {

    override fun invoke() {
        if (close) {
            activity.callManager.enableCameraCapture(false)
            activity.activeStateButtons.enableSwitchCamera(false)
            activity.localVideoRenderer.showOrInvisible(false)
        } else {
            // Of the two lambdas, the first marks the camera closed on both incoming and active
            // buttons and the second starts capture and shows the renderer;
            // checkPermissionWithAlert decides which runs.
            activity.checkPermissionWithAlert(arrayOf(PermissionType.ACCESS_CAMERA),
                    {
                        activity.incomingStateButtons.setCameraClosed(true)
                        activity.activeStateButtons.setCameraClosed(true)
                    }, {
                activity.callManager.enableCameraCapture(true)
                activity.activeStateButtons.enableSwitchCamera(true)
                activity.localVideoRenderer.showOrInvisible(true)
            })
        }
    }
}
