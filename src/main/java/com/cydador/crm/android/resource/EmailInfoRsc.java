/*
 * Concrete email-info resource; every request is inherited from EmailInfoCoreRsc unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class EmailInfoRsc extends EmailInfoCoreRsc {

	public EmailInfoRsc(Context context) {
		super(context);
	}
}
