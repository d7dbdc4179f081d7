/*
 * Builds a department row view showing a name and a user count. build creates the instance and
 * calls onFinishInflate, which on its first call inflates the row layout and notifies this view's
 * own notifier. That notifier then calls onViewChanged to look up both TextViews and store them.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS750M1DepartmentItemView_
    extends HRS750M1DepartmentItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS750M1DepartmentItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRS750M1DepartmentItemView build(Context context) {
        HRS750M1DepartmentItemView_ instance = new HRS750M1DepartmentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_department_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent hook runs after binding, so mDepartName and mDepartUserNum are already set
        // when any parent override executes.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through a static current notifier, so this view's notifier is swapped
        // in for the call and the previous one restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        mDepartName = ((TextView) hasViews.internalFindViewById(R.id.department_name));
        mDepartUserNum = ((TextView) hasViews.internalFindViewById(R.id.department_user_num));
    }

}
