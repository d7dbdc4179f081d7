/*
 * Concrete, empty subclass that lets TenantAppMapCoreEbo records be instantiated.
 */
package com.cydador.acc.android.data;

public class TenantAppMapEbo extends TenantAppMapCoreEbo {
}
