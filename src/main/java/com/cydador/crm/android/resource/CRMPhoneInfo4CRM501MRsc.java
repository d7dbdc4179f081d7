/*
 * Concrete phone-info resource; every request is inherited from CRMPhoneInfo4CRM501MCoreRsc
 * unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRMPhoneInfo4CRM501MRsc extends CRMPhoneInfo4CRM501MCoreRsc {

	public CRMPhoneInfo4CRM501MRsc(Context context) {
		super(context);
	}
}
