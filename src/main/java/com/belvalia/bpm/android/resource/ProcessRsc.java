/*
 * Adds nothing to ProcessCoreRsc; it only passes the context up.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class ProcessRsc extends ProcessCoreRsc {
	public ProcessRsc(Context context) {
		super(context);
	}
}
