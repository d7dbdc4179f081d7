/*
 * Controls GIF sticker playback through the drawable of the sticker's GifImageView, fetched anew
 * on each call. A missing drawable makes isPlaying return false and playAgain do nothing, logged
 * at debug level.
 */
package com.cydador.bdd.android.ui.sticker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.droidsonroids.gif.GifDrawable;

public class GifAnimationWrapper extends AnimationWrapper {
    private static final Logger logger = LoggerFactory.getLogger(GifAnimationWrapper.class);

    public GifAnimationWrapper(StickerView stickerView) {
        super(stickerView);
    }

    private GifDrawable getGifDrawable() {
        // Null passes through the cast, but a drawable of another class throws ClassCastException.
        return (GifDrawable) getStickerView().getGifImageView().getDrawable();
    }

    @Override
    public boolean isPlaying() {
        boolean isRunning = false;
        GifDrawable gifDrawable = getGifDrawable();
        if (gifDrawable == null) {
            logger.debug("GifDrawable is null");
        } else {
            isRunning = gifDrawable.isRunning();
        }
        return isRunning;
    }

    @Override
    public void playAgain() {
        GifDrawable gifDrawable = getGifDrawable();
        if (gifDrawable == null) {
            logger.debug("GifDrawable is null");
        } else {
            // reset rewinds to the first frame, so start replays from the beginning instead of
            // resuming.
            gifDrawable.reset();
            gifDrawable.start();
        }
    }

    @Override
    boolean isAvailable() {
        return getGifDrawable() != null;
    }
}
