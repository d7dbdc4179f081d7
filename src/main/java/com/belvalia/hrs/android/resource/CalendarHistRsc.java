/*
 * Subclass of CalendarHistCoreRsc that adds no members and only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CalendarHistRsc extends CalendarHistCoreRsc {
	public CalendarHistRsc(Context context) {
		super(context);
	}
}
