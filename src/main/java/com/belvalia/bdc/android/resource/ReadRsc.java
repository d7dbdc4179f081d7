/*
 * Subclasses ReadCoreRsc unchanged, so item paths remain readUuid followed by a slash.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ReadRsc extends ReadCoreRsc {
	public ReadRsc(Context context) {
		super(context);
	}
}
