/*
 * Supplies the service name from a string resource through mContext, which must be assigned before
 * getServiceName() runs; runAfterInject() is an empty hook.
 */
package com.belvalia.ccn.android.app;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {

    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.ccn_service_name);
    }

    public void runAfterInject() {

    }
}
