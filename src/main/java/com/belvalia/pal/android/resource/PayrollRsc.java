/*
 * Adds nothing to PayrollCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollRsc extends PayrollCoreRsc {
    public PayrollRsc(Context context) {
        super(context);
    }
}
