/*
 * Starts and cancels an endlessly repeating vibration through the system Vibrator, using
 * VibrationEffect on API 26 and later and the older array call below that.
 */
package com.belvalia.call;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationManager {

    private final Context context;
    private final Vibrator vibrator;

    public VibrationManager(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void start() {
        final long vibrationPeriod = 1000;
        // Wait 0 ms, vibrate 1000 ms, pause 1000 ms; repeat index 0 loops the whole pattern until
        // stop().
        long[] pattern = {0, vibrationPeriod, vibrationPeriod};
        int repeat = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }

    public void stop() {
        vibrator.cancel();
    }
}
