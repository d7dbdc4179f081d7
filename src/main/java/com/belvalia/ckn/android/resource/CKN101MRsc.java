/*
 * Empty subclass of CKN101MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * CKN101M - resource class
 *
 */
public class CKN101MRsc
    extends CKN101MCoreRsc
{

    public CKN101MRsc(Context context) {
        super(context);
    }

}
