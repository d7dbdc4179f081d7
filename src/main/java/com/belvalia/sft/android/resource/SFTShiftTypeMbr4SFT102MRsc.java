/*
 * Adds nothing to SFTShiftTypeMbr4SFT102MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFTShiftTypeMbr4SFT102MRsc extends SFTShiftTypeMbr4SFT102MCoreRsc {

    public SFTShiftTypeMbr4SFT102MRsc(Context context) {
        super(context);
    }
}
