/*
 * Concrete AppTenantTypeMap query bean that keeps the core defaults of empty orderBy and ascending
 * order.
 */
package com.belvalia.bdd.api.android.data;

public class AppTenantTypeMapQueryBean extends AppTenantTypeMapCoreQueryBean {

    public AppTenantTypeMapQueryBean() {
        super();
    }
}
