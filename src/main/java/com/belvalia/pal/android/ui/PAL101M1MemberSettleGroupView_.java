/*
 * Subclass of the group view that inflates pal_member_settle_group_view into itself and binds
 * titleName and settleItems from it. The constructor registers the instance with its own
 * OnViewChangedNotifier; inflation fires that notifier, which calls onViewChanged to do the
 * lookups, so initView only works after onFinishInflate, as build() ensures.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PAL101M1MemberSettleGroupView_
    extends PAL101M1MemberSettleGroupView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    public PAL101M1MemberSettleGroupView_(Context context) {
        super(context);
        init_();
    }

    public static PAL101M1MemberSettleGroupView build(Context context) {
        PAL101M1MemberSettleGroupView_ instance = new PAL101M1MemberSettleGroupView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen at most once, even though build() calls onFinishInflate
        // itself and the framework may call it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pal_member_settle_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier just for the registration makes the listener land
        // on onViewChangedNotifier_; the previous global notifier is then restored.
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
        titleName = ((TextView) hasViews.internalFindViewById(R.id.title_name));
        settleItems = ((LinearLayout) hasViews.internalFindViewById(R.id.member_settle_items));
    }

}
