package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shortcut entry in the hint overlay of the plus (boom) button: a QuickEntryView whose label and
 * red dot are set from code.
 */
public class QuickEntryViewForPlusButton extends QuickEntryView {

    public QuickEntryViewForPlusButton(Context context) {
        super(context);
    }

    public QuickEntryViewForPlusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickEntryViewForPlusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setText(String text) {
        setDescript(text);
    }

    public void setReddot() {
        showRedDot(true);
    }
}
