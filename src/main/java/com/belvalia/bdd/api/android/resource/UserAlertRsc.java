/*
 * Adds nothing to UserAlertCoreRsc; it only passes the Android context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserAlertRsc extends UserAlertCoreRsc {
    public UserAlertRsc(Context context) {
        super(context);
    }
}
