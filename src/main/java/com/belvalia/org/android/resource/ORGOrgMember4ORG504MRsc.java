/*
 * Empty subclass of ORGOrgMember4ORG504MCoreRsc; it only passes the context to the core
 * constructor.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

public class ORGOrgMember4ORG504MRsc
    extends ORGOrgMember4ORG504MCoreRsc
{

    public ORGOrgMember4ORG504MRsc(Context context) {
        super(context);
    }
}
