/*
 * Base application wrapper. It reads the service name from string resources and offers an empty
 * post-injection hook that subclasses may override.
 */
package com.belvalia.rfa.android.app;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    /**
     * getServiceName reads resources through this context, so it must be set before that call.
     */
    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.rfa_service_name);
    }

    public void runAfterInject() {
    }

}
