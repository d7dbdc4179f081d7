/*
 * Concrete resource adding nothing to its core class; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class EventItemOptionRsc extends EventItemOptionCoreRsc{

	public EventItemOptionRsc(Context context) {
		super(context);
	}
}
