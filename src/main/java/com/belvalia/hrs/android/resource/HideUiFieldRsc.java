/*
 * Passes the context to the hidden-UI-field resource unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HideUiFieldRsc extends HideUiFieldCoreRsc {
    public HideUiFieldRsc(Context context) {
        super(context);
    }
}
