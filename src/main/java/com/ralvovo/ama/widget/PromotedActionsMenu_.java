package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Generated subclass that runs the menu's afterViews (its main button and the promoted rows of the
 * layout) once inflation finishes.
 */
public final class PromotedActionsMenu_ extends PromotedActionsMenu {

    private boolean alreadyInflated_ = false;

    public PromotedActionsMenu_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            afterViews();
        }
    }
}
