/*
 * Concrete resource adding nothing to EventCoreRsc; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class EventRsc extends EventCoreRsc{

	public EventRsc(Context context) {
		super(context);
	}

}
