/*
 * Subclass of GroupMemberCacheCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class GroupMemberCacheRsc extends GroupMemberCacheCoreRsc {

    public GroupMemberCacheRsc(Context context) {
        super(context);
    }

}
