/*
 * Subclass adding nothing to BuddyCoreRsc beyond forwarding the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddyRsc extends BuddyCoreRsc {
	public BuddyRsc(final Context context) {
		super(context);
	}
}
