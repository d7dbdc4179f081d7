/*
 * Subclass of CCN102M2MyClockView that inflates ccn_my_clock_list_item into itself, injects the
 * CCNUtil and PaidLockUtil singletons, and binds the clock view fields. The constructor's init_
 * registers this view as a listener on its own notifier. The first onFinishInflate inflates the
 * layout and calls notifyViewChanged, which calls onViewChanged to look up each view by id. The
 * view fields stay null until onFinishInflate has run, so callers should use build().
 */
package com.belvalia.ccn.android.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.PaidLockUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN102M2MyClockView_ extends CCN102M2MyClockView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the layout is inflated and bound only once, even if both build() and the
     * framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN102M2MyClockView_(Activity context, CCNList102M2Fragment fragment, String did) {
        super(context, fragment, did);
        init_();
    }

    /**
     * Runs onFinishInflate straight away, so the returned view already has its fields bound.
     */
    public static CCN102M2MyClockView build(Activity context, CCNList102M2Fragment fragment, String did) {
        CCN102M2MyClockView_ instance = new CCN102M2MyClockView_(context, fragment, did);
        instance.onFinishInflate();
        return instance; 
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_my_clock_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier so the registration below attaches to it.
        // Restoring the previous notifier afterwards leaves outer registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        ccnUtil = CCNUtil_.getInstance_(getContext());
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: asking for the wrong T fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id.
        clockTimeHeader = (TextView) hasViews.internalFindViewById(R.id.clock_time_header);
        clockRegularTime = (TextView) hasViews.internalFindViewById(R.id.clock_regular_time);
        clockLateHeader = (TextView) hasViews.internalFindViewById(R.id.clock_late_header);
        clockTime = (TextView) hasViews.internalFindViewById(R.id.clock_time);
        clockUpdate = (TextView) hasViews.internalFindViewById(R.id.clock_update);
        lateSend = (TextView) hasViews.internalFindViewById(R.id.late_send);
        clockPic = (View) hasViews.internalFindViewById(R.id.clock_pic);
    }

}
