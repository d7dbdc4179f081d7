/*
 * Permission callback that runs the given action when the permission is allowed.
 */
package com.belvalia.map.google

import com.ralvovo.ama.util.permission.OnPermCheckCallback

class GoogleMapPlacePickerActivityLocationPermissionCallback internal constructor(private val onAllowedAction: () -> Unit) : OnPermCheckCallback() {

    override fun onAllowed() {
        onAllowedAction()
    }

}
