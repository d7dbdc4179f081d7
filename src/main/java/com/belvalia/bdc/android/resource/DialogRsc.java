/*
 * Concrete dialog resource; all behavior comes from DialogCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class DialogRsc extends DialogCoreRsc {
    public DialogRsc(Context context) {
        super(context);
    }
}
