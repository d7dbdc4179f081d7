/*
 * Extends the reservation list item view so that it inflates its own layout and binds its four
 * TextView fields. The constructor registers this object as a listener on its private notifier.
 * onFinishInflate then inflates the layout into this view and fires that notifier, which calls
 * onViewChanged to look the views up by id. Items made in code should come from build, because
 * nothing else calls onFinishInflate for them.
 */
package com.cydador.crm.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgBaseFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRM503M2MyReservationItemView_
    extends CRM503M2MyReservationItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CRM503M2MyReservationItemView_(Activity context, CgBaseFragment fragment) {
        super(context, fragment);
        // Only registers the listener; the tv_ fields stay null until onFinishInflate has run.
        init_();
    }

    public static CRM503M2MyReservationItemView build(Activity context, CgBaseFragment fragment) {
        CRM503M2MyReservationItemView_ instance = new CRM503M2MyReservationItemView_(context, fragment);
        // Calling onFinishInflate directly is what inflates the layout and fills the tv_ fields
        // for a view created in code.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The alreadyInflated_ hack is needed because of an Android bug which leads to infinite calls
     * of onFinishInflate() when inflating a layout with a parent and using the <merge /> tag.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.crm_my_reservation_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including those where inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is made
        // current for the one call and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this view here. A missing id leaves the field null, and a view of another
        // type throws ClassCastException.
        this.tv_type = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        this.tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        this.tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        this.tv_date = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
    }

}
