/*
 * Inflates the colleague row layout into HRS720M1ColleaguesItemView and fills its view fields. The
 * constructor registers this row as a listener on its own OnViewChangedNotifier. onFinishInflate
 * inflates the layout once and notifies, which runs onViewChanged to look up each view by id.
 * build runs onFinishInflate at once, so rows made through it have their fields set before
 * bindDataToUI.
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

public final class HRS720M1ColleaguesItemView_
        extends HRS720M1ColleaguesItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a second call, from build and the framework both, does
     * not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS720M1ColleaguesItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRS720M1ColleaguesItemView build(Context context) {
        HRS720M1ColleaguesItemView_ instance = new HRS720M1ColleaguesItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_730m4_list_item_hrs, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is the static current one only while registering, so the
        // listener attaches to it; the previous one is then restored for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.hrs_avatar));
        userName = ((TextView) hasViews.internalFindViewById(R.id.hrs_displayName));
        department = ((TextView) hasViews.internalFindViewById(R.id.hrs_departmentName));
        companyTel = ((TextView) hasViews.internalFindViewById(R.id.hrs_companyTel));
        separator1 = hasViews.internalFindViewById(R.id.hrs_separator1);
        separator2 = hasViews.internalFindViewById(R.id.hrs_separator2);
        mobileNumber = ((TextView) hasViews.internalFindViewById(R.id.hrs_mobileNumber));
        separator3 = hasViews.internalFindViewById(R.id.hrs_separator3);
        homeTel = ((TextView) hasViews.internalFindViewById(R.id.hrs_homeTel));
        email = ((TextView) hasViews.internalFindViewById(R.id.hrs_email));
    }

}
