/*
 * Concrete expense item client that inherits every call from ExpenseItemCoreRsc unchanged.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ExpenseItemRsc extends ExpenseItemCoreRsc {

    public ExpenseItemRsc(Context context) {
        super(context);
    }

}
