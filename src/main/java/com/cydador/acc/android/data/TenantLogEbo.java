/*
 * Concrete TenantLog record that inherits everything from TenantLogCoreEbo.
 */
package com.cydador.acc.android.data;

public class TenantLogEbo extends TenantLogCoreEbo {
}
