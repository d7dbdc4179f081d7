/*
 * Concrete user-tenant record; all fields and toString come from UserTenantCoreEbo.
 */
package com.cydador.acc.android.data;

public class UserTenantEbo extends UserTenantCoreEbo {

	public UserTenantEbo() {
	}

}
