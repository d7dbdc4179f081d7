/*
 * Pure pass-through subclass; the constructor only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERSExpenseItem4ERS143MRsc extends ERSExpenseItem4ERS143MCoreRsc {

    public ERSExpenseItem4ERS143MRsc(Context context) {
        super(context);
    }
}
