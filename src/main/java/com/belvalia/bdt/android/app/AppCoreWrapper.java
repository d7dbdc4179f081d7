/*
 * Supplies the service name from a string resource through mContext, which must be set before
 * getServiceName is called; runAfterInject does nothing.
 */
package com.belvalia.bdt.android.app;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    public void runAfterInject() {}
    
    @Override
    public String getServiceName() {
        return mContext.getString(R.string.bdt_service_name);
    }
}
