/*
 * Adds nothing to LveBlnReqDetailCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LveBlnReqDetailRsc extends LveBlnReqDetailCoreRsc {

    public LveBlnReqDetailRsc(Context context) {
        super(context);
    }
}
