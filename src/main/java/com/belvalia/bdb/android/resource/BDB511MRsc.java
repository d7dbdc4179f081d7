/*
 * Concrete subclass exposing every BDB511MCoreRsc call unchanged, built from an Android Context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

@SuppressWarnings("rawtypes")
public class BDB511MRsc
	extends BDB511MCoreRsc
{

	public BDB511MRsc(Context context) {
		super(context);
	}

}
