/*
 * Adds nothing to ShiftCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ShiftRsc extends ShiftCoreRsc {
    public ShiftRsc(Context context) {
        super(context);
    }
}
