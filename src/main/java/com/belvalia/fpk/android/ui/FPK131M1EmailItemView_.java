/*
 * Inflates the contact list item layout into this view a single time and then fills the photo,
 * name, company, info icon, contact info and address fields inherited from FPK131M1EmailItemView.
 * build creates an instance and calls onFinishInflate itself. The constructor registers this
 * object with its own notifier, so the notifyViewChanged call after inflation runs onViewChanged,
 * which finds each child by id through internalFindViewById.
 */
package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FPK131M1EmailItemView_ extends FPK131M1EmailItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FPK131M1EmailItemView_(Context context) {
        super(context);
        init_();
    }

    public static FPK131M1EmailItemView build(Context context) {
        FPK131M1EmailItemView_ instance = new FPK131M1EmailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag lets inflation happen once, so a second onFinishInflate call neither adds the
        // layout twice nor rebinds the fields; super still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fpk_conatct_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so later registrations elsewhere are not redirected here.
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
        // A missing id yields null from findViewById, and a view of another type at one of these
        // ids throws ClassCastException at its cast.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.contact_list_item_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.contact_list_item_name));
        companyLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.company_layout));
        userCompany = ((TextView) hasViews.internalFindViewById(R.id.contact_list_item_company));
        infoIcon = ((ImageView) hasViews.internalFindViewById(R.id.info_icon));
        userContactInfo = ((CgPhoneEmail) hasViews.internalFindViewById(R.id.contact_list_item_info));
        addressLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.address_layout));
        userAddress = ((TextView) hasViews.internalFindViewById(R.id.contact_list_item_address));
    }

}
