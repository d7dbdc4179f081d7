package com.belvalia.org.android.resource;

import android.content.Context;

/**
 * The final resource to use.
 */
public class OrgMemberRsc extends OrgMemberCoreRsc {
    /**
     * Adds nothing to OrgMemberCoreRsc.
     */
    public OrgMemberRsc(Context context) {
        super(context);
    }
}
