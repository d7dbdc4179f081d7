/*
 * Subclass of LNK450MCoreRsc that adds nothing and only forwards the Context.
 */
package com.belvalia.lnk.android.resource;

import android.content.Context;

public class LNK450MRsc extends LNK450MCoreRsc {
    public LNK450MRsc(Context context) {
        super(context);
    }
}
