/*
 * Plays a looping ringtone for incoming calls through a MediaPlayer. It uses the device's default
 * ringtone, or a bundled raw signaling sound when none is set. play() first stops any earlier
 * playback and registers a Bluetooth ACL receiver. It then picks the stream type and audio mode,
 * prepares the player synchronously and starts a chain of LoopRunners on the main-thread Handler.
 * Each LoopRunner seeks back to the start shortly before the sound ends. stop() cancels the
 * pending LoopRunner, releases the player and unregisters the receiver, so play and stop share the
 * player, loopRunner and receiver state. Subclasses can override the stream type, the default
 * mode, whether the mode is switched, and the data source.
 */
package com.belvalia.bdd.vcall.service;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belvalia.bdd.vcall.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;

public class RingtoneManager {
    private static String TAG = RingtoneManager.class.getSimpleName();

    private final Context ctx;
    private final AudioManager audioManager;
    private final Handler handler;
    /**
     * Non-null only between play() and stop(); stop() releases it and sets it back to null.
     */
    private MediaPlayer player;
    /**
     * The most recently posted runner, kept so stop() can remove the pending callback from the
     * handler.
     */
    private LoopRunner loopRunner;

    public RingtoneManager(Context context) {
        ctx = context;
        // Binding to the main looper makes every LoopRunner run on the UI thread, whichever thread
        // called play().
        handler = new Handler(Looper.getMainLooper());
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Each constant records whether the mode rings and whether it vibrates. For example, Vibrate
     * gives hasRing false and hasVibrate true.
     */
    public enum RingerMode {
        Normal(true, true),
        Silent(false, false),
        Vibrate(false, true);

        private final boolean hasRing;
        private final boolean hasVibrate;

        RingerMode(boolean ring, boolean vibrate) {
            this.hasRing = ring;
            this.hasVibrate = vibrate;
        }

        public boolean isHasRing() {
            return hasRing;
        }

        public boolean isHasVibrate() {
            return hasVibrate;
        }
    }

    /**
     * Does nothing while a player is already playing. Otherwise it starts from a clean state, so
     * an old player or receiver left over from a failed attempt is cleared first.
     */
    public void play() {
        if (player == null || !player.isPlaying()) {
            try {
                stop();
                registerReceiver();
                player = new MediaPlayer();

                // The stream type has to be set before prepare(), which is why routing is fixed
                // between creating the player and setting its source.
                fixAudioStreamType();
                setDataSource(player);

                player.setLooping(true);
                player.prepare();
                player.start();
                // For a 3000 ms sound the runner fires at 2700 ms, seeks to 0 and posts itself
                // again, so the tail of the sound is skipped on every cycle.
                new LoopRunner(player.getDuration()).start();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private void fixAudioStreamType() {
        // The A2DP state decides the first routing; after that, receiver events pass the
        // connection state explicitly.
        final boolean bluetoothHeadsetPlugged = audioManager.isBluetoothA2dpOn();
        fixAudioStreamType(bluetoothHeadsetPlugged);
    }

    /**
     * With Bluetooth connected, the ring stream is replaced by STREAM_MUSIC and the mode is set to
     * MODE_NORMAL; any other stream type is kept. Without Bluetooth, the stream from getStreamType
     * is used, and the mode changes to getDefaultMode only if changeToDefaultModeWhenRing allows
     * it.
     */
    private void fixAudioStreamType(boolean bluetoothHeadsetPlugged) {
        // Receiver events can arrive when no player exists; in that case nothing is changed.
        if (player != null) {
            if (bluetoothHeadsetPlugged) {
                Log.i(TAG, "Bluetooth headset is plugged");
                if (getStreamType() == AudioManager.STREAM_RING) {
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Log.i(TAG, "Set stream type to STREAM_MUSIC");
                } else {
                    player.setAudioStreamType(getStreamType());
                    Log.i(TAG, "Set stream type to " + getStreamType());
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                Log.i(TAG, "Set mode to normal");
            } else {
                Log.i(TAG, "Bluetooth headset not found");

                player.setAudioStreamType(getStreamType());
                Log.i(TAG, "Set stream type to " + getStreamType());

                if (changeToDefaultModeWhenRing()) {
                    audioManager.setMode(getDefaultMode());
                    Log.i(TAG, "Set mode to " + getDefaultMode());
                }
            }
        }
    }

    protected Context getContext() {
        return ctx;
    }

    protected MediaPlayer getPlayer() {
        return player;
    }

    /**
     * Override point: returning false leaves the audio mode untouched when no Bluetooth headset is
     * connected.
     */
    protected boolean changeToDefaultModeWhenRing() {
        return true;
    }

    /**
     * Maps the system ringer mode to RingerMode; any value other than silent or vibrate counts as
     * Normal.
     */
    public RingerMode getRingerMode() {
        RingerMode mode;
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                mode = RingerMode.Silent;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                mode = RingerMode.Vibrate;
                break;
            default:
                mode = RingerMode.Normal;
        }

        return mode;
    }

    /**
     * Looks only at the volume of the configured stream, not at the ringer mode.
     */
    public boolean isStreamMute() {
        return audioManager.getStreamVolume(getStreamType()) == 0;
    }

    protected int getStreamType() {
        return AudioManager.STREAM_RING;
    }

    protected int getDefaultMode() {
        return AudioManager.MODE_RINGTONE;
    }

    /**
     * Uses the user's default ringtone if one is set; a null URI falls back to the bundled
     * signaling sound.
     */
    protected void setDataSource(MediaPlayer player) throws IOException {
        Uri uri = android.media.RingtoneManager.getActualDefaultRingtoneUri(ctx,
                android.media.RingtoneManager.TYPE_RINGTONE);
        if (uri != null) {
            player.setDataSource(ctx, uri);
        } else {
            setSignalingSoundAsDataSource(player);
        }
    }

    protected void setSignalingSoundAsDataSource(MediaPlayer player) throws IOException {
        AssetFileDescriptor afd = getContext().getResources().openRawResourceFd(R.raw.signaling);
        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // MediaPlayer allows the descriptor to be closed once setDataSource has returned, because
        // the player keeps its own reference.
        afd.close();
    }

    /**
     * Can be called when nothing is playing, because each step checks for null and unregister
     * errors are swallowed. The runner is cancelled before the player is released, so a queued
     * run() cannot seek on a player that has been released or set to null.
     */
    public void stop() {
        if (loopRunner != null) {
            handler.removeCallbacks(loopRunner);
            loopRunner = null;
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        unregisterReceiver();
    }

    /**
     * Each run posts a new runner, and start() records it in loopRunner, so stop() always removes
     * the one that is currently pending.
     */
    private class LoopRunner implements Runnable {
        // Restart the sound this many milliseconds before it ends.
        private final long cut = 300;

        private final long duration;

        private LoopRunner(long duration) {
            this.duration = duration;
        }

        public void start() {
            loopRunner = this;
            handler.postDelayed(this, duration - cut);
        }

        @Override
        public void run() {
            // Runs only while still posted, and stop() removes the callback before clearing
            // player.
            player.seekTo(0);
            new LoopRunner(duration).start();
        }
    }

    /**
     * Re-applies stream routing when a Bluetooth device connects or disconnects; a null action or
     * any other action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                Log.i(TAG, "Receive action: " + action);
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        fixAudioStreamType(true);
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        fixAudioStreamType(false);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Registered in play() and removed in stop(), so it is only active while a ringtone is in
        // progress.
        getContext().registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when stop() runs before play(); that exception is swallowed here.
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            // No op.
        }
    }
}
