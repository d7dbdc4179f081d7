package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view that always shows its image in a circle: a RoundedImageView set to oval.
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        super(context);
        setOval(true);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOval(true);
    }
}
