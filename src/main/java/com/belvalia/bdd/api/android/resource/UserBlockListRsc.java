/*
 * Adds nothing to UserBlockListCoreRsc; it only passes the Android context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserBlockListRsc extends UserBlockListCoreRsc {
    public UserBlockListRsc(Context context) {
        super(context);
    }
}
