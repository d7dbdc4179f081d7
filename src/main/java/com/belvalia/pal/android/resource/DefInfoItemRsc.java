/*
 * Concrete DefInfoItemCoreRsc with no additions; the context passes straight through.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class DefInfoItemRsc extends DefInfoItemCoreRsc {
    public DefInfoItemRsc(Context context) {
        super(context);
    }
}
