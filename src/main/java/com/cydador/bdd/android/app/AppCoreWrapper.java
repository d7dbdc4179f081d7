/*
 * Abstract base for AppWrapperInterface implementations that holds the CoreApplication set by
 * AppWrapper_ and offers an empty runAfterInject hook.
 */
package com.cydador.bdd.android.app;

import com.ralvovo.ama.AppWrapperInterface;
import com.ralvovo.ama.CoreApplication;

public abstract class AppCoreWrapper implements AppWrapperInterface
{
    CoreApplication mCoreApplication;

    /**
     * @return an empty string
     */
    @Override
    @Deprecated
    public String getServiceName()
    {
        return "";
    }

    void runAfterInject()
    {
    }
}
