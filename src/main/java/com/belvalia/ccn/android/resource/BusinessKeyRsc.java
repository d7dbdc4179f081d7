/*
 * Adds nothing to BusinessKeyCoreRsc; the constructor only passes the Context up.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

@SuppressWarnings("unchecked")
public class BusinessKeyRsc extends BusinessKeyCoreRsc {
	public BusinessKeyRsc(Context context) {
		super(context);
	}
}
