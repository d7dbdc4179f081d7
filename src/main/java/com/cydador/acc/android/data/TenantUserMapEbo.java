/*
 * Concrete tenant user map entity whose every field comes from TenantUserMapCoreEbo.
 */
package com.cydador.acc.android.data;

public class TenantUserMapEbo extends TenantUserMapCoreEbo {
}
