/*
 * Adds nothing to ToolL10NCoreRsc; it only passes the Android context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ToolL10NRsc extends ToolL10NCoreRsc {
    public ToolL10NRsc(Context context) {
        super(context);
    }
}
