/*
 * Base resource that points CoreRsc at the BTS service, reading the system code, REST path and
 * service context path from Android string resources.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BtsRsc extends CoreRsc {
	public BtsRsc(Context context) {
		super(context);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the uppercase system code the same on every device locale, such as
		// Turkish.
		return context.getString(R.string.bts_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bts_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bts_service_dweb_context_path);
	}
}
