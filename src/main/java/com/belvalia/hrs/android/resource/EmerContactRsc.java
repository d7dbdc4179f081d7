/*
 * Adds nothing; the constructor only forwards the context upward.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmerContactRsc extends EmerContactCoreRsc {
	public EmerContactRsc(Context context) {
		super(context);
	}
}
