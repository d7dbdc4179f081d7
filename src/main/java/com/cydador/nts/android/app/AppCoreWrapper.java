/*
 * Implements AppWrapperInterface by reading the service name from a string resource through
 * mContext, which must be set before getServiceName is called.
 */
package com.cydador.nts.android.app;

import android.content.Context;

import com.cydador.nts.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface
{
	Context mContext;
	
	@Override
    public String getServiceName()
	{
		return mContext.getString(R.string.nts_service_name);
	}

	public void runAfterInject() {
	}
}
