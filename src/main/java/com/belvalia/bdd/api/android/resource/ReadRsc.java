/*
 * Concrete Read endpoint that only forwards the Android context to ReadCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ReadRsc extends ReadCoreRsc {

    public ReadRsc(Context context) {
        super(context);
    }
}
