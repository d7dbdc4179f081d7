/*
 * Expands and collapses a view by animating its layout height, showing it when an expansion starts
 * and setting it to GONE when a collapse ends. Each call builds a new ObjectAnimator that drives
 * the Wrapper's height property, which writes the layout params and requests a layout on every
 * frame.
 */
package com.ralvovo.ama.anim.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Animation for Relative (Not View) Change Height
 */
public class RelativeFadeAnimation {

    /**
     * Animation length in milliseconds, used in both directions.
     */
    public final static int DURATION = 225;
    private FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    private final Wrapper wrapper;

    public RelativeFadeAnimation(View relative) {
        wrapper = new Wrapper(relative);
    }

    /**
     * Gives ObjectAnimator a setter to drive; it reads the current on-screen height but writes the
     * height in the layout params.
     */
    private class Wrapper {
        private final View view;

        private Wrapper(View view) {
            this.view = view;
        }

        void setWidth(int width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }

        /**
         * ObjectAnimator finds this setter through the property name "height", so renaming it
         * breaks both animations.
         */
        public void setHeight(int height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        void visible(boolean visible) {
            if (visible)
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.GONE);
        }

        int getHeight() {
            return view.getHeight();
        }
    }

    public void fadeIn(int toHeight) {
        // Starts from the view's current laid-out height, for example 0 after a previous fadeOut,
        // and ends at toHeight pixels.
        ObjectAnimator animator = ObjectAnimator.ofInt(wrapper, "height", wrapper.getHeight(), toHeight);
        animator.setInterpolator(fastOutSlowInInterpolator);
        animator.setDuration(DURATION);

        // show the view as soon as the height animation starts
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                wrapper.visible(true);
            }
        });

        animator.start();
    }

    public void fadeOut() {
        // Always collapses to 0 from whatever height the view has now, so calling it mid-expansion
        // shrinks from the partial height.
        ObjectAnimator animator = ObjectAnimator.ofInt(wrapper, "height", wrapper.getHeight(), 0);
        animator.setInterpolator(fastOutSlowInInterpolator);
        animator.setDuration(DURATION);

        // hide the view once the height animation has finished
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                wrapper.visible(false);
            }
        });

        animator.start();
    }

}
