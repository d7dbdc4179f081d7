/*
 * Concrete overtime attachment resource that keeps all behaviour from OvertimeReqAttCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class OvertimeReqAttRsc extends OvertimeReqAttCoreRsc {
	public OvertimeReqAttRsc(Context context) {
		super(context);
	}
}
