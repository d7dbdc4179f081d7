/*
 * Adds nothing to SiteCoreRsc; its constructor only passes the Context up.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 站點資源
 * 
 */
public class SiteRsc extends SiteCoreRsc {

    public SiteRsc(Context context) {
        super(context);
    }
}
