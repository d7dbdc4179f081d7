/*
 * Adds nothing to UserAlertChgReqCoreRsc; it only passes the Android context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserAlertChgReqRsc extends UserAlertChgReqCoreRsc {
    public UserAlertChgReqRsc(Context context) {
        super(context);
    }
}
