/*
 * Returns the service name from the bpm_service_name string resource through mContext, which must
 * be set first; runAfterInject does nothing.
 */
package com.belvalia.bpm.android.app;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    public String getServiceName() {
        return this.mContext.getString(R.string.bpm_service_name);
    }

    public void runAfterInject() {}
}
