/*
 * Supplies the service name from an Android string resource; mContext must be assigned before
 * getServiceName is called.
 */
package com.belvalia.ers.android.app;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.ers_service_name);
    }
    
    /**
     * Empty hook that subclasses may override.
     */
    public void runAfterInject() {}
}
