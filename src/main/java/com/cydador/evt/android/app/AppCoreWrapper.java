/*
 * Base app wrapper; getServiceName reads the service name from string resources through mContext,
 * which must be set before that call.
 */
package com.cydador.evt.android.app;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    public void runAfterInject() {}

    @Override
    public String getServiceName() {return mContext.getString(R.string.evt_service_name);};
}
