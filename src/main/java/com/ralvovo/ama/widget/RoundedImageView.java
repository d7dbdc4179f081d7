package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded image view: the served RoundedImageView (corner radius, oval, border) under
 * the framework's name, plus the setter name the app's code uses for background mutation.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * When true the background drawable is rounded like the image.
     */
    public void setMutateBackground(boolean mutate) {
        mutateBackground(mutate);
    }
}
