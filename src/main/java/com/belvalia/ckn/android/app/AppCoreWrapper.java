/*
 * Reads the service name from a string resource through the held Context, which must be set before
 * getServiceName runs; runAfterInject does nothing.
 */
package com.belvalia.ckn.android.app;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.ckn_service_name);
    }

    public void runAfterInject() {}
}
