/*
 * Base resource without a record type that points requests at the CRM service. It reads the system
 * code, REST path and service context path from Android string resources. The system code is
 * upper-cased with Locale.US.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class CrmRsc extends CoreRsc {

	public CrmRsc(Context context) {
		super(context);
	}
	
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.crm_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.crm_service_dweb_context_path);
	}
}
