/*
 * Inflates lve_141_my_lve_day_item into the leave-day item view and stores its three TextViews in
 * the inherited fields that initView writes to. Construction registers this view on a private
 * notifier. onFinishInflate, called by build or by the framework, inflates once. The notifier then
 * calls onViewChanged, which does the lookups by id.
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

public final class LVE141M1MyLeaveDayItemView_ extends LVE141M1MyLeaveDayItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass; without it a framework call after build would inflate the
     * layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE141M1MyLeaveDayItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE141M1MyLeaveDayItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE141M1MyLeaveDayItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE141M1MyLeaveDayItemView build(Context context) {
        LVE141M1MyLeaveDayItemView_ instance = new LVE141M1MyLeaveDayItemView_(context);
        // Runs inflation and binding before returning, so initView can be called on the result
        // straight away.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_141_my_lve_day_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through a static slot, so the previous notifier is saved and put back
        // to leave other views' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static LVE141M1MyLeaveDayItemView build(Context context, AttributeSet attrs) {
        LVE141M1MyLeaveDayItemView_ instance = new LVE141M1MyLeaveDayItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVE141M1MyLeaveDayItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE141M1MyLeaveDayItemView_ instance = new LVE141M1MyLeaveDayItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and initView would then fail when it sets text.
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mHoursApplied = ((TextView) hasViews.internalFindViewById(R.id.hours_applied));
    }

}
