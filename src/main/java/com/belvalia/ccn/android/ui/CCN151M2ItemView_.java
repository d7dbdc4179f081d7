/*
 * Builds a CCN151M2ItemView by inflating ccn_151m2_item_view into itself and binding its six
 * widget fields. Call build rather than the constructor alone. The constructor only registers this
 * view as a listener, and the fields stay null until onFinishInflate inflates the layout and the
 * notifier calls onViewChanged. After build returns, bindDataToUI can safely be called on the
 * result.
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

public final class CCN151M2ItemView_
    extends CCN151M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated and the fields are bound only once, even if
     * onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN151M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static CCN151M2ItemView build(Context context) {
        CCN151M2ItemView_ instance = new CCN151M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_151m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. This view's notifier is set as
        // current only while registering, and then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast whose target type comes from the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup needs the id to exist in the inflated layout. A missing id leaves the field
        // null, and bindDataToUI would then fail on it.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.ccn_list_item_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.ccn_user_name));
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.ccn_department_name));
        punchDay = ((TextView) hasViews.internalFindViewById(R.id.ccn_punch_day));
        punchType = ((TextView) hasViews.internalFindViewById(R.id.ccn_type));
        punchTimeState = ((TextView) hasViews.internalFindViewById(R.id.ccn_punch_time_state));
    }

}
