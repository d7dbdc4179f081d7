/*
 * A row view that inflates its own children. The constructor registers the view with its private
 * notifier, and onFinishInflate inflates invite_friend_item into the view once, then fires the
 * notifier so that onViewChanged binds mAppNameView. build() calls onFinishInflate itself, because
 * a view created in code gets no such call from layout inflation.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the row layout into BDD757M7InviteFriendItemView and binds its name view.
 */
public final class BDD757M7InviteFriendItemView_
    extends BDD757M7InviteFriendItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate call from adding the row's children again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD757M7InviteFriendItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD757M7InviteFriendItemView build(Context context) {
        BDD757M7InviteFriendItemView_ instance = new BDD757M7InviteFriendItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.invite_friend_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapped only around the registration, so the listener lands on this view's notifier and
        // the previous notifier is current again afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy, which is empty until onFinishInflate has inflated
        // the children.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppNameView = ((TextView) hasViews.internalFindViewById(R.id.invite_app_name));
    }

}
