/*
 * Gives the service name from the lve_service_name string resource; mContext must be set before
 * getServiceName is called.
 */
package com.belvalia.lve.android.app;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    @Override
    public String getServiceName () {
        return mContext.getString(R.string.lve_service_name);
    }

    public void runAfterInject() {
    }
}
