/*
 * Builds a CCN152M2ItemView by inflating a layout into itself and binding its eight widget fields
 * by id. The build method constructs the view, and the constructor registers it with its own
 * notifier. It then calls onFinishInflate, which inflates the layout once and triggers
 * onViewChanged. The fields are null until this completes, so use build before calling
 * bindDataToUI.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN152M2ItemView_
    extends CCN152M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * A once-only guard, so repeated onFinishInflate calls never inflate the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN152M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static CCN152M2ItemView build(Context context) {
        CCN152M2ItemView_ instance = new CCN152M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The inflated layout must contain every id looked up in onViewChanged, including
            // log_time, orig_time_state and req_punch_hhmm.
            inflate(getContext(), R.layout.ccn_153m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration and then restores the previous
        // one, so only this instance is affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A mismatch shows up as a ClassCastException at the assignment in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and bindDataToUI would throw when it uses that
        // field.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.ccn_list_item_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.ccn_user_name));
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.ccn_department_name));
        logTime = ((TextView) hasViews.internalFindViewById(R.id.log_time));
        punchDay = ((TextView) hasViews.internalFindViewById(R.id.ccn_punch_day));
        punchType = ((TextView) hasViews.internalFindViewById(R.id.ccn_type));
        origTimeState = ((TextView) hasViews.internalFindViewById(R.id.orig_time_state));
        reqPunchHhmm = ((TextView) hasViews.internalFindViewById(R.id.req_punch_hhmm));
    }

}
