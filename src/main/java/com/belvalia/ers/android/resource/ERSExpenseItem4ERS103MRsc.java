/*
 * Concrete class over ERSExpenseItem4ERS103MCoreRsc adding nothing; the constructor only forwards
 * the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseItem4ERS103MCoreRsc
 */
public class ERSExpenseItem4ERS103MRsc extends ERSExpenseItem4ERS103MCoreRsc {
    public ERSExpenseItem4ERS103MRsc(Context context) {
        super(context);
    }
}
