/*
 * Extends EventInviteeCoreRsc, adding nothing beyond forwarding the context.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

public class EventInviteeRsc
		extends EventInviteeCoreRsc {
	public EventInviteeRsc(Context context) {
		super(context);
	}
}
