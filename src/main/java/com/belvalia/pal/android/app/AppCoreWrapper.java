/*
 * Base app wrapper. The root Context is injected into mContext, getServiceName reads the
 * service-name string resource from it, and runAfterInject is an empty hook that runs after
 * injection.
 */
package com.belvalia.pal.android.app;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.AppWrapperInterface;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.RootContext;

public abstract class AppCoreWrapper implements AppWrapperInterface {

    @RootContext
    Context mContext;
    
    @Override
    public String getServiceName() {
        // mContext must already be injected; before that it is null.
        return mContext.getString(R.string.pal_service_name);
    }
    
    @AfterInject
    public void runAfterInject() {
    }
}
