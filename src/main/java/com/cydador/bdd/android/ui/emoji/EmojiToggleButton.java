package com.cydador.bdd.android.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvalia.bdd.R;

/**
 * Button beside the keyboard tabs that switches between the emoji and the sticker pages. Its icon
 * shows which of the two is in front.
 */
public class EmojiToggleButton extends ImageView {

    private boolean sticker;

    public EmojiToggleButton(Context context) {
        super(context);
        updateIcon();
    }

    public EmojiToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateIcon();
    }

    public EmojiToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateIcon();
    }

    public void setSticker(boolean sticker) {
        this.sticker = sticker;
        updateIcon();
    }

    private void updateIcon() {
        setImageResource(sticker ? R.drawable.ic_sticker_default : R.drawable.btn_bdd761m_smiley);
    }
}
