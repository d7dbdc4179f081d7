/*
 * Base application wrapper that reads the service name from a string resource through mContext,
 * which must be assigned before getServiceName is called.
 */
package com.belvalia.lvs.android.app;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.lvs_service_name);
    }

    public void runAfterInject() {
    }
}
