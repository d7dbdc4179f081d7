/*
 * Concrete subclass exposing every BDB510MCoreRsc call unchanged, built from an Android Context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

@SuppressWarnings("rawtypes")
public class BDB510MRsc
	extends BDB510MCoreRsc
{

	public BDB510MRsc(Context context) {
		super(context);
	}

}
