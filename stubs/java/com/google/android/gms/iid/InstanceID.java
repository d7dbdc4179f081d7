/*
 * Stand-in for InstanceID of play-services-iid (no version served here). There is no GCM
 * registration service behind it, so getToken gives no token: it returns an empty string, which the
 * app treats as a failed registration.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {

    private static InstanceID instance;

    private InstanceID() {
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    /** No push token can be obtained here; always the empty string. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        return "";
    }
}
