package com.ralvovo.ama;

/**
 * The application class to register in the manifest. It keeps the running instance for
 * getInstance(), set before any of the base class's onCreate work runs.
 */
public final class CoreApplication_
    extends CoreApplication
{

    /**
     * Null until onCreate runs, unless setForTesting put an instance there first.
     */
    private static CoreApplication INSTANCE_;

    public static CoreApplication getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(CoreApplication application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }

}
