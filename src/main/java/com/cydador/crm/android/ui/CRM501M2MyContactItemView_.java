/*
 * Inflates the contact list row layout into this view and assigns all nine child fields from it.
 * The single constructor registers the instance on its own OnViewChangedNotifier. onFinishInflate
 * inflates once and fires that notifier, which calls onViewChanged to look up each child by id.
 * build is how a row is made in code: it calls onFinishInflate itself, so bindDataToUI can follow
 * right away.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRM501M2MyContactItemView_ extends CRM501M2MyContactItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that a repeated call leaves the already inflated
     * children alone.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CRM501M2MyContactItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creating the row this way, not through the constructor alone, is what inflates the layout
     * and fills the fields.
     */
    public static CRM501M2MyContactItemView build(Context context) {
        CRM501M2MyContactItemView_ instance = new CRM501M2MyContactItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation must come before the notification, because onViewChanged looks up the children
        // by id.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.crm_my_contact_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this view's own notifier, then restores the previous global notifier so
        // other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields left null by a missing id would make bindDataToUI throw when it uses them. Only
        // phone and email are checked there.
        contactHeaderView = (RoundedImageView) hasViews.internalFindViewById(R.id.contact_header_view);
        contactName = (TextView) hasViews.internalFindViewById(R.id.contact_name);
        companyNameWithTitle = (TextView) hasViews.internalFindViewById(R.id.company_name_with_title);
        phone = (CgPhoneEmail) hasViews.internalFindViewById(R.id.phone);
        email = (CgPhoneEmail) hasViews.internalFindViewById(R.id.email);
        memberLayout = (LinearLayout) hasViews.internalFindViewById(R.id.member_layout);
        departLayout = (LinearLayout) hasViews.internalFindViewById(R.id.department_layout);
        phoneLayout = (LinearLayout) hasViews.internalFindViewById(R.id.phone_layout);
        emailLayout = (LinearLayout) hasViews.internalFindViewById(R.id.email_layout);
    }

}
