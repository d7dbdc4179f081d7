/*
 * Adds no behavior; the constructor only passes the Context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERSExpenseItem4ERS122MRsc extends ERSExpenseItem4ERS122MCoreRsc {

    public ERSExpenseItem4ERS122MRsc(Context context) {
        super(context);
    }
}
