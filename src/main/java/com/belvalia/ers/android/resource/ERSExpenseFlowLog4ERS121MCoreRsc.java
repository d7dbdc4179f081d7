/*
 * Declares the ERS121M and ExpenseFlowLog4ERS121M codes and one grid page id on top of
 * ExpenseFlowLogRsc, and turns a parent expense into a path segment.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;

public class ERSExpenseFlowLog4ERS121MCoreRsc extends ExpenseFlowLogRsc {
    public final static String FUNC_CODE = "ERS121M";
    public final static String ADOPTED_FUNC_CODE = "ExpenseFlowLog4ERS121M";

    protected static final String PAGE_ID_Grid121M15 = "Grid121M15";

    public ERSExpenseFlowLog4ERS121MCoreRsc(Context context) {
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
