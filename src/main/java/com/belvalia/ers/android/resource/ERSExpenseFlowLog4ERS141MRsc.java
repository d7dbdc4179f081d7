/*
 * Concrete class over ERSExpenseFlowLog4ERS141MCoreRsc that adds nothing; its constructor only
 * passes the context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseFlowLog4ERS141MCoreRsc
 */
public class ERSExpenseFlowLog4ERS141MRsc extends ERSExpenseFlowLog4ERS141MCoreRsc {
    public ERSExpenseFlowLog4ERS141MRsc(Context context) {
        super(context);
    }
}
