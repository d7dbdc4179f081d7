/*
 * Concrete class over ERSExpenseFlowLog4ERS142MCoreRsc that adds nothing; its constructor only
 * passes the context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseFlowLog4ERS142MCoreRsc
 */
public class ERSExpenseFlowLog4ERS142MRsc extends ERSExpenseFlowLog4ERS142MCoreRsc {
    public ERSExpenseFlowLog4ERS142MRsc(Context context) {
        super(context);
    }
}
