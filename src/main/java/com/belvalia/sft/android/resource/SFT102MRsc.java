/*
 * Concrete resource for function SFT102M, with all behavior inherited from SFT102MCoreRsc.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class SFT102MRsc extends SFT102MCoreRsc {  
    public SFT102MRsc(Context context) {
        super(context);
    }
}
