/*
 * Subclass of AppVersionCoreRsc with no members; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class AppVersionRsc extends AppVersionCoreRsc {
	public AppVersionRsc(Context context) {
		super(context);
	}
}
