/*
 * Adds nothing to TenantUserMapExtCoreRsc; the constructor passes the context straight through.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

@SuppressWarnings("serial")
public class TenantUserMapExtRsc extends TenantUserMapExtCoreRsc {

	public TenantUserMapExtRsc(Context context) {
		super(context);
	}
}
