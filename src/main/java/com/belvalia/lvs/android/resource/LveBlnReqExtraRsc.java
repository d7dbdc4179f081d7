/*
 * Concrete LveBlnReqExtraCoreRsc subclass that adds nothing beyond the constructor.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LveBlnReqExtraRsc extends LveBlnReqExtraCoreRsc {
	public LveBlnReqExtraRsc(Context ctx) {
		super(ctx);
	}
}
