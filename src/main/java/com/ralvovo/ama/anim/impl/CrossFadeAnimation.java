/*
 * Shows and hides one view, either with fade animations loaded from resources or instantly.
 * Instances come only from the register factories, and both animations are loaded once at
 * construction and reused on every startAnim call.
 */
package com.ralvovo.ama.anim.impl;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvalia.bdd.R;

public class CrossFadeAnimation {
    private final Context context;
    private final View view;
    /**
     * Visibility applied when hiding; defaults to View.GONE, while View.INVISIBLE keeps the view's
     * layout space while it is hidden.
     */
    private final int hidingMode;

    public static CrossFadeAnimation register(Context context, View view) {
        return new CrossFadeAnimation(context, view);
    }

    public static CrossFadeAnimation register(Context context, View view, int hidingMode) {
        return new CrossFadeAnimation(context, view, hidingMode);
    }

    private Animation animationFadeIn;
    private Animation animationFadeOut;

    private CrossFadeAnimation(Context context, View view) {
        this(context, view, View.GONE);
    }

    private CrossFadeAnimation(Context context, View view, int hidingMode) {
        this.context = context;
        this.view = view;
        this.hidingMode = hidingMode;

        loadAnimation();
    }

    private void loadAnimation() {
        animationFadeIn = AnimationUtils.loadAnimation(this.context, R.anim.fadein);
        animationFadeOut = AnimationUtils.loadAnimation(this.context, R.anim.fadeout);
    }

    public void startAnim(boolean isFadeIn) {
        if (isFadeIn) {
            fadeIn(view);
            return;
        }

        fadeOut(view);
    }

    public void startNoAnim(boolean isFadeIn) {
        if (isFadeIn) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        view.setVisibility(hidingMode);
    }

    private void fadeIn(View view) {
        view.startAnimation(animationFadeIn);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The animation is started before the visibility is set, and the visibility flag changes at
     * once rather than when the animation ends.
     */
    private void fadeOut(View view) {
        view.startAnimation(animationFadeOut);
        view.setVisibility(hidingMode);
    }

}
