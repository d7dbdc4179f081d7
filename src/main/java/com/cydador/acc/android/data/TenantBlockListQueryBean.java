/*
 * Concrete, empty subclass that lets TenantBlockListCoreQueryBean be instantiated.
 */
package com.cydador.acc.android.data;

public class TenantBlockListQueryBean extends TenantBlockListCoreQueryBean {
}
