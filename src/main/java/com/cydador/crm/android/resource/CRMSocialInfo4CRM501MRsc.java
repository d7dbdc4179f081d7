/*
 * Concrete social-info resource; every request is inherited from CRMSocialInfo4CRM501MCoreRsc
 * unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRMSocialInfo4CRM501MRsc extends CRMSocialInfo4CRM501MCoreRsc {

	public CRMSocialInfo4CRM501MRsc(Context context) {
		super(context);
	}
}
