/*
 * Supplies EVT540S as the function code for EventRsc's inherited calls and adds no requests.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

public class EVT540SCoreRsc extends EventRsc {
	public static final String FUNC_CODE = "EVT540S";
	
	public static final String ADOPTED_FUNC_CODE = "EVT540S";
	
	public EVT540SCoreRsc(Context context) {
		super(context);
	}
}
