/*
 * Base app wrapper with a no-op runAfterInject hook and a service name read from string resources
 * via mContext, which must be set before getServiceName is called.
 */
package com.belvalia.bdb.android.app;

import android.content.Context;

import com.belvalia.bdb.R;
import com.ralvovo.ama.AppWrapperInterface;

public abstract class AppCoreWrapper implements AppWrapperInterface {
    Context mContext;

    public void runAfterInject() {}

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.bdb_service_name);
    }
}
