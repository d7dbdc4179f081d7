/*
 * Adds nothing to CompensationReqCoreRsc; the constructor only passes the context up.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class CompensationReqRsc extends CompensationReqCoreRsc
{
    public CompensationReqRsc(Context context)
    {
        super(context);
    }
}
