/*
 * Stand-in for ReactInstanceManagerHolder of the Jitsi Meet SDK (Jitsi's own repository only, in the
 * forked form with these public members). It keeps the app's React packages and dev-support
 * flag; no React instance is started, as the conference client is not rebuilt.
 */
package org.jitsi.meet.sdk;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerHolder {

    private static final List<ReactPackage> customReactPackages = new ArrayList<>();
    private static boolean useDevSupport;

    private ReactInstanceManagerHolder() {
    }

    public static synchronized void registerCustomReactPackages(List<ReactPackage> packages) {
        customReactPackages.clear();
        customReactPackages.addAll(packages);
    }

    public static void setUseDevSupport(boolean value) {
        useDevSupport = value;
    }

    /**
     * Always null here, since no React instance is started.
     */
    public static ReactInstanceManager getReactInstanceManager() {
        return null;
    }
}
