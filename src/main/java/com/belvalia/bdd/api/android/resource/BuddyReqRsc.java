/*
 * Subclass adding nothing to BuddyReqCoreRsc beyond forwarding the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyReqRsc extends BuddyReqCoreRsc {
	public BuddyReqRsc(final Context context) {
		super(context);
	}
}
