/*
 * Subclass adding nothing to ClientBenchmarkLogCoreRsc beyond forwarding the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ClientBenchmarkLogRsc extends ClientBenchmarkLogCoreRsc {
	public ClientBenchmarkLogRsc(final Context context) {
		super(context);
	}
}
