/*
 * Adds nothing to EventChgLogCoreRsc, and the constructor only passes context through.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class EventChgLogRsc extends EventChgLogCoreRsc {

	public EventChgLogRsc(Context context) {
		super(context);
	}

}
