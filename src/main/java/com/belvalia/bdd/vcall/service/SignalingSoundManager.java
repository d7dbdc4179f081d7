package com.belvalia.bdd.vcall.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belvalia.bdd.vcall.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loops the signaling tone on the voice-call stream while a call is being set up.
 */
public class SignalingSoundManager {
    private Logger logger = LoggerFactory.getLogger(SignalingSoundManager.class);
    private final int SOUND_ID_NONE = -1;
    private final Context context;
    private SoundPool soundPool;
    private int soundId = SOUND_ID_NONE;
    private int streamId = 0;
    private boolean isPlaying = false;

    public SignalingSoundManager(Context ctx) {
        this.context = ctx;
        // One stream at a time, so a second play would displace the first.
        this.soundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
    }

    /**
     * A second call while playing does nothing. The first call only starts loading; the load
     * listener begins playback when loading ends.
     */
    public void play() {
        if (isPlaying) {
            return;
        }

        if (soundId == SOUND_ID_NONE) {
            //Add a listener in case the loading process is too slow
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Loading finished after stop(), so the tone must not start.
                    if(!isPlaying) {
                        return;
                    }
                    doPlay();
                }
            });

            try {
                //Load the sound
                soundId = soundPool.load(context, R.raw.signaling, 1);
            }catch (Exception e){
                // If both resources fail to load, isPlaying stays false and a later call tries
                // loading again.
                logger.error("Load sound R.raw.signaling failed, try the copied one", e);

                try {
                    soundId = soundPool.load(context, R.raw.signaling_1, 1);
                }catch (Exception ee){
                    logger.error("Load sound R.raw.signaling_1 failed, skip it", ee);
                    return;
                }
            }
        }
        else {
            doPlay();
        }

        // This is set before the async load ends, so the load listener can see it and play.
        isPlaying = true;
    }

    /**
     * Loop of -1 repeats the tone until stop() is called.
     */
    private void doPlay() {
        //the sounds are already loaded
        streamId = soundPool.play(soundId, //Sound ID from SoundPool
                //The sound ID is the ID that is returned by the load() function in SoundPool
                1, //Left volume float value between 0.0 and 1.0
                1, //Right volume float value between 0.0 and 1.0
                0, //Priority. Currently has no effect. Use a value of 0 for future compatibility
                -1, //Loop. 0 means it will not loop and -1 means the sound will loop forever
                1.0f
        );
    }

    /**
     * Does nothing if play() never set isPlaying, for example when both loads failed.
     */
    public void stop() {
        if (!isPlaying) {
            return;
        }
        soundPool.stop(streamId);
        isPlaying = false;
    }
}
