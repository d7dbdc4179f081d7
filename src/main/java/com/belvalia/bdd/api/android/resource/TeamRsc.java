/*
 * Concrete team client that only passes the Context to TeamCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class TeamRsc extends TeamCoreRsc {
	public TeamRsc(Context context) {
		super(context);
	}
}
