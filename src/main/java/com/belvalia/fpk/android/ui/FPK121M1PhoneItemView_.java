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

/**
 * Inflates the same contact-list row layout as the general contact row and binds its eight child
 * views. The constructor registers this instance with its own notifier. onFinishInflate inflates
 * once and fires it, and onViewChanged then looks each child up by id. build runs onFinishInflate
 * straight after construction, so bindDataToUI can be called on the result right away.
 */
public final class FPK121M1PhoneItemView_
    extends FPK121M1PhoneItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FPK121M1PhoneItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * onFinishInflate is called by hand because a view created in code is not inflated from XML,
     * and its child fields would otherwise stay null.
     */
    public static FPK121M1PhoneItemView build(Context context) {
        FPK121M1PhoneItemView_ instance = new FPK121M1PhoneItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls just reach the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fpk_conatct_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in while registering and the previous one is
        // restored, so the listener belongs to this view only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type under an id throws ClassCastException at the
        // cast in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every id must be present in the inflated layout, or its field stays null and
        // bindDataToUI throws when it reaches it.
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
