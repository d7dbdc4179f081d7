/*
 * Base app wrapper that reads the service name from an Android string resource; mContext must be
 * assigned before getServiceName is called.
 */
package com.cydador.crm.android.app;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
	Context mContext;

	@Override
	public String getServiceName() {
		String name = mContext.getString( R.string.crm_service_name);
		return name;
	}
	
	public void runAfterInject() {
	}
}
