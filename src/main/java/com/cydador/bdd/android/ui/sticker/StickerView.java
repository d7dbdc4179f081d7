/*
 * FrameLayout that inflates an APNG ImageView and a GifImageView and shows only one, handing
 * animation checks to a wrapper matched to the visible child. Each constructor ends in initViews,
 * which starts in APNG mode; setGifMode swaps visibility and replaces the wrapper. The inner
 * ImageView is tagged with its StickerView so code holding only that ImageView can get back to the
 * sticker.
 */
package com.cydador.bdd.android.ui.sticker;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 顯示Sticker的View<br>
 * 內部可能有兩個子View(二選一)<br>
 * A.ImageView(Apng)<br>
 * B.GifImageView<br>
 * 透過 {@linkplain #setGifMode(boolean)} 切換到不同的動畫顯示，{@linkplain #isPlaying()} 判斷有無正在播放動畫，{@linkplain #playAgain()}再次播放動畫<br>
 */
public class StickerView extends FrameLayout {
    protected GifImageView sticker_gifView;
    protected ImageView sticker_imageView;

    protected AnimationWrapper animationWrapper;

    public StickerView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        inflate(context, R.layout.view_sticker, this);
        sticker_imageView = (ImageView) findViewById(R.id.sticker_imageView);
        sticker_gifView = (GifImageView) findViewById(R.id.sticker_gifView);

        // Only the APNG ImageView gets the tag, so getStickerView on the GifImageView returns
        // null.
        sticker_imageView.setTag(R.id.sticker, this);

        setGifMode(false);
    }

    /**
     * 取得內部的ImageView(Apng)
     */
    public ImageView getDefaultImageView() {
        return sticker_imageView;
    }

    /**
     * 取得內部的GifImageView
     */
    public GifImageView getGifImageView() {
        return sticker_gifView;
    }

    public void setGifMode(boolean isGifMode) {
        //只會存在兩者之一，不會都存在
        sticker_imageView.setVisibility(isGifMode ? GONE : VISIBLE);
        sticker_gifView.setVisibility(isGifMode ? VISIBLE : GONE);

        // A new wrapper is made on each call, even when the mode is unchanged; wrappers keep no
        // state besides the view.
        animationWrapper = isGifMode ? new GifAnimationWrapper(this) : new ApngAnimationWrapper(this);
    }

    public static StickerView getStickerView(ImageView imageView) {
        // Returns null for an ImageView never tagged by initViews; a tag of another type throws
        // ClassCastException.
        return (StickerView) imageView.getTag(R.id.sticker);
    }

    public boolean isPlaying() {
        // isAvailable is checked first, so a missing drawable yields false without the wrapper's
        // log line.
        return animationWrapper.isAvailable() && animationWrapper.isPlaying();
    }

    public void playAgain() {
        if (animationWrapper.isAvailable()) {
            animationWrapper.playAgain();
        }
    }
}
