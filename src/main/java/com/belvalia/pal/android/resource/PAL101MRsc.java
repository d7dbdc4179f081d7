/*
 * Concrete PAL101M resource that adds nothing to its core class.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PAL101MRsc extends PAL101MCoreRsc {
	public PAL101MRsc(Context context) {
		super(context);
	}
}
