/*
 * Stand-in for the Getui push SDK's PushManager (com.getui:gtsdk, served only by the vendor's own
 * repository). No push service runs behind it: it gives no client id (getClientid returns null, so
 * the app waits for one that never comes) and delivers no messages. It keeps whether push was
 * turned on or off, and which service classes were registered.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private volatile boolean pushTurnedOn;
    private volatile Class<?> pushServiceClass;
    private volatile Class<?> intentServiceClass;
    private volatile boolean privacyPolicyAgreed;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Version text of this stand-in. */
    public String getVersion(Context context) {
        return "stand-in";
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        pushServiceClass = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        intentServiceClass = userIntentServiceClass;
    }

    public void setPrivacyPolicyStrategy(Context context, boolean isAgreed) {
        privacyPolicyAgreed = isAgreed;
    }

    @Deprecated
    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }

    /** No push registration exists here, so there is no client id. */
    public String getClientid(Context context) {
        return null;
    }
}
