package com.belvalia.bdc.android.app;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.AppWrapperInterface;

/**
 * Abstract base for the bdc app wrapper, supplying the service name.
 */
public abstract class AppCoreWrapper implements AppWrapperInterface {

	/**
	 * Must be set before getServiceName is called, or that call throws NullPointerException.
	 */
	Context mContext;

	@Override
	public String getServiceName() {
		return mContext.getString(R.string.bdc_service_name);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	public void runAfterInject() {
    }
}
