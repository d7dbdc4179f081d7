/*
 * Concrete CRM504M resource that only passes its context to CRM504MCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRM504MRsc extends CRM504MCoreRsc {

	public CRM504MRsc(Context context) {
		super(context);
	}
}
