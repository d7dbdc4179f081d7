/*
 * Concrete, directly constructible form of TenantUserRoleCoreQueryBean; it adds no criteria of its
 * own.
 */
package com.cydador.acc.android.data;

public class TenantUserRoleQueryBean extends TenantUserRoleCoreQueryBean
{
	public TenantUserRoleQueryBean()
	{
	}
}
