/*
 * Subclass of ApiDocCoreRsc with no members; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ApiDocRsc extends ApiDocCoreRsc {
	public ApiDocRsc(Context context) {
		super(context);
	}
}
