/*
 * Extends EventCoreRsc without additions; function-specific clients such as EVT501MCoreRsc build
 * on it.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

public class EventRsc
		extends EventCoreRsc {
	public EventRsc(Context context) {
		super(context);
	}
}
