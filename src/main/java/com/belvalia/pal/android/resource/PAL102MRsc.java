/*
 * Concrete PAL102M resource that adds nothing to its core class.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PAL102MRsc extends PAL102MCoreRsc {
	public PAL102MRsc(Context context) {
		super(context);
	}
}
