/*
 * Stand-in for GoogleCloudMessaging of play-services-gcm (no version served here). Written from the
 * app's calls: getInstance, getMessageType and the two constants. getMessageType reads the message
 * type the push intent carries; an intent without one counts as a plain message.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    /** Type of an ordinary downstream message (the app compares against "gcm"). */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    /** Scope the app asks InstanceID for when it wants a push token. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The "message_type" extra of a push intent, or MESSAGE_TYPE_MESSAGE when the intent has none;
     * null for a null intent.
     */
    public String getMessageType(Intent intent) {
        if (intent == null) {
            return null;
        }
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
