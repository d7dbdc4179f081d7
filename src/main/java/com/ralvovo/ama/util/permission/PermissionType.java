/*
 * Enumerates the permission groups the alert flow can request, each with the message resource
 * shown when it is missing and the Android permission strings that must all be granted.
 */
package com.ralvovo.ama.util.permission;

import android.Manifest;

import com.belvalia.coreui.R;

public enum  PermissionType {
    // NOTES: if new value added, please remember to add related string resource for alertMsg with prefix "abs_system_common_ppContent_remind".
    ACCESS_CALENDAR(R.string.abs_system_common_ppContent_remindCalendarAuthority,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR),
    ACCESS_CAMERA(R.string.abs_system_common_ppContent_remindCameraAuthority,
            Manifest.permission.CAMERA),
    ACCESS_STORAGE(R.string.abs_system_common_ppContent_remindStorageAuthority,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE),
    ACCESS_CONTACTS(R.string.abs_system_common_ppContent_remindContactsAuthority,
            Manifest.permission.READ_CONTACTS),
    /**
     * Location also includes ACCESS_WIFI_STATE, which must be granted too for the type to count as
     * granted.
     */
    ACCESS_LOCATION(R.string.abs_system_common_ppContent_remindLocationAuthority,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE),
    RECORD_AUDIO(R.string.abs_system_common_ppContent_remindMicrophoneAuthority,
            Manifest.permission.RECORD_AUDIO),
    /**
     * Uses the generic message, which is formatted with the brand name; PermissionAlertActivity
     * sends this type to the overlay settings page when it is first among the missing types.
     */
    DRAW_OVERLAY(R.string.abs_system_common_ppContent_remindGenericAuthority,
            Manifest.permission.SYSTEM_ALERT_WINDOW),
    ;

    /**
     * String resource formatted with the brand name in the settings dialog.
     */
    final int alertMsg;
    /**
     * A group counts as granted only when every string here is; the overlay string is checked
     * through canDrawOverlays.
     */
    final String[] permissions;

    PermissionType(int alertMsg, String ...permissions) {
        this.alertMsg = alertMsg;
        this.permissions = permissions;
    }

    private int getAlertMsg() {
        return alertMsg;
    }

    /**
     * Returns the enum's own array, not a copy.
     */
    public String[] getPermissions() {
        return permissions;
    }
}
