/*
 * Concrete work-info resource; every request is inherited from CRMWorkInfo4CRM501MCoreRsc
 * unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRMWorkInfo4CRM501MRsc extends CRMWorkInfo4CRM501MCoreRsc {

	public CRMWorkInfo4CRM501MRsc(Context context) {
		super(context);
	}
}
