/*
 * Row view for the invite list: builds an InviteFriendItemView, inflates invite_friend_item into
 * it and binds mAppNameView. The constructor registers the view on its own notifier. build then
 * calls onFinishInflate by hand, which inflates the layout once and notifies, so onViewChanged
 * binds the name view before the caller receives the instance.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the row layout into InviteFriendItemView and binds its name view.
 */
public final class InviteFriendItemView_
    extends InviteFriendItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflation so that a second onFinishInflate call does not add the row layout's
     * children again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InviteFriendItemView_(Context context) {
        super(context);
        init_();
    }

    public static InviteFriendItemView build(Context context) {
        InviteFriendItemView_ instance = new InviteFriendItemView_(context);
        // Called by hand because a view created in code is never given onFinishInflate by an
        // inflater.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the row layout with this view as the parent, so the name view becomes
            // findable through this view.
            inflate(getContext(), R.layout.invite_friend_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while onViewChangedNotifier_ is current, so only this view's own
        // notifier calls it back.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppNameView = ((TextView) hasViews.internalFindViewById(R.id.invite_app_name));
    }

}
