/*
 * Base app wrapper that reads the service name from an Android string resource through the held
 * Context.
 */
package com.belvalia.fms.android.app;

import android.content.Context;

import com.belvalia.fms.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    /**
     * This must be set before getServiceName is called; nothing in this class assigns it.
     */
    Context mContext;

    /**
     * Empty hook that subclasses may override.
     */
    public void runAfterInject() { }

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.fms_service_name);
    }
}
