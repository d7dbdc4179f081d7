/*
 * Concrete overtime-request resource that adds nothing to OvertimeReqCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class OvertimeReqRsc extends OvertimeReqCoreRsc {
	public OvertimeReqRsc(Context context) {
		super(context);
	}
}
