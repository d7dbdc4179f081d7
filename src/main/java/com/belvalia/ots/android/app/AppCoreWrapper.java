/*
 * Base app wrapper that reports the service name from the app's string resources, using the
 * Context injected by AndroidAnnotations.
 */
package com.belvalia.ots.android.app;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.AppWrapperInterface;

import org.androidannotations.annotations.RootContext;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    @RootContext
    Context mContext;

    public void runAfterInject() {
    }

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.ots_service_name);
    }
}
