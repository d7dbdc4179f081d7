package com.cydador.bdd.android.util;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the install referrer from the Play Store and logs how posting it went.
 */
public class InstallReferrerUtil {
    private static final Logger logger = LoggerFactory.getLogger(InstallReferrerUtil.class);

    public interface InstallReferrerCallback {
        /**
         * Called exactly once; referrer is null unless success is true.
         */
        void onResult(boolean success, ReferrerDetails referrer, Exception error);
    }

    public void getInstallReferrerInfo(Context context, final InstallReferrerCallback callback) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        final AtomicBoolean called = new AtomicBoolean(false);

        try {
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails details = client.getInstallReferrer();
                            if (called.compareAndSet(false, true)) {
                                callback.onResult(true, details, null);
                            }
                        } catch (RemoteException e) {
                            if (called.compareAndSet(false, true)) {
                                callback.onResult(false, null, e);
                            }
                        }
                    } else if (called.compareAndSet(false, true)) {
                        callback.onResult(false, null, new Exception("Install referrer setup failed, response code: " + responseCode));
                    }
                    client.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    if (called.compareAndSet(false, true)) {
                        callback.onResult(false, null, new Exception("Install referrer service disconnected"));
                    }
                }
            });
        } catch (RuntimeException e) {
            if (called.compareAndSet(false, true)) {
                callback.onResult(false, null, e);
            }
        }
    }

    public static void logInstallReferrerSuccess(String type) {
        logger.info("Install referrer posted, type: " + type);
    }

    public static void logInstallReferrerFailed(String message) {
        logger.warn("Install referrer post failed: " + message);
    }

    public static void logInstallReferrerFailed(String message, Throwable e) {
        logger.warn("Install referrer post failed: " + message, e);
    }
}
