/*
 * Concrete class over ERSExpenseItem4ERS101MCoreRsc adding nothing; the constructor only forwards
 * the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseItem4ERS101MCoreRsc
 */
public class ERSExpenseItem4ERS101MRsc extends ERSExpenseItem4ERS101MCoreRsc {
    public ERSExpenseItem4ERS101MRsc(Context context) {
        super(context);
    }
}
