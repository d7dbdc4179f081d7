/*
 * Builds a department row view showing a department and an admin name. The constructor registers
 * the view with its own notifier, and build calls onFinishInflate to inflate the layout once. The
 * notification that follows makes onViewChanged store both TextViews before the parent's
 * onFinishInflate runs.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS750M7DepartmentItemView_
    extends HRS750M7DepartmentItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS750M7DepartmentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Using the constructor alone leaves the layout uninflated and both fields unset until
     * onFinishInflate is called.
     */
    public static HRS750M7DepartmentItemView build(Context context) {
        HRS750M7DepartmentItemView_ instance = new HRS750M7DepartmentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_750m7_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a view of a type other than the one the caller expects fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        department = ((TextView) hasViews.internalFindViewById(R.id.department));
        admin = ((TextView) hasViews.internalFindViewById(R.id.admin_name));
    }

}
