/*
 * Empty subclass of CKN103MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * CKN103M - resource class
 *
 */
public class CKN103MRsc
    extends CKN103MCoreRsc
{

    public CKN103MRsc(Context context) {
        super(context);
    }

}
