package com.belvalia.bts.android.app;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.AppWrapperInterface;

/**
 * The AppWrapper which can be customized by adding functions in the child class.
 */
public abstract class AppCoreWrapper implements AppWrapperInterface {

    /**
     * Set in init_ before runAfterInject runs; null until then.
     */
    Context mContext;

    //////////////////// Common methods ////////////////////
    public void runAfterInject() {
    }

    @Override
    public String getServiceName() {
        // Fails if called before mContext has been set.
        return mContext.getString(R.string.bts_service_name);
    }

}
