/*
 * Overrides three CoreRsc hooks with values read from string resources through the inherited
 * context.
 */
package com.solrotor.abs.android.resource;

import android.content.Context;

import com.ralvovo.ama.resource.CoreRsc;
import com.solrotor.abs.R;

import java.util.Locale;

public class AbsRsc extends CoreRsc {

	public AbsRsc(Context context) {
		super(context);
	}
	
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased code independent of the device locale, for example
		// avoiding Turkish dotted-I changes.
		return context.getString(R.string.abs_service_name).toUpperCase(Locale.US);
	}
	
	protected String getRestDwebPath() {
		return context.getString(R.string.abs_rest_dweb_path);
	}

	protected String getServiceDwebContextPath() {
		return context.getString(R.string.abs_service_dweb_context_path);
	}

}
