/*
 * Empty subclass that inherits every call of MySocialInfoCacheCoreRsc unchanged.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class MySocialInfoCacheRsc extends MySocialInfoCacheCoreRsc {
    public MySocialInfoCacheRsc(Context context) {
        super(context);
    }
}
