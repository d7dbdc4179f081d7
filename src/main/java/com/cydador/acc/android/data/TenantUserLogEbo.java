/*
 * Concrete tenant user log entity that adds nothing to TenantUserLogCoreEbo.
 */
package com.cydador.acc.android.data;

public class TenantUserLogEbo extends TenantUserLogCoreEbo {
}
