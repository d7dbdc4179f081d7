/*
 * Concrete subclass exposing every BDB500MCoreRsc call unchanged, built from an Android Context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

@SuppressWarnings("rawtypes")
public class BDB500MRsc
	extends BDB500MCoreRsc
{

	public BDB500MRsc(Context context) {
		super(context);
	}

}
