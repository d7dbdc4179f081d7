/*
 * Adds nothing to SvcCfgCoreRsc; it only passes the context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {

    public SvcCfgRsc(Context context) {
		super(context);
	}
    
}
