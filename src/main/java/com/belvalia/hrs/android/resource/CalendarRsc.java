/*
 * Subclass of CalendarCoreRsc that adds no members and only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CalendarRsc extends CalendarCoreRsc {
	public CalendarRsc(Context context) {
		super(context);
	}
}
