/*
 * Watches the system settings content URI and reports volume changes on one audio stream to
 * subclass callbacks. The constructor records the stream's starting volume. Each onChange reads
 * the current volume and compares it with the stored one, calls onVolumeDown on a drop and
 * onVolumeUp otherwise, and then stores the new value. register must run before any change is
 * seen, and both registration calls use the application context's content resolver.
 */
package com.cydador.acc.android.service;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class VolumeChangeReceiver extends ContentObserver {
    private static Logger logger = LoggerFactory.getLogger(VolumeChangeReceiver.class);

    private final Context context;
    private final AudioManager am;
    private int previousVolume;
    private int streamType;

    public VolumeChangeReceiver(Context context, int stream, Handler handler) {
        super(handler);
        this.context = context;
        streamType = stream;
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousVolume = am.getStreamVolume(stream);
    }

    public void register() {
        // Passing true also notifies for descendant URIs, so unrelated settings changes trigger
        // onChange too.
        context.getApplicationContext().getContentResolver()
          .registerContentObserver(
            Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        try {
            context.getApplicationContext().getContentResolver().unregisterContentObserver(
              this);
        } catch (Exception e) {
            // A failure to unregister is logged and not thrown, so callers can unregister
            // unconditionally.
            logger.error("", e);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int streamVolume = am.getStreamVolume(streamType);
        // A volume that did not drop counts as up, so 5 to 5 after an unrelated settings change
        // still calls onVolumeUp.
        boolean volumeDown = previousVolume - streamVolume > 0;
        if (volumeDown) {
            logger.info("Volume down detected");
            onVolumeDown();
        } else {
            logger.info("Volume up detected");
            onVolumeUp();
        }

        previousVolume = streamVolume;
    }

    protected abstract void onVolumeUp();

    protected abstract void onVolumeDown();
}
