/*
 * Empty subclass of ORG504MCoreRsc; it only passes the context to its constructor.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

public class ORG504MRsc
    extends ORG504MCoreRsc
{

    public ORG504MRsc(Context context){
        super(context);
    }

}
