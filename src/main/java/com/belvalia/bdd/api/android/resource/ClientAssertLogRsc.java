package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Adds nothing to ClientAssertLogCoreRsc; members declared here stay apart from the shared base.
 */
public class ClientAssertLogRsc extends ClientAssertLogCoreRsc {
	public ClientAssertLogRsc(final Context context) {
		super(context);
	}
}
