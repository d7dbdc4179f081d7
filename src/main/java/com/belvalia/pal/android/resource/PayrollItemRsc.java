/*
 * Adds no behaviour of its own; constructing it only forwards the context upward.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollItemRsc extends PayrollItemCoreRsc {
    public PayrollItemRsc(Context context) {
        super(context);
    }
}
