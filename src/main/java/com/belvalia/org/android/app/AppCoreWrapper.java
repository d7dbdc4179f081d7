/*
 * Base app wrapper that reads the service name from a string resource through mContext, which must
 * be assigned before getServiceName is called.
 */
package com.belvalia.org.android.app;

import android.content.Context;

import com.belvalia.org.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {

    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.org_service_name);
    }

    public void runAfterInject() {
    }
}
