/*
 * Stand-in for camerafragment's CameraSwitchView (com.github.florent37:camerafragment, not served
 * here): the front/back switch, shown with the platform's rotate icon; it is marked activated while
 * the front camera is in use.
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CameraSwitchView extends ImageButton {

    public CameraSwitchView(Context context) {
        this(context, null);
    }

    public CameraSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_menu_rotate);
        }
    }

    public void displayFrontCamera() {
        setActivated(true);
        setContentDescription("front camera");
    }

    public void displayBackCamera() {
        setActivated(false);
        setContentDescription("back camera");
    }
}
