/*
 * Concrete, empty subclass that makes the abstract TenantCatMapCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class TenantCatMapEbo extends TenantCatMapCoreEbo {
}
