/*
 * Adds nothing to SFT103MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFT103MRsc extends SFT103MCoreRsc {

    public SFT103MRsc(Context context) {
        super(context);
    }
}
