/*
 * Base app wrapper whose getServiceName reads the service name from string resources through
 * mContext.
 */
package com.cydador.rms.android.app;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {

    /**
     * Must be set before getServiceName is called, since that method dereferences it.
     */
    Context mContext;

    public void runAfterInject() {
    }

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.rms_service_name);
    }
}
