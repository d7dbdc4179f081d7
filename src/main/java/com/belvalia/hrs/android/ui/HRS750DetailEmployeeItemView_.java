/*
 * Inflates the employee row layout into HRS750DetailEmployeeItemView and fills its seven view
 * fields, including the two CgPhoneEmail widgets. The constructor registers the row on its own
 * notifier. onFinishInflate inflates at most once and notifies, and onViewChanged then resolves
 * every field by id. Rows made through build are inflated before they are returned, which
 * bindDataToUI requires since it calls phone and email first.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS750DetailEmployeeItemView_
        extends HRS750DetailEmployeeItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps repeated onFinishInflate calls from attaching a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS750DetailEmployeeItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRS750DetailEmployeeItemView build(Context context) {
        HRS750DetailEmployeeItemView_ instance = new HRS750DetailEmployeeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_750_employee_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only for the registration call and then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.colleague_list_item_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        phone = ((CgPhoneEmail) hasViews.internalFindViewById(R.id.phone));
        email = ((CgPhoneEmail) hasViews.internalFindViewById(R.id.email));
        emailIcon = ((ImageView) hasViews.internalFindViewById(R.id.email_icon));
        phoneIcon = ((ImageView) hasViews.internalFindViewById(R.id.phone_icon));
        // bottomLine stays a plain View because only its visibility is changed.
        bottomLine = hasViews.internalFindViewById(R.id.bottom_line);
    }

}
