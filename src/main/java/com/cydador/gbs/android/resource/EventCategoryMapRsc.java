/*
 * Adds nothing to EventCategoryMapCoreRsc, and the constructor only passes context through.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class EventCategoryMapRsc extends EventCategoryMapCoreRsc {

	public EventCategoryMapRsc(Context context) {
		super(context);
	}

}
