/*
 * Adds nothing to FlowAccountCoreRsc; it only passes the context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FlowAccountRsc extends FlowAccountCoreRsc {

    public FlowAccountRsc(Context context) {
		super(context);
	}
    
}
