/*
 * Concrete address resource that only passes its context to its core class.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRMAddressInfo4CRM501MRsc extends CRMAddressInfo4CRM501MCoreRsc {

	public CRMAddressInfo4CRM501MRsc(Context context) {
		super(context);
	}
}
