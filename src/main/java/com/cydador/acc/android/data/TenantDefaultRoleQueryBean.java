/*
 * Concrete TenantDefaultRole query type with all criteria inherited.
 */
package com.cydador.acc.android.data;

public class TenantDefaultRoleQueryBean extends TenantDefaultRoleCoreQueryBean {
}
