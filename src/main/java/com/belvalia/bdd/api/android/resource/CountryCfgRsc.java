package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete country configuration resource; everything comes from CountryCfgCoreRsc.
 */
public class CountryCfgRsc extends CountryCfgCoreRsc {
    public CountryCfgRsc(Context context) {
        super(context);
    }
}
