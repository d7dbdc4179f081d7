/*
 * Base wrapper whose getServiceName reads a string resource through mContext, which must be set
 * first; runAfterInject is an empty hook.
 */
package com.belvalia.bda.android.app;

import android.content.Context;

import com.belvalia.bda.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    public void runAfterInject() {
        ;
    }

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.bda_service_name);
    }
}
