/*
 * Follows the same binding path as LVE141M1MyLeaveDayItemView_, but inflates lve_142_lve_day_item
 * into the LVE142 item view. Constructors register this view on its own notifier. onFinishInflate
 * inflates the layout once and fires that notifier. onViewChanged then fills the three inherited
 * TextView fields by id, after which initView may be used.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVE142LeaveDayItemView_ extends LVE142LeaveDayItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE142LeaveDayItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE142LeaveDayItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE142LeaveDayItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE142LeaveDayItemView build(Context context) {
        LVE142LeaveDayItemView_ instance = new LVE142LeaveDayItemView_(context);
        // Completes inflation and binding before the caller receives the view.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout must hold lve_type, days_applied and hours_applied, since onViewChanged
            // looks up exactly those ids.
            inflate(getContext(), R.layout.lve_142_lve_day_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier slot is borrowed only for registration and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The type the caller asks for is not checked here, so a mismatch throws
        // ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    public static LVE142LeaveDayItemView build(Context context, AttributeSet attrs) {
        LVE142LeaveDayItemView_ instance = new LVE142LeaveDayItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVE142LeaveDayItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE142LeaveDayItemView_ instance = new LVE142LeaveDayItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mHoursApplied = ((TextView) hasViews.internalFindViewById(R.id.hours_applied));
    }

}
