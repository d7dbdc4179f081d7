/*
 * Subclass that only forwards the context to FaceDeviceCoreRsc, adding no behavior.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class FaceDeviceRsc extends FaceDeviceCoreRsc {
	public FaceDeviceRsc(Context context) {
		super(context);
	}
}
