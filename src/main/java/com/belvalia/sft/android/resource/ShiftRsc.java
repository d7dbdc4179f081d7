/*
 * Adds nothing to ShiftCoreRsc and only forwards the Context to it.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class ShiftRsc extends ShiftCoreRsc {

    public ShiftRsc(Context context) {
        super(context);
    }

}
