/*
 * Abstract base for the app wrapper; getServiceName reads a string resource through mContext,
 * which must be set before it is called.
 */
package com.solrotor.abs.android.app;

import android.content.Context;

import com.ralvovo.ama.AppWrapperInterface;
import com.solrotor.abs.R;

abstract public class AppCoreWrapper implements AppWrapperInterface
{
	Context mContext;

	@Override
	public String getServiceName()
	{
		return mContext.getString(R.string.abs_service_name);
	}
	
	public void runAfterInject()
	{
	}
}
