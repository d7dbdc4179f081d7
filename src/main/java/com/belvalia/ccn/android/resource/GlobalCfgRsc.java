/*
 * Concrete subclass that adds nothing and takes all of its behavior from GlobalCfgCoreRsc.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class GlobalCfgRsc extends GlobalCfgCoreRsc {

    public GlobalCfgRsc(Context context) {
        super(context);
    }
}
