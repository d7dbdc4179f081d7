/*
 * Inherits everything; its constructor just forwards the Context to the core class.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERSExpenseItem4ERS141MRsc extends ERSExpenseItem4ERS141MCoreRsc {

    public ERSExpenseItem4ERS141MRsc(Context context) {
        super(context);
    }
}
