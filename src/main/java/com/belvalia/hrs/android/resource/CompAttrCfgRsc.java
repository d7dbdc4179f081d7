/*
 * Concrete resource that adds nothing to CompAttrCfgCoreRsc and only passes on the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CompAttrCfgRsc extends CompAttrCfgCoreRsc {

	public CompAttrCfgRsc(Context context) {
		super(context);
	}
}
