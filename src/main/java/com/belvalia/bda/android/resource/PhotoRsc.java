/*
 * Adds nothing to PhotoCoreRsc; the BDA402M and BDA400M photo resources extend it.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

public class PhotoRsc extends PhotoCoreRsc {
    public PhotoRsc(Context context) {
        super(context);
    }
}
