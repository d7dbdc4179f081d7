/*
 * Concrete, directly constructible form of TenantUserRoleCoreEbo; it adds no fields or behaviour.
 */
package com.cydador.acc.android.data;

public class TenantUserRoleEbo extends TenantUserRoleCoreEbo
{
	public TenantUserRoleEbo()
	{
	}
}
