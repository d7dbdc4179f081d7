/*
 * Extends EVT540SCoreRsc, adding nothing beyond forwarding the context.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

public class EVT540SRsc extends EVT540SCoreRsc {
	public EVT540SRsc(Context context) {
		super(context);
	}
}
