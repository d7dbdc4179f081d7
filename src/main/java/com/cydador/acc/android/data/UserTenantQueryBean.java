/*
 * Concrete, publicly constructible user-tenant criteria; all fields come from
 * UserTenantCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class UserTenantQueryBean extends UserTenantCoreQueryBean {

	public UserTenantQueryBean() {
	}

}
