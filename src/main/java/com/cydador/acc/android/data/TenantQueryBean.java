/*
 * A concrete subclass of TenantCoreQueryBean that adds no members, giving an instantiable tenant
 * query type.
 */
package com.cydador.acc.android.data;

public class TenantQueryBean extends TenantCoreQueryBean {
    
}
