/*
 * Concrete resource for function SFT101M, inheriting every call unchanged.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFT101MRsc extends SFT101MCoreRsc {  
    public SFT101MRsc(Context context) {
        super(context);
    }
}
