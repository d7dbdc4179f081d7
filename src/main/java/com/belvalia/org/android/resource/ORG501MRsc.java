package com.belvalia.org.android.resource;

import android.content.Context;

/**
 * Extension point over the core calls; currently adds nothing.
 */
public class ORG501MRsc
    extends ORG501MCoreRsc
{

    public ORG501MRsc(Context context) {
        super(context);
    }

}
