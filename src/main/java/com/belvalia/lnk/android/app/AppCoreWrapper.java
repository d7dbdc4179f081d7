/*
 * Supplies the service name from a string resource through mContext, which must be set before
 * getServiceName is called.
 */
package com.belvalia.lnk.android.app;

import android.content.Context;

import com.belvalia.lnk.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
	Context mContext;

	@Override
	public String getServiceName() {
		return mContext.getString(R.string.lnk_service_name);
	}
	
	public void runAfterInject() {
		
	}
}
