/*
 * Routes call audio between speaker, earpiece and headset, and uses the proximity sensor to blank
 * the screen while the earpiece is in use. startAll saves the current audio mode and speakerphone
 * state, then registers a headset-plug receiver and a proximity listener; stopAll removes both and
 * restores the saved state, so the two calls must be paired. changeToSpeaker and changeToReceiver
 * record the user's choice in currentModeExcludeHeadset, but switch to headset routing while a
 * headset is plugged. The plug receiver returns to that recorded choice on unplug. The proximity
 * listener acts only while enableDistanceSensor is true.
 */
package com.belvalia.vcall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallScreenAudioManager implements ICallScreenAudioManager, com.belvalia.bdd.conference.service.ICallScreenAudioManager {
    public interface CallScreenAudioManagerCallback {
        public void onHeadsetPluggedStateChanged(boolean isHeadsetPlugged);
    }

    /**
     * Lazily created shared instance returned by getInstance; the public constructor does not set
     * it.
     */
    private static CallScreenAudioManager _instance;

    private final Logger logger = LoggerFactory.getLogger(CallScreenAudioManager.class);
    /**
     * Holds the application context weakly; if it has been cleared, receiver registration and
     * unregistration are silently skipped.
     */
    private final WeakReference<Context> weakContext;
    private final AudioManager audioManager;
    private final SensorManager sensorManager;
    private final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private boolean headsetReceiverRegistered;
    private HeadsetReceiver headsetReceiver;
    private Sensor proximitySensor;
    /**
     * -1 means no mode has been captured yet, in which case stopAll falls back to MODE_NORMAL.
     */
    private int modeBefore=-1;
    private boolean isSpeakPhoneOnBefore = false;
    private Mode currentMode = Mode.Normal;
    /**
     * The last non-headset choice, which is never Headset; on unplug, Speaker goes back to speaker
     * and anything else (including the initial Normal) goes to the earpiece.
     */
    private Mode currentModeExcludeHeadset = Mode.Normal;
    /**
     * Guards creation, acquisition and release of wakeLock across setScreenOn and setScreenOff.
     */
    private final Object wakeLocker=new Object();
    private boolean enableDistanceSensor = false;
    private CallScreenAudioManagerCallback callback;

    public CallScreenAudioManager(Context context) {
        this.weakContext = new WeakReference<Context>(context.getApplicationContext());
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static CallScreenAudioManager getInstance(Context context) {
        if (_instance==null){
            _instance = new CallScreenAudioManager(context);
        }
        return _instance;
    }

    public void setCallback(CallScreenAudioManagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startAll() {
        // Captured before any routing change so that stopAll can restore the device's own
        // settings.
        this.modeBefore = audioManager.getMode();
        this.isSpeakPhoneOnBefore = audioManager.isSpeakerphoneOn();
        registerForControllingWhenHeadSetOn();
        enableProximitySensor();
    }

    @Override
    public void stopAll() {
        unregisterForControllingWhenHeadSetOn();
        disableProximitySensor();
        audioManager.setSpeakerphoneOn(isSpeakPhoneOnBefore);
        if (modeBefore>=0){
            audioManager.setMode(modeBefore);
        }else{
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Resetting to Normal makes isSpeakerMode report true after the call ends.
        currentMode = Mode.Normal;
    }

    @Override
    public void changeToSpeaker() {
        currentModeExcludeHeadset = Mode.Speaker;
        // A plugged headset overrides the request, but the choice is still recorded so unplugging
        // returns to the speaker.
        if (isHeadsetPlugged()) {
            changeToHeadset();
            return;
        }

        currentMode = Mode.Speaker;
        try {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }catch (SecurityException e){
            logger.warn("", e);
        }

        // The speakerphone is only touched between startAll and stopAll, while the plug receiver
        // is registered.
        if (headsetReceiverRegistered) {
            audioManager.setSpeakerphoneOn(true);
        }
        // Passing false also releases any proximity wake lock, so the screen stays on in speaker
        // mode.
        enableDistanceSensor(false);
    }

    public void changeToHeadset() {
        currentMode = Mode.Headset;
        if (headsetReceiverRegistered) {
            audioManager.setSpeakerphoneOn(false);
        }
        enableDistanceSensor(false);
    }

    @Override
    public void changeToReceiver() {
        currentModeExcludeHeadset = Mode.Receiver;
        if (isHeadsetPlugged()){
            changeToHeadset();
            return;
        }
        currentMode = Mode.Receiver;
        if (headsetReceiverRegistered) {
            audioManager.setSpeakerphoneOn(false);
        }
        try {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }catch (SecurityException e){
            logger.warn("", e);
        }
        // Only earpiece mode lets proximity readings turn the screen off.
        enableDistanceSensor(true);
    }

    public void enableDistanceSensor(boolean enableDistanceSensor) {
        this.enableDistanceSensor = enableDistanceSensor;
        if (!enableDistanceSensor) {
            setScreenOn();
        }
    }

    @Override
    public boolean isSpeakerMode() {
        // Normal counts as speaker mode, so the result is true both before the first route change
        // and after stopAll.
        return currentMode == Mode.Normal || currentMode == Mode.Speaker;
    }

    public synchronized void registerForControllingWhenHeadSetOn() {
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver();
        }
        if (!headsetReceiverRegistered) {
            // The flag is set before registering, so repeated calls register at most once; it is
            // set even when the context is gone.
            headsetReceiverRegistered = true;
            if (weakContext != null) {
                Context context = weakContext.get();
                if (context != null) {
                    context.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
                }
            }
        }
    }

    public synchronized void unregisterForControllingWhenHeadSetOn() {
        if ((headsetReceiver != null) && headsetReceiverRegistered) {
            headsetReceiverRegistered = false;
            try {
                if (weakContext != null) {
                    Context context = weakContext.get();
                    if (context != null) {
                        context.unregisterReceiver(headsetReceiver);
                    }
                }
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void enableProximitySensor() {
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(proximitySensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void disableProximitySensor() {
        sensorManager.unregisterListener(proximitySensorEventListener);
        setScreenOn();
    }

    /**
     * Turn on the screen
     */
    private void setScreenOn() {
        synchronized (wakeLocker) {
            if (wakeLock != null) {
                // Turning off reference counting lets one release free the lock however many times
                // repeated near readings acquired it.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * Turn off the screen
     */
    private void setScreenOff() {
        synchronized (wakeLocker) {
            if (wakeLock == null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, CallScreenAudioManager.class.getSimpleName());
            }

            // Called on every near reading; the same lock object is reused until setScreenOn
            // clears it.
            wakeLock.acquire();
        }
    }

    public boolean isHeadsetPlugged() {
        // Bluetooth A2DP output counts as a headset as well as a wired one.
        return (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
    }

    private enum Mode {
        Normal, Speaker, Headset, Receiver
    }

    ;

    private class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The plug broadcast reports 1 for plugged and 0 for unplugged; any other value is
                // ignored.
                int headSetState = intent.getIntExtra("state", 0);
                if (headSetState == 1) {
                    changeToHeadset();
                    if (callback != null) {
                        callback.onHeadsetPluggedStateChanged(true);
                    }
                } else if (headSetState == 0) {
                    if (currentModeExcludeHeadset == Mode.Speaker) {
                        changeToSpeaker();
                    } else {
                        changeToReceiver();
                    }
                    if (callback != null) {
                        callback.onHeadsetPluggedStateChanged(false);
                    }
                }
            }

        }
    }

    private SensorEventListener proximitySensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!enableDistanceSensor) {
                return;
            }
            // Only a reading exactly equal to the maximum range counts as far; for a sensor with a
            // maximum of 5.0, a reading of 5.0 keeps the screen on and 0.0 turns it off.
            if (event.values[0] == proximitySensor.getMaximumRange()) {
                setScreenOn();
            } else {
                setScreenOff();
            }
        }
    };
}
