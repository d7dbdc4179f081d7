/*
 * Builds an employee row view with a name and a photo. build creates the view and calls
 * onFinishInflate, whose first run inflates the row layout and then notifies this view's notifier.
 * That notification makes onViewChanged look up the TextView and ImageView and store them in the
 * inherited fields.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS750M6EmployeesItemView_
    extends HRS750M6EmployeesItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set to true before inflating, so a later onFinishInflate call skips inflation and only
     * reaches the parent hook.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS750M6EmployeesItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The declared return type is the parent class, but the returned object is this subclass with
     * its fields already bound.
     */
    public static HRS750M6EmployeesItemView build(Context context) {
        HRS750M6EmployeesItemView_ instance = new HRS750M6EmployeesItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs750m6_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Both lookups go through internalFindViewById on this view; an id that is absent from the
     * inflated layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        employeesName = ((TextView) hasViews.internalFindViewById(R.id.employees_name));
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.user_photo));
    }

}
