/*
 * Declares the ERS103M and ExpenseItem4ERS103M codes and one grid page id on top of
 * ExpenseItemRsc, and turns a parent expense into a path segment.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;

public class ERSExpenseItem4ERS103MCoreRsc extends ExpenseItemRsc {
    public final static String FUNC_CODE = "ERS103M";
    public final static String ADOPTED_FUNC_CODE = "ExpenseItem4ERS103M";

    protected static final String PAGE_ID_Grid103M11 = "Grid103M11";

    public ERSExpenseItem4ERS103MCoreRsc(Context context) {
        super(context);
    }

    // Path segment of the parent expense key
    protected String pkToPath(ExpenseEbo pkBean) {
        if (pkBean == null) {
            return "";
        }
        // A null bean gives "", a null expenseId gives "/", and expenseId "E7" gives "E7/".
        return (pkBean.expenseId != null ? pkBean.expenseId : "") + "/";
    }
}
