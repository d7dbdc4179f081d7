/*
 * Plays a looping ringtone and routes it by whether Bluetooth audio is present. play() releases
 * any earlier player, registers a receiver for Bluetooth ACL connect and disconnect, builds a
 * MediaPlayer on the default ringtone or a bundled fallback sound, starts it, and schedules
 * LoopRunner to seek back to the start shortly before each end. The receiver and play() both route
 * through fixAudioStreamType. stop() undoes all three pieces of shared state: the pending
 * callback, the player and the receiver.
 */
package com.belvalia.call;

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

import com.belvalia.bdd.vcall.R;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingtoneManager {

    private Logger logger = LoggerFactory.getLogger(RingtoneManager.class);

    private final Context ctx;
    private final AudioManager audioManager;

    /**
     * Bound to the main looper, so LoopRunner callbacks run on the main thread whichever thread
     * calls play().
     */
    private final Handler handler;
    /**
     * Each LoopRunner stores itself here in start(), so stop() can cancel the one callback still
     * pending.
     */
    private LoopRunner loopRunner;
    private MediaPlayer player;

    /**
     * A connect forces the Bluetooth branch of fixAudioStreamType and a disconnect forces the
     * other branch, without asking AudioManager.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            logger.info("Receive action: " + action);
            switch (action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    fixAudioStreamType(true);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    fixAudioStreamType(false);
                    break;
            }
        }
    };

    public RingtoneManager(Context context) {
        this.ctx = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns at once while a player is already playing, so repeated calls do not restart the
     * sound. An IOException is logged and play() returns without sound, leaving the receiver
     * registered until stop().
     */
    public void play() throws SecurityException {
        if (player != null && player.isPlaying()) {
            return;
        }
        stop();
        try {
            registerReceiver();
            player = new MediaPlayer();
            // The stream type is set before prepare(), as MediaPlayer requires for it to apply.
            fixAudioStreamType();
            setDataSource(player);
            player.setLooping(true);
            player.prepare();
            player.start();

            // Example: for a 5000 ms sound, the first seek to 0 is posted 4700 ms after start.
            new LoopRunner(player.getDuration()).start();
        } catch (IOException e) {
            logger.error("", e);
        }
    }

    private void fixAudioStreamType() {
        final boolean found = audioManager.isBluetoothA2dpOn();
        fixAudioStreamType(found);
    }

    /**
     * Does nothing once stop() has cleared the player. With Bluetooth, the default STREAM_RING
     * becomes STREAM_MUSIC, a subclass stream type is kept, and the audio mode goes to
     * MODE_NORMAL. Without Bluetooth, the hook stream is used and the mode changes only if
     * changeToDefaultModeWhenRing() allows it.
     */
    private void fixAudioStreamType(final boolean found) {
        if (player == null) {
            return;
        }

        if (found) {
            logger.info("Bluetooth headset is plugged");
            if (getStreamType() == AudioManager.STREAM_RING) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                logger.info("Set stream type to STREAM_MUSIC");
            } else {
                player.setAudioStreamType(getStreamType());
                logger.info("Set stream type to " + getStreamType());
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            logger.info("Set mode to normal");
        } else {
            logger.info("Bluetooth headset not found");
            player.setAudioStreamType(getStreamType());
            logger.info("Set stream type to " + getStreamType());
            if (changeToDefaultModeWhenRing()) {
                audioManager.setMode(getDefaultMode());
                logger.info("Set mode to " + getDefaultMode());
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
     * Any other value, RINGER_MODE_NORMAL included, maps to Normal.
     */
    public RingerMode getRingerMode() {
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                return RingerMode.Silent;
            case AudioManager.RINGER_MODE_VIBRATE:
                return RingerMode.Vibrate;
            default:
                return RingerMode.Normal;
        }
    }

    public boolean isStreamMute() {
        return audioManager.getStreamVolume(getStreamType()) == 0;
    }

    protected void setDataSource(MediaPlayer player) throws IOException, SecurityException {
        // Fully qualified to reach the platform class that has the same simple name. A null URI,
        // returned when no default ringtone is set, falls back to the bundled sound.
        Uri notification = android.media.RingtoneManager.getActualDefaultRingtoneUri(ctx, android.media.RingtoneManager.TYPE_RINGTONE);
        if (notification != null) {
            player.setDataSource(ctx, notification);
        } else {
            setSignalingSoundAsDataSource(player);
        }
    }

    protected void setSignalingSoundAsDataSource(MediaPlayer player) throws IOException {
        AssetFileDescriptor fd = getContext().getResources().openRawResourceFd(R.raw.signaling);
        // A raw resource lives inside the package file, so it is passed as descriptor, offset and
        // length; the descriptor is closed after the call returns.
        player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        fd.close();
    }

    /**
     * Callable at any time, even before any play(): each step checks for null, and the player is
     * stopped only while it is playing, then released.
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

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        getContext().registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        // Swallows the exception thrown when the receiver is not registered, as happens on the
        // stop() inside the first play() or on a second stop().
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Protected hooks: subclasses may override the mode switch, the mode and the stream type used
     * by fixAudioStreamType and isStreamMute.
     */
    protected boolean changeToDefaultModeWhenRing() {
        return true;
    }

    protected int getDefaultMode() {
        return AudioManager.MODE_RINGTONE;
    }

    protected int getStreamType() {
        return AudioManager.STREAM_RING;
    }

    /**
     * Restarts playback slightly before the end of the sound to avoid a gap between loops.
     */
    private class LoopRunner implements Runnable {

        private final long duration;
        private final long cut = 300;

        private LoopRunner(long duration) {
            this.duration = duration;
        }

        public void start() {
            RingtoneManager.this.loopRunner = this;
            RingtoneManager.this.handler.postDelayed(this, duration - cut);
        }

        @Override
        public void run() {
            // Restarts the still-playing sound; the next runner then replaces this one as
            // loopRunner, so stop() cancels the right callback.
            RingtoneManager.this.player.seekTo(0);
            new LoopRunner(duration).start();
        }
    }

    public enum RingerMode {
        /**
         * Normal rings and vibrates, Vibrate only vibrates, and Silent does neither.
         */
        Normal(true, true), Silent(false, false), Vibrate(false, true);
        private final boolean hasRing;
        private final boolean hasVibrate;

        RingerMode(boolean hasRing, boolean hasVibrate) {
            this.hasRing = hasRing;
            this.hasVibrate = hasVibrate;
        }

        public boolean isHasRing() {
            return hasRing;
        }

        public boolean isHasVibrate() {
            return hasVibrate;
        }
    }
}
