/*
 * Concrete CRM502M resource that only passes its context to CRM502MCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRM502MRsc extends CRM502MCoreRsc {

	public CRM502MRsc(Context context) {
		super(context);
	}
}
