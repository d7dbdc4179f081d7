/*
 * Adds nothing to RequestCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RequestRsc extends RequestCoreRsc {

    public RequestRsc(Context context) {
        super(context);
    }
}
