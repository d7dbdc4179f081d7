/*
 * Empty subclass whose constructor passes the context to EmpAgreementCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpAgreementRsc extends EmpAgreementCoreRsc {
	public EmpAgreementRsc(Context context) {
		super(context);
	}
}
