/*
 * Abstract base for the app wrapper that looks up the service name in string resources.
 */
package com.cydador.gbs.android.app;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper
	implements
		AppWrapperInterface {
	/**
	 * Must be set before getServiceName runs, because that method reads a string resource through
	 * it.
	 */
	Context mContext;
	
	public AppCoreWrapper() {
	}
	public void runAfterInject() {
	}
	
	@Override
	public String getServiceName() {
		return mContext.getString(R.string.gbs_service_name);
	}
}
