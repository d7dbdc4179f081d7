/*
 * Check-in resource that takes every behaviour unchanged from CheckInCoreRsc.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

public class CheckInRsc extends CheckInCoreRsc {

    public CheckInRsc(Context context) {
        super(context);
    }
}
