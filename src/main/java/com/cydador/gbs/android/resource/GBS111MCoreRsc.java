/*
 * Adds the GBS111M function code and its single page identifier on top of AccUserRsc, with no
 * methods of its own.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS111MCoreRsc extends AccUserRsc {

	public static final String FUNC_CODE = "GBS111M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	protected static final String PAGE_ID_Tab111M1 = "Tab111M1";

	public GBS111MCoreRsc(Context context) {
		super(context);
	}
}
