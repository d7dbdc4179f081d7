/*
 * Concrete, empty subclass that lets TenantAppMapCoreQueryBean be instantiated.
 */
package com.cydador.acc.android.data;

public class TenantAppMapQueryBean extends TenantAppMapCoreQueryBean {
}
