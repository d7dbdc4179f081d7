package com.ralvovo.ama.util.permission

import android.app.Activity

/**
 * Kotlin entry to PermissionCheckUtil.checkWithAlert, taking the outcomes as functions.
 */
object PermissionCheck {

    /**
     * Runs allowed once all the permissions are granted; on a denial nothing more happens than
     * the alert itself.
     */
    fun checkWithAlert(activity: Activity, vararg permissionTypes: PermissionType, allowed: () -> Unit) {
        PermissionCheckUtil.checkWithAlert(activity, callbackOf(null, allowed), *permissionTypes)
    }

    fun checkWithAlert(activity: Activity, permissionTypes: Array<PermissionType>,
                       denied: () -> Unit, allowed: () -> Unit) {
        PermissionCheckUtil.checkWithAlert(activity, callbackOf(denied, allowed), *permissionTypes)
    }

    private fun callbackOf(denied: (() -> Unit)?, allowed: () -> Unit): OnPermCheckCallback =
            object : OnPermCheckCallback() {
                override fun onAllowed() = allowed()

                override fun onDenied() {
                    denied?.invoke()
                }
            }
}
