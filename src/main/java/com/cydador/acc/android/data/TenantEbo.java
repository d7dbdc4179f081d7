/*
 * Concrete tenant record that adds nothing to TenantCoreEbo.
 */
package com.cydador.acc.android.data;

public class TenantEbo extends TenantCoreEbo {
}
