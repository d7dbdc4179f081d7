/*
 * Extends BizInfoCoreRsc without changes, passing the Context straight through.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BizInfoRsc extends BizInfoCoreRsc {

	public BizInfoRsc(Context context) {
		super(context);
	}

}
