/*
 * Exposes conference operations to React Native JavaScript as a native module: each React method
 * passes straight through to the ConferenceManager singleton, so JS reaches native conference
 * handling only through that shared instance. Member photo and name lookups go through the
 * ResourceRetriever held by ConferenceManager and answer JS through a Promise; the other methods
 * return nothing to JS.
 */
package com.belvalia.bdd.conference.bridge;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The annotation and getName both use NAME, so the module is registered and looked up from
 * JavaScript under the same string.
 */
@ReactModule(name = NativeBridge.NAME)
public class NativeBridge extends ReactContextBaseJavaModule {
    public NativeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    static final String NAME = "NativeBridge";

    private Logger logger = LoggerFactory.getLogger(NativeBridge.class);

    /**
     * Passes the JS-side notice to ConferenceManager.onRNEmitterLoaded; it takes no arguments and
     * returns nothing to JS.
     */
    @ReactMethod
    public void onEmitterLoaded() {
        ConferenceManager.getInstance().onRNEmitterLoaded();
    }

    @ReactMethod
    public void getMemberPhoto(String tenantId, String projectId, String paId, Promise promise) {
        ResourceRetriever resourceRetriever = ConferenceManager.getInstance().getResourceRetriever();
        if (resourceRetriever != null) {
            promise.resolve(resourceRetriever.getMemberPhoto(projectId, paId));
        } else {
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void getMemberName(String tenantId, String projectId, String paId, Promise promise) {
        ResourceRetriever resourceRetriever = ConferenceManager.getInstance().getResourceRetriever();
        if (resourceRetriever != null) {
            promise.resolve(resourceRetriever.getMemberName(projectId, paId));
        } else {
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void foundUncaughtFatalError(String content) {
        ConferenceManager.getInstance().foundUncaughtFatalError(content);
    }

    /**
     * Copies the JS array into a String[] in the same order, so ["a","b"] becomes {"a","b"}, then
     * logs it and hands it to showAddCalleeSelector; an empty array gives an empty String[].
     */
    @ReactMethod
    public void addCallee(ReadableArray currentCalleeArray) {
        String[] currentCuids = new String[currentCalleeArray.size()];
        for (int i = 0; i < currentCalleeArray.size(); i++) {
            currentCuids[i] = currentCalleeArray.getString(i);
        }
        logger.debug("addCallee, currentUids: " + Arrays.toString(currentCuids));

        ConferenceManager.getInstance().showAddCalleeSelector(currentCuids);
    }

    @ReactMethod
    public void enableSpeaker(boolean switchSpeaker) {
    }

    @ReactMethod
    public void onAudioDeviceSelectorClicked() {
        logger.debug("onAudioDeviceSelectorClicked()");
        ConferenceManager.getInstance().onAudioDeviceSelectorClicked();
    }
}
