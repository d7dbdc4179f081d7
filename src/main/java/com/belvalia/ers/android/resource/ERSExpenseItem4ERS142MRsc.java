/*
 * Changes nothing from its parent; the constructor passes the Context along.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERSExpenseItem4ERS142MRsc extends ERSExpenseItem4ERS142MCoreRsc {

    public ERSExpenseItem4ERS142MRsc(Context context) {
        super(context);
    }
}
