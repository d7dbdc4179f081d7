/*
 * Concrete, empty subclass that lets TenantBlockListCoreEbo records be instantiated.
 */
package com.cydador.acc.android.data;

public class TenantBlockListEbo extends TenantBlockListCoreEbo {
}
