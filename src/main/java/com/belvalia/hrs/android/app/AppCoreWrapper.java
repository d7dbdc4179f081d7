/*
 * Gives the app wrapper its service name, read from a string resource through mContext, and an
 * empty hook to run after injection.
 */
package com.belvalia.hrs.android.app;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
	Context mContext;
	
	@Override
	public String getServiceName() {
	    return mContext.getString(R.string.hrs_service_name);
	}

	
	public void runAfterInject() {
	}

}
