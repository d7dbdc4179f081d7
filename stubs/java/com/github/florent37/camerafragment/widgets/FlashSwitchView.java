/*
 * Stand-in for camerafragment's FlashSwitchView (com.github.florent37:camerafragment, not served
 * here): the flash switch, which shows the current flash mode as text (AUTO, ON, OFF).
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FlashSwitchView extends TextView {

    public FlashSwitchView(Context context) {
        this(context, null);
    }

    public FlashSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setClickable(true);
        displayFlashAuto();
    }

    public void displayFlashAuto() {
        setText("AUTO");
    }

    public void displayFlashOn() {
        setText("ON");
    }

    public void displayFlashOff() {
        setText("OFF");
    }
}
