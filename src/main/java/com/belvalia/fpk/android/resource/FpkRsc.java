/*
 * Supplies CoreRsc with this app's system code, REST path and service context path. Each value is
 * read from string resources through the inherited context field.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class FpkRsc extends CoreRsc {

	public FpkRsc(Context context) {
		super(context);
	}
	
	@Override
	protected String getSystemCode() {
		// Locale.US keeps the uppercasing independent of the device language. In a Turkish locale,
		// for example, "i" would otherwise become a dotted capital I.
		return context.getString(R.string.fpk_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.fpk_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.fpk_service_dweb_context_path);
	}

}
