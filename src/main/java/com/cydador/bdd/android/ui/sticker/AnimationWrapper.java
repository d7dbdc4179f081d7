/*
 * Base for per-format sticker animation control: each subclass reaches its drawable through the
 * shared StickerView and supplies the playing, replay and availability checks.
 */
package com.cydador.bdd.android.ui.sticker;

public abstract class AnimationWrapper {
    private StickerView stickerView;

    public AnimationWrapper(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    /**
     * 是否有播放動畫
     */
    abstract boolean isPlaying();

    /**
     * 再次播放一次
     */
    abstract void playAgain();

    /**
     * 有沒有播放動畫的條件
     */
    abstract boolean isAvailable();
}
