/*
 * Empty subclass of ORG502MCoreRsc; it only passes the context to its constructor.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

public class ORG502MRsc
    extends ORG502MCoreRsc
{

    public ORG502MRsc(Context context) {
        super(context);
    }


}
