/*
 * Concrete CRM503M resource that only passes its context to CRM503MCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRM503MRsc extends CRM503MCoreRsc {

	public CRM503MRsc(Context context) {
		super(context);
	}
}
