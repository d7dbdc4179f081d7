/*
 * Extends LVE111M1OverViewitem by inflating lve_111_overview_withhr_item into itself and assigning
 * its five TextView fields from that layout. A per-instance notifier links inflation to binding:
 * init_ registers this view on it, onFinishInflate inflates and notifies, and onViewChanged looks
 * up each view. The build overloads call onFinishInflate right after construction, because no
 * inflater will do it for a view made in code.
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

public final class LVE111M1OverViewitem_ extends LVE111M1OverViewitem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflate-and-notify step, so repeated onFinishInflate calls add no second copy of
     * the layout's children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE111M1OverViewitem_(Context context) {
        super(context);
        init_();
    }

    public LVE111M1OverViewitem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE111M1OverViewitem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE111M1OverViewitem build(Context context) {
        LVE111M1OverViewitem_ instance = new LVE111M1OverViewitem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lve_111_overview_withhr_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped out only while this view registers, so
        // registration lands on this instance's notifier and the caller's notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE111M1OverViewitem build(Context context, AttributeSet attrs) {
        LVE111M1OverViewitem_ instance = new LVE111M1OverViewitem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience builder to create the view given the init params.
     */
    public static LVE111M1OverViewitem build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE111M1OverViewitem_ instance = new LVE111M1OverViewitem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding order does not matter, as each line fills a separate field; the casts assume
        // each id names a TextView in the layout, otherwise ClassCastException is thrown here.
        mLveType = ((TextView) hasViews.internalFindViewById(R.id.lve_type));
        mDaysApplied = ((TextView) hasViews.internalFindViewById(R.id.days_applied));
        mLveName = ((TextView) hasViews.internalFindViewById(R.id.lve_name));
        mLveDuration = ((TextView) hasViews.internalFindViewById(R.id.lve_duration));
        mLveStatus = ((TextView) hasViews.internalFindViewById(R.id.lve_status));
    }

}
