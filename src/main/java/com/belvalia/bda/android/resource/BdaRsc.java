/*
 * Supplies CoreRsc with the BDA system code and web paths, read from string resources of the
 * Context.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class BdaRsc extends CoreRsc {

	public BdaRsc(Context context) {
		super(context);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so letters such as
		// "i" map the same way on every device.
		return context.getString(R.string.bda_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bda_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bda_service_dweb_context_path);
	}

}
