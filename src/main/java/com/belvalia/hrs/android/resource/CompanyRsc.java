/*
 * Concrete company resource that adds nothing to CompanyCoreRsc beyond passing on the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CompanyRsc extends CompanyCoreRsc {

	public CompanyRsc(Context context) {
		super(context);
	}
}
