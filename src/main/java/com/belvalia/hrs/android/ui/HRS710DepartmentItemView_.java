/*
 * Builds a department list row view. build constructs the view and calls onFinishInflate, which
 * inflates the row layout once and then notifies this view's notifier, so onViewChanged binds the
 * two TextView fields. The constructor registers the view with that notifier through init_, so the
 * link exists before any inflation.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS710DepartmentItemView_
    extends HRS710DepartmentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout again if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS710DepartmentItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRS710DepartmentItemView build(Context context) {
        HRS710DepartmentItemView_ instance = new HRS710DepartmentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_710_department_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register this as its listener, then
        // restores the previous one so registrations made elsewhere are untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        depName = ((TextView) hasViews.internalFindViewById(R.id.tv_dep_name));
        empNum = ((TextView) hasViews.internalFindViewById(R.id.tv_emp_num));
    }

}
