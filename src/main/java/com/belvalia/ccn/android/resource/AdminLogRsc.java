/*
 * Concrete admin log resource that passes the context unchanged to AdminLogCoreRsc.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class AdminLogRsc extends AdminLogCoreRsc {

    public AdminLogRsc(Context context) {
        super(context);
    }
}
