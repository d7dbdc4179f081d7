/*
 * This is an empty subclass of UserActionCoreRsc where custom action calls can be added.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class UserActionRsc extends UserActionCoreRsc {

    public UserActionRsc(Context context) {
        super(context);
    }

}
