/*
 * Adds nothing to SFT104MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFT104MRsc extends SFT104MCoreRsc {

    public SFT104MRsc(Context context) {
        super(context);
    }
}
