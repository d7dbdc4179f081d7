/*
 * Concrete EmpChangeLog resource that adds only a constructor, passing the Context through
 * unchanged.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

/**
 * EmpChangeLog REST request handler
 */
public class EmpChangeLogRsc extends EmpChangeLogCoreRsc {
    public EmpChangeLogRsc(Context context) {
        super(context);
    }
}
