/*
 * Adds nothing to ERS109MCoreRsc and only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

@SuppressWarnings("ALL")
public class ERS109MRsc extends ERS109MCoreRsc {
    public ERS109MRsc(Context context) {
        super(context);
    }
}
