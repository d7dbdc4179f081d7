/*
 * Subclass of ChildDeptCoreRsc that adds no members and only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ChildDeptRsc extends ChildDeptCoreRsc {
	public ChildDeptRsc(Context context) {
		super(context);
	}
}
