/*
 * Concrete AppTenantTypeMap entity that adds nothing to AppTenantTypeMapCoreEbo, so it can be
 * instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class AppTenantTypeMapEbo extends AppTenantTypeMapCoreEbo {

    public AppTenantTypeMapEbo() {
        super();
    }
}
