/*
 * Subclass of CalendarListCoreRsc that adds no members and only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CalendarListRsc extends CalendarListCoreRsc {
	public CalendarListRsc(Context context) {
		super(context);
	}
}
