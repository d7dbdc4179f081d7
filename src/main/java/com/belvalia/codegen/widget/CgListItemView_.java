package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.belvalia.codegen.R;

/**
 * Generated subclass that binds the row's check indicator into the parent's field once inflation
 * finishes.
 */
public final class CgListItemView_ extends CgListItemView {

    private boolean alreadyInflated_ = false;

    public CgListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            toggleBtn = (ToggleButton) findViewById(R.id.toggle_btn);
        }
        super.onFinishInflate();
    }
}
