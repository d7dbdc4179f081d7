/*
 * Concrete class over ERSExpenseFlowLog4ERS102MCoreRsc that adds nothing; its constructor only
 * passes the context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseFlowLog4ERS102MCoreRsc
 */
public class ERSExpenseFlowLog4ERS102MRsc extends ERSExpenseFlowLog4ERS102MCoreRsc {
    public ERSExpenseFlowLog4ERS102MRsc(Context context) {
        super(context);
    }
}
