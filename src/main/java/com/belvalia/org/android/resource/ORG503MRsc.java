/*
 * Empty subclass of ORG503MCoreRsc; it only passes the context to its constructor.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

public class ORG503MRsc
    extends ORG503MCoreRsc
{

    public ORG503MRsc(Context context) {
        super(context);
    }
}
