/*
 * Plays the incoming-call alert. startRing sounds the ringtone when the stream is not muted and
 * the ringer mode allows sound, and starts vibration when the mode allows it. stopRing ends both.
 * While registered, a volume-down press on the music or ring stream stops the alert. Two flags
 * turn repeated register/unregister and startRing/stopRing calls into no-ops until the opposite
 * call runs.
 */
package com.belvalia.call

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.cydador.acc.android.service.VolumeChangeReceiver
import com.cydador.acc.android.ui.widget.AudioFocusManager_
import com.ralvovo.ama.util.permission.OnPermCheckCallback
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType
import org.slf4j.LoggerFactory

class IncomingCallRingManager(context: Context) {
    private var isRegistered: Boolean = false
    private var isRinging: Boolean = false

    companion object {
        private val logger by lazy { LoggerFactory.getLogger(IncomingCallRingManager::class.java) }
    }
    private val audioFocusManager: AudioFocusManager_ by lazy { AudioFocusManager_.getInstance_(context) }
    private val ringtoneManager: RingtoneManager by lazy { RingtoneManager(context) }
    private val vibrationManager: VibrationManager by lazy { VibrationManager(context) }
    /**
     * Both handlers call stopRing, so pressing volume down on either stream silences the alert.
     */
    private val musicVolumeChangeHandler by lazy { VolumeChangeHandler(context, AudioManager.STREAM_MUSIC) { stopRing() }}
    private val ringtoneVolumeChangeHandler by lazy { VolumeChangeHandler(context, AudioManager.STREAM_RING) { stopRing() }}

    fun register() {
        if (isRegistered) {
            return
        }
        isRegistered = true
        musicVolumeChangeHandler.register()
        ringtoneVolumeChangeHandler.register()
    }

    fun unregister() {
        if (!isRegistered) {
            return
        }
        isRegistered = false
        musicVolumeChangeHandler.unregister()
        ringtoneVolumeChangeHandler.unregister()
    }

    fun startRing(activity: Activity?) {
        if (isRinging) {
            return
        }
        isRinging = true
        val ringerMode = ringtoneManager.ringerMode
        if (!ringtoneManager.isStreamMute && ringerMode.isHasRing) {
           // Audio focus is taken on the ring stream before the ringtone is played.
           audioFocusManager.requestAudioFocus(AudioManager.STREAM_RING)
            try {
                ringtoneManager.play()
            }catch (e: SecurityException) {
                // If playback is refused and an activity is given, storage permission is
                // requested. Playback is retried on approval only if isRinging is still true, so a
                // stopRing in between keeps a late grant silent.
                logger.error("Play ringtone throws SecurityException", e)

                activity?.apply {
                    PermissionCheckUtil.checkWithAlert(activity,
                            object : OnPermCheckCallback() {
                                override fun onAllowed() {
                                    if (isRinging) {
                                        ringtoneManager.play()
                                    }
                                }
                            }, PermissionType.ACCESS_STORAGE)
                }
            }
        }
        // Vibration is decided by the ringer mode alone, so it still starts when the ring stream
        // is muted.
        if (ringerMode.isHasVibrate) {
            logger.debug("Start vibrate")
            vibrationManager.start()
        }
    }

    fun stopRing() {
        if (!isRinging) {
            return
        }
        isRinging = false
        vibrationManager.stop()
        ringtoneManager.stop()
    }

    /**
     * The receiver is built with a Handler on the main looper, and streamType selects which stream
     * it watches.
     */
    internal class VolumeChangeHandler(context: Context, val streamType: Int, val callback: () -> Unit) : VolumeChangeReceiver(context, streamType, Handler(Looper.getMainLooper())) {
        override fun onVolumeDown() {
            logger.debug("Received onVolumeDown(), streamType: ${streamType}")
            callback()
        }

        /**
         * Volume up is deliberately left empty, so it does not stop the alert.
         */
        override fun onVolumeUp() {

        }
    }
}
