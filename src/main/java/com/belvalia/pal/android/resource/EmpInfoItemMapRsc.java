/*
 * Concrete EmpInfoItemMap resource whose only member is a constructor forwarding the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

/**
 * EmpInfoItemMap REST request handler
 */
public class EmpInfoItemMapRsc extends EmpInfoItemMapCoreRsc {
    public EmpInfoItemMapRsc(Context context) {
        super(context);
    }
}
