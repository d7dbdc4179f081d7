package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * CKN102M - resource class
 *
 */
public class CKN102MRsc
    extends CKN102MCoreRsc
{

    /**
     * Only forwards the context to the core class.
     */
    public CKN102MRsc(Context context) {
        super(context);
    }

}
