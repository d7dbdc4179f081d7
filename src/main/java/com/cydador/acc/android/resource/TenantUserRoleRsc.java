/*
 * Adds nothing to TenantUserRoleCoreRsc and only forwards the context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class TenantUserRoleRsc extends TenantUserRoleCoreRsc {
	public TenantUserRoleRsc(Context context) {
		super(context);
	}
}
