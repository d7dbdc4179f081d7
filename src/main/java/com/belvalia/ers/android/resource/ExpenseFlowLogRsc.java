/*
 * Concrete expense flow log resource that adds nothing to its parent.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ExpenseFlowLogRsc extends ExpenseFlowLogCoreRsc {

	public ExpenseFlowLogRsc(Context context) {
		super(context);
	}

}
