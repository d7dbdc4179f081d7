/*
 * Adds nothing to its parent; only forwards the Context upward.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERSExpenseItem4ERS121MRsc extends ERSExpenseItem4ERS121MCoreRsc {

    public ERSExpenseItem4ERS121MRsc(Context context) {
        super(context);
    }
}
