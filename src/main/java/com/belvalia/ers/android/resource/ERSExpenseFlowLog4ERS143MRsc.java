/*
 * Concrete class over ERSExpenseFlowLog4ERS143MCoreRsc that adds nothing; its constructor only
 * passes the context up.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERSExpenseFlowLog4ERS143MCoreRsc
 */
public class ERSExpenseFlowLog4ERS143MRsc extends ERSExpenseFlowLog4ERS143MCoreRsc {
    public ERSExpenseFlowLog4ERS143MRsc(Context context) {
        super(context);
    }
}
