/*
 * Binds an expense-item resource to the codes ExpenseItem4ERS121M and ERS121M and the page id
 * Grid121M11, and turns an ExpenseEbo's expenseId into a path segment ending in a slash.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;

public class ERSExpenseItem4ERS121MCoreRsc extends ExpenseItemRsc {
    public static final String ADOPTED_FUNC_CODE = "ExpenseItem4ERS121M";
    public static final String FUNC_CODE         = "ERS121M";
    protected static final String PAGE_ID_Grid121M11 = "Grid121M11";

    public ERSExpenseItem4ERS121MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(ExpenseEbo ebo) {
        if (ebo == null) {
            return "";
        }

        String _p0 = "";

        // A null expenseId keeps the empty default, so the result is just "/"; an expenseId of
        // "abc" gives "abc/".
        _p0 = ebo.expenseId != null? ebo.expenseId: _p0;
        return _p0 + "/";
    }
}
