/*
 * Keeps a static reference to the running application so code without a Context can reach it
 * through getInstance; the constructor records it, so it is set before onCreate runs.
 */
package com.ralvovo.ama;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

public class AmaApplication extends MultiDexApplication {

    private static Application _instance;

    public AmaApplication() {
        setApplication(this);
    }

    /**
     * set global application instance
     * @param application current app instance
     */
    public static void setApplication(Application application) {
        _instance = application;
    }

    /**
     * Returns null until an instance has been constructed or setApplication has been called.
     */
    public static Application getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
