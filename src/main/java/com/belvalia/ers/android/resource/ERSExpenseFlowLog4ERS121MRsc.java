/*
 * Concrete class over ERSExpenseFlowLog4ERS121MCoreRsc that adds nothing; its constructor only
 * passes the context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseFlowLog4ERS121MCoreRsc
 */
public class ERSExpenseFlowLog4ERS121MRsc extends ERSExpenseFlowLog4ERS121MCoreRsc {
    public ERSExpenseFlowLog4ERS121MRsc(Context context) {
        super(context);
    }
}
