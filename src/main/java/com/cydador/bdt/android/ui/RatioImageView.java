package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose measured size follows a width:height ratio given with setSize, so a comment
 * image reserves its space before the bitmap is loaded. Without a size it measures like a plain
 * ImageView.
 */
public class RatioImageView extends ImageView {

    private int ratioWidth;
    private int ratioHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A width or height of zero or less clears the ratio.
     */
    public void setSize(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The given width is kept unless the parent allows less; the height follows the ratio.
        int width = resolveSize(ratioWidth, widthMeasureSpec);
        int height = (int) ((long) width * ratioHeight / ratioWidth);
        setMeasuredDimension(width, height);
    }
}
