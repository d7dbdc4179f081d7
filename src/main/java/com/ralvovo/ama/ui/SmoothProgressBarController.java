/*
 * Wraps one SmoothProgressBar. Show starts the progressive animation and makes the bar visible,
 * and hide stops it progressively and removes the bar from layout with GONE. The bar must be
 * non-null before either call.
 */
package com.ralvovo.ama.ui;

import android.view.View;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SmoothProgressBarController {
    private SmoothProgressBar spb;

    public SmoothProgressBarController(SmoothProgressBar spb) {
        this.spb = spb;
    }

    public SmoothProgressBar getProgressBar() { return spb; }

    public void showProgressBar() {
        SmoothProgressBar sp = getProgressBar();
        sp.progressiveStart();
        sp.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        SmoothProgressBar sp = getProgressBar();
        sp.progressiveStop();
        sp.setVisibility(View.GONE);
    }
}
