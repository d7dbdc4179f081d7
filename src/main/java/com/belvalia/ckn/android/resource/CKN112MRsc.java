/*
 * Empty subclass of CKN112MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * CKN112M - resource class
 *
 */
public class CKN112MRsc
    extends CKN112MCoreRsc
{

    public CKN112MRsc(Context context) {
        super(context);
    }

}
