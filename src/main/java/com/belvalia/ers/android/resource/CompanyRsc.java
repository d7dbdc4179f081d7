/*
 * Adds nothing to CompanyCoreRsc; its constructor only passes the context on.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class CompanyRsc extends CompanyCoreRsc {

	public CompanyRsc(Context context) {
		super(context);
	}
}
