/*
 * Subclass adding nothing to BuddySuggestCoreRsc beyond forwarding the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BuddySuggestRsc extends BuddySuggestCoreRsc {
	public BuddySuggestRsc(final Context context) {
		super(context);
	}
}
