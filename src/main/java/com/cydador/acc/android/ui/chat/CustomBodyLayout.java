package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Message block of a chat bubble. By default it measures its width the way its parent asks;
 * after setBodyMode(MeasureSpec.EXACTLY) it takes the whole width offered instead of wrapping
 * its content.
 */
public class CustomBodyLayout extends LinearLayout {

    /**
     * MeasureSpec mode used for the width; -1 keeps the mode the parent passes.
     */
    private int bodyMode = -1;

    public CustomBodyLayout(Context context) {
        super(context);
    }

    public CustomBodyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBodyMode(int bodyMode) {
        this.bodyMode = bodyMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width from the parent has no size to fill, so it is left as it is.
        if (bodyMode != -1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), bodyMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
