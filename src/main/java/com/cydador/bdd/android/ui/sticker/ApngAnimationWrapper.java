/*
 * Controls APNG sticker playback through the ApngDrawable attached to the sticker's default
 * ImageView, fetched anew on each call rather than kept. When no drawable is attached, isPlaying
 * returns false and playAgain does nothing, and both log an error.
 */
package com.cydador.bdd.android.ui.sticker;

import com.github.sahasbhop.apngview.ApngDrawable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApngAnimationWrapper extends AnimationWrapper {
    private static final Logger logger = LoggerFactory.getLogger(ApngAnimationWrapper.class);

    public ApngAnimationWrapper(StickerView stickerView) {
        super(stickerView);
    }

    private ApngDrawable getApngDrawable() {
        return ApngDrawable.getFromView(getStickerView().getDefaultImageView());
    }

    @Override
    public boolean isPlaying() {
        boolean isRunning = false;
        ApngDrawable apngDrawable = getApngDrawable();
        if (apngDrawable == null) {
            logger.error("ApngDrawable is null");
        } else {
            isRunning = apngDrawable.isRunning();
        }
        return isRunning;
    }

    @Override
    public void playAgain() {
        ApngDrawable apngDrawable = getApngDrawable();
        if (apngDrawable == null) {
            logger.error("ApngDrawable is null");
        } else {
            // Only start is called, with no rewind step as in the GIF wrapper.
            apngDrawable.start();
        }
    }

    @Override
    boolean isAvailable() {
        // StickerView checks this before isPlaying and playAgain, so their error logs fire only
        // when they are called directly.
        return getApngDrawable() != null;
    }
}
