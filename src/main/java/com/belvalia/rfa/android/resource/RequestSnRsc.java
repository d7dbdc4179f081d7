/*
 * Adds nothing to RequestSnCoreRsc; all behaviour comes from the parent.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RequestSnRsc extends RequestSnCoreRsc {
    public RequestSnRsc(Context context) {
        super(context);
    }
}
