package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;
import java.util.Map;

/**
 * Records the app's analytics events. Each event is written, with the current user's properties
 * added, to the log and to the crash reporter's breadcrumbs. The user properties ("super
 * properties") live as long as the process.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AmaAnalyticsUtil {

    private static final Logger logger = LoggerFactory.getLogger(AmaAnalyticsUtil.class);

    private static final String PROP_UID = "Uid";
    private static final String PROP_DISPLAY_NAME = "Display Name";

    @RootContext
    protected Context context;

    private JSONObject superProperties = new JSONObject();

    public synchronized void track(String eventName, Map<String, Object> properties) {
        JSONObject event = new JSONObject();
        try {
            Iterator<String> keys = superProperties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                event.put(key, superProperties.get(key));
            }
            if (properties != null) {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    Object value = entry.getValue();
                    event.put(entry.getKey(), value == null ? JSONObject.NULL : value.toString());
                }
            }
        } catch (JSONException e) {
            logger.warn("Cannot record the properties of " + eventName, e);
        }
        String message = "[Analytics] " + eventName + " " + event;
        logger.info(message);
        CrashlyticsUtil.INSTANCE.log(message);
    }

    /**
     * Starts the properties of a newly logged-in user.
     */
    public synchronized void setUser(String uid, String displayName) {
        superProperties = new JSONObject();
        try {
            superProperties.put(PROP_UID, uid == null ? JSONObject.NULL : uid);
            superProperties.put(PROP_DISPLAY_NAME, displayName == null ? JSONObject.NULL : displayName);
        } catch (JSONException e) {
            logger.warn("Cannot set the user properties", e);
        }
    }

    /**
     * A copy of the current user's properties; null when no user is set.
     */
    public synchronized JSONObject getUser() {
        if (superProperties.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(superProperties.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void removeProperty(String name) {
        superProperties.remove(name);
    }

    /**
     * Adds the given properties to the user's, replacing those of the same name.
     */
    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            logger.warn("Cannot register the user properties", e);
        }
    }

    public synchronized void resetUser() {
        superProperties = new JSONObject();
    }
}
