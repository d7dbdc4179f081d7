/*
 * Concrete email resource that only passes its context to its core class.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class CRMEmailInfo4CRM501MRsc extends CRMEmailInfo4CRM501MCoreRsc {

	public CRMEmailInfo4CRM501MRsc(Context context) {
		super(context);
	}
}
