package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Empty subclass of AppTenantTypeMapCoreRsc.
 */
public class AppTenantTypeMapRsc extends AppTenantTypeMapCoreRsc {
	public AppTenantTypeMapRsc(Context context) {
		super(context);
	}
}
