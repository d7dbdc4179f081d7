package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.media.AudioManager;

import com.belvalia.bdd.vcall.ui.IAudioFocusManager;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes the audio focus while the app plays or records sound (voice messages, videos, ringing,
 * calls) and gives it back afterwards. The callback hears when another app takes the focus away
 * for good, for a while, or lets this one keep playing quietly ("duck"), and when it comes back.
 */
@EBean
public class AudioFocusManager implements IAudioFocusManager {
    private static final Logger logger = LoggerFactory.getLogger(AudioFocusManager.class);

    @SystemService
    protected AudioManager audioManager;

    @RootContext
    protected Context context;

    private OnAudioFocusChangedCallback callback;

    public interface OnAudioFocusChangedCallback {
        void onAudioFocusGain();

        void onAudioFocusLoss();

        void onAudioFocusLossTransient();

        void onAudioFocusLossTransientCanDuck();
    }

    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            logger.debug("onAudioFocusChange(), focusChange: " + focusChange);
            OnAudioFocusChangedCallback cb = callback;
            if (cb == null) {
                return;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    cb.onAudioFocusGain();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    cb.onAudioFocusLoss();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    cb.onAudioFocusLossTransient();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    cb.onAudioFocusLossTransientCanDuck();
                    break;
                default:
                    break;
            }
        }
    };

    public void setCallback(OnAudioFocusChangedCallback callback) {
        this.callback = callback;
    }

    /**
     * Asks for the focus for media playback until abandonAudioFocus().
     *
     * @return whether the focus was granted
     */
    public boolean requestAudioFocus() {
        return requestAudioFocus(AudioManager.STREAM_MUSIC);
    }

    /**
     * Asks for the focus for sound on the given stream (for example STREAM_RING for ringing or
     * STREAM_VOICE_CALL for a call) until abandonAudioFocus().
     *
     * @return whether the focus was granted
     */
    public boolean requestAudioFocus(int streamType) {
        int result = audioManager.requestAudioFocus(focusChangeListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        logger.debug("requestAudioFocus(), streamType: " + streamType + ", result: " + result);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(focusChangeListener);
    }
}
