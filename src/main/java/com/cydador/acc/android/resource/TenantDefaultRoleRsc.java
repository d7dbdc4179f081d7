package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Dweb Tenant Default Role Map
 */
public class TenantDefaultRoleRsc extends TenantDefaultRoleCoreRsc {

    /**
     * Concrete resource that only passes the context to the core class.
     */
    public TenantDefaultRoleRsc(Context context){
        super(context);
    }
    

}// End Resource
