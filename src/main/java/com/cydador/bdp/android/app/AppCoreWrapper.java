/*
 * Reads the service name from the bdp_service_name string resource through mContext, which must be
 * assigned first; runAfterInject is an empty hook.
 */
package com.cydador.bdp.android.app;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    @Override
    public String getServiceName() {
        return this.mContext.getString(R.string.bdp_service_name);
    }

    public void runAfterInject() {
    }
}
