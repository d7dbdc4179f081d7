/*
 * Concrete JoinEvent resource that only passes its Context to JoinEventCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class JoinEventRsc extends JoinEventCoreRsc {

	public JoinEventRsc(Context context) {
		super(context);
	}
}
