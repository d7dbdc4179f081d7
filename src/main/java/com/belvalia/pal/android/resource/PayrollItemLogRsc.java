/*
 * Adds nothing to its parent; it only passes the context upward.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollItemLogRsc extends PayrollItemLogCoreRsc {
    public PayrollItemLogRsc(Context context) {
        super(context);
    }
}
