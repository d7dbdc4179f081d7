/*
 * Progress bar that also reports its start and stop to the hosting activity, which must implement
 * LoadingEffectSupport. Each start or stop runs the bar's own animation first and then calls the
 * activity with the owning fragment.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LoadingEffectBridge extends SmoothProgressBar {
    private final Fragment fragment;
    private final LoadingEffectSupport dest;

    public LoadingEffectBridge(Fragment fragment) {
        // The fragment has to be attached already, since its activity is used both as the context
        // and as the callback target.
        super(fragment.getActivity());
        this.fragment = fragment;

        // Fails fast in the constructor so the later start and stop calls never hit a
        // ClassCastException.
        if (!(fragment.getActivity() instanceof LoadingEffectSupport)) {
            throw new IllegalArgumentException("your activity must implements LoadingEffectSupport interface");
        }

        dest = (LoadingEffectSupport) fragment.getActivity();
    }

    public void progressiveStart() {
        super.progressiveStart();
        dest.startLoadingEffect(fragment);
    }

    public void progressiveStop() {
        super.progressiveStop();
        dest.stopLoadingEffect(fragment);
    }
}
