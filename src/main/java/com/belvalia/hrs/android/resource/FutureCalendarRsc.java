package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to FutureCalendarEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class FutureCalendarRsc extends FutureCalendarCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public FutureCalendarRsc(Context context) {
		super(context);
	}
}
