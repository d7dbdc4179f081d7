/*
 * Subclass of LinkCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.lnk.android.resource;

import android.content.Context;

public class LinkRsc extends LinkCoreRsc {
    public LinkRsc(Context context) {
        super(context);
    }
}
