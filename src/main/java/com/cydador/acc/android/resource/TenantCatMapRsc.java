package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Dweb Tenant Category Map
 */
public class TenantCatMapRsc extends TenantCatMapCoreRsc {

    /**
     * Concrete resource with no behaviour beyond the core class.
     */
    public TenantCatMapRsc(Context context){
        super(context);
    }
    

}// End Resource
