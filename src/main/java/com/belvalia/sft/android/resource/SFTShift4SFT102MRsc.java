/*
 * Adds nothing to SFTShift4SFT102MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFTShift4SFT102MRsc extends SFTShift4SFT102MCoreRsc {

    public SFTShift4SFT102MRsc(Context context) {
        super(context);
    }
}
