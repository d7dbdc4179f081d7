package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdd.R;

/**
 * The generated form of RadioTabLayout: once the layout is inflated it binds the tab's text and red
 * dot from radio_layout and calls afterView().
 */
public final class RadioTabLayout_
    extends RadioTabLayout
{

    private boolean alreadyInflated_ = false;

    public RadioTabLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            text = findViewById(R.id.radio_tab_text);
            redDot = findViewById(R.id.radio_tab_red_dot);
            afterView();
        }
        super.onFinishInflate();
    }
}
