/*
 * Adds nothing to its parent; it only passes the Android context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ToolRsc extends ToolCoreRsc {
    public ToolRsc(Context context) {
        super(context);
    }
}
