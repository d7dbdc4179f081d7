/*
 * Concrete TenantDefaultRole record that inherits everything from TenantDefaultRoleCoreEbo.
 */
package com.cydador.acc.android.data;

public class TenantDefaultRoleEbo extends TenantDefaultRoleCoreEbo {
}
