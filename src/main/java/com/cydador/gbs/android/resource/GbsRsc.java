/*
 * Supplies CoreRsc with this service's system code and web paths, each read from Android string
 * resources through the stored context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class GbsRsc extends CoreRsc {
	public GbsRsc(Context context) {
		super(context);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the uppercase result independent of the device locale, so a Turkish
		// locale cannot change how "i" is uppercased.
		return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.gbs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.gbs_service_dweb_context_path);
	}
}
