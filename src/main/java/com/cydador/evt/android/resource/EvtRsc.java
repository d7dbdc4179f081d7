/*
 * Service-level client bound to no entity type. It extends CoreRsc rather than SdtRsc and supplies
 * only the system code and base paths, from the same string resources the entity clients use.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.Locale;

public class EvtRsc extends CoreRsc {
	public EvtRsc(Context context) {
		super(context);
	}

	@Override
	protected String getSystemCode() {
		return context.getString(R.string.evt_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.evt_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.evt_service_dweb_context_path);
	}
}
