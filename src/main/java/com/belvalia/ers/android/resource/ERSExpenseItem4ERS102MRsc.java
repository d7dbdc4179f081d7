/*
 * Concrete class over ERSExpenseItem4ERS102MCoreRsc adding nothing; the constructor only forwards
 * the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseItem4ERS102MCoreRsc
 */
public class ERSExpenseItem4ERS102MRsc extends ERSExpenseItem4ERS102MCoreRsc {
    public ERSExpenseItem4ERS102MRsc(Context context) {
        super(context);
    }
}
