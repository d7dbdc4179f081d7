/*
 * Empty subclass of CKN111MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * CKN111M - resource class
 *
 */
public class CKN111MRsc
    extends CKN111MCoreRsc
{

    public CKN111MRsc(Context context) {
        super(context);
    }

}
