/*
 * Concrete, empty subclass that makes TenantCatMapCoreQueryBean's protected constructor usable.
 */
package com.cydador.acc.android.data;

public class TenantCatMapQueryBean extends TenantCatMapCoreQueryBean {
}
