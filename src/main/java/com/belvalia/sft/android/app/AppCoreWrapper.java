/*
 * Supplies the service name from the app's string resources through mContext, and leaves
 * runAfterInject as an empty hook for subclasses.
 */
package com.belvalia.sft.android.app;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
	Context mContext;

	@Override
	public String getServiceName() {
		return mContext.getString(R.string.sft_service_name);
	}

	public void runAfterInject() {
	}
}
