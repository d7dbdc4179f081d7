/*
 * Concrete InitEvent resource that only passes its Context to InitEventCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class InitEventRsc extends InitEventCoreRsc {

	public InitEventRsc(Context context) {
		super(context);
	}
}
