/*
 * Concrete CRM501M resource that only passes its context to CRM501MCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRM501MRsc extends CRM501MCoreRsc {

	public CRM501MRsc(Context context) {
		super(context);
	}

}
