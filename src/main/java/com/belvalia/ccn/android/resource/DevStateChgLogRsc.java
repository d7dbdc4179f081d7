/*
 * Adds nothing to DevStateChgLogCoreRsc; it only forwards the Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class DevStateChgLogRsc
extends DevStateChgLogCoreRsc {

    public DevStateChgLogRsc(Context context) {
        super(context);
    }

}
