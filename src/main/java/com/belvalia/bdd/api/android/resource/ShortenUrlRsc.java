/*
 * Concrete shortened-URL resource; all behaviour comes from ShortenUrlCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ShortenUrlRsc extends ShortenUrlCoreRsc {
    public ShortenUrlRsc(Context context) {
        super(context);
    }
}
