/*
 * Extends LVE101M2LeaveItemView by inflating lve_my_lve_item into itself and filling its four
 * TextView fields, so that initView has views to write into. The constructors register this view
 * on a per-instance notifier, onFinishInflate inflates and fires it, and onViewChanged then finds
 * each TextView by id. The static build overloads pair construction with onFinishInflate for views
 * created in code.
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

public final class LVE101M2LeaveItemView_ extends LVE101M2LeaveItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE101M2LeaveItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE101M2LeaveItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE101M2LeaveItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE101M2LeaveItemView build(Context context) {
        LVE101M2LeaveItemView_ instance = new LVE101M2LeaveItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view, which is why
            // findViewById on this view can find them afterwards.
            inflate(getContext(), R.layout.lve_my_lve_item, this);
            // Fires onViewChanged on the listener that init_ registered; it must run after
            // inflate, or every lookup would return null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong target type only fails with ClassCastException where the
        // caller casts or uses the result.
        return (T) findViewById(id);
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE101M2LeaveItemView build(Context context, AttributeSet attrs) {
        LVE101M2LeaveItemView_ instance = new LVE101M2LeaveItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE101M2LeaveItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE101M2LeaveItemView_ instance = new LVE101M2LeaveItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, findViewById returns null and the matching initView
        // step later throws NullPointerException on setText.
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mLveDuration = ((TextView) hasViews.internalFindViewById(R.id.lve_duration));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mLveStatus = ((TextView) hasViews.internalFindViewById(R.id.lve_status));
    }

}
