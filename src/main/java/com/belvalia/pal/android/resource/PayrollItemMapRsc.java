/*
 * Adds no behaviour of its own; the constructor only forwards the context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollItemMapRsc extends PayrollItemMapCoreRsc {
    public PayrollItemMapRsc(Context context) {
        super(context);
    }
}
