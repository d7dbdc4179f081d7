/*
 * Provides the concrete HRS roster row, which inflates its layout and binds the view fields the
 * parent class reads. build creates the view and calls onFinishInflate. Inflation fires this
 * view's notifier, which calls onViewChanged to look up each child by id. The constructor's init_
 * step has already registered the listener and fetched userExtDao, so both are ready once build
 * returns.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730MRosterHRSItemView_ extends BDD730MRosterHRSItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD730MRosterHRSItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this rather than the bare constructor: without the onFinishInflate call, the view fields
     * stay null and update would fail.
     */
    public static BDD730MRosterHRSItemView build(Context context) {
        BDD730MRosterHRSItemView_ instance = new BDD730MRosterHRSItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen only once; later calls only reach the parent
        // implementation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_730m4_list_item_hrs, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's own notifier makes the registration below attach to it. The
        // previous notifier is restored afterwards, so other registrations are left as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvDisplayName = (TextView) hasViews.internalFindViewById(R.id.hrs_displayName);
        tvEmpId = (TextView) hasViews.internalFindViewById(R.id.hrs_emp_id);
        tvMail = (TextView) hasViews.internalFindViewById(R.id.hrs_email);
        hrs_separator1 = hasViews.internalFindViewById(R.id.hrs_separator1);
        tvCompanyTel = (TextView) hasViews.internalFindViewById(R.id.hrs_companyTel);
        hrs_separator2 = hasViews.internalFindViewById(R.id.hrs_separator2);
        tvMobileNumber = (TextView) hasViews.internalFindViewById(R.id.hrs_mobileNumber);
        hrs_separator3 = hasViews.internalFindViewById(R.id.hrs_separator3);
        tvPersonalNumber = (TextView) hasViews.internalFindViewById(R.id.hrs_homeTel);
        userPhoto = (RoundedImageView) hasViews.internalFindViewById(R.id.hrs_avatar);
        tvDepartment = (TextView) hasViews.internalFindViewById(R.id.hrs_departmentName);
    }
}
