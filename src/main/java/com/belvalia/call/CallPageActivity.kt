/*
 * A base call screen that calls userLeavePage when the user presses back, sends the app to the
 * background, or has the page covered by another activity. While a permission request started
 * through checkPermissionWithAlert is pending, the last two cases are ignored. The request flag is
 * set before the check, and both outcomes clear it before the caller's callback runs.
 */
package com.belvalia.call

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.cydador.acc.android.ui.OnActivityCovered
import com.ralvovo.ama.util.permission.PermissionAlertActivity
import com.ralvovo.ama.util.permission.PermissionCheck
import com.ralvovo.ama.util.permission.PermissionType

abstract class CallPageActivity : FragmentActivity(), OnActivityCovered {

    abstract fun userLeavePage()

    // While a permission request is shown, leaving the page is not treated as the user leaving
    var permissionRequesting = false

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always counts as leaving, whatever the permission flag says.
        userLeavePage()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (permissionRequesting) {
            return
        }
        userLeavePage()
    }

    override fun onActivityCovered(activity: Activity) {
        // The permission alert covering this page is never treated as leaving, even once the flag
        // has been cleared.
        if (activity is PermissionAlertActivity) {
            return
        }
        if (permissionRequesting) {
            return
        }
        userLeavePage()
    }

    fun checkPermissionWithAlert(permissionTypes:Array<PermissionType>,
                                 onDenied:(()->Unit)? = null,
                                 onAllowed:(()->Unit)? = null) {
        permissionRequesting = true
        PermissionCheck.checkWithAlert(this,
            permissionTypes,
            {
                permissionRequesting = false
                onDenied?.invoke()
            },
            {
                permissionRequesting = false
                onAllowed?.invoke()
            })
    }

    /**
     * A vararg and an Array parameter compile to the same JVM signature, so this overload needs
     * its own JVM name to avoid a clash.
     */
    @JvmName("checkPermissionWithAlertVararg")
    fun checkPermissionWithAlert(vararg permissions: PermissionType,
                                 deniedCallback: (() -> Unit)? = null,
                                 allGrantedCallback: (() -> Unit)? = null) {
        // The spread copies the varargs into a new array for the main overload.
        checkPermissionWithAlert(arrayOf(*permissions), deniedCallback, allGrantedCallback)
    }
}
