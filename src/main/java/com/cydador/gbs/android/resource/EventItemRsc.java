/*
 * Concrete resource adding nothing to EventItemCoreRsc; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class EventItemRsc extends EventItemCoreRsc{

	public EventItemRsc(Context context) {
		super(context);
	}
}
