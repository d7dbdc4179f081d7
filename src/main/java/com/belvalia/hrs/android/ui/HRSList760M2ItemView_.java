/*
 * Row view that inflates its own layout and binds jobTitleName from it. The constructor's init_
 * registers the view on its own notifier. build() then calls onFinishInflate, which inflates the
 * row layout into this view once and fires the notifier, so onViewChanged finds the name field. A
 * view made with the constructor alone has no children and a null jobTitleName.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList760M2ItemView_
    extends HRSList760M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called both by build() and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_list760m2_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public HRSList760M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRSList760M2ItemView build(Context context) {
        HRSList760M2ItemView_ instance = new HRSList760M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier current only to register on it, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, which the inflate in onFinishInflate adds.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        jobTitleName = ((TextView) hasViews.internalFindViewById(R.id.hrs_list760m2_field_jobtitlename));
    }

}
