/*
 * Concrete company resource; every request is inherited from CompanyCoreRsc unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CompanyRsc extends CompanyCoreRsc {

	public CompanyRsc(Context context) {
		super(context);
	}
}
