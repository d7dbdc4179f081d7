/*
 * Concrete expense client that inherits all behaviour from ExpenseCoreRsc unchanged.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ExpenseRsc extends ExpenseCoreRsc {

    public ExpenseRsc(Context context) {
        super(context);
    }

}
