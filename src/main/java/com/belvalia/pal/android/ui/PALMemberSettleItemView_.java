/*
 * Builds a settlement item view by inflating pal_member_settle_item_view into itself and binding
 * the itemName and amount fields that initUI fills. The constructor registers the view with its
 * own notifier. onFinishInflate then inflates the layout once and fires that notifier, whose call
 * to onViewChanged looks up both TextViews. Create instances with build so the fields are set
 * before initUI is called.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALMemberSettleItemView_
        extends PALMemberSettleItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PALMemberSettleItemView_(Context context) {
        super(context);
        init_();
    }

    public static PALMemberSettleItemView build(Context context) {
        PALMemberSettleItemView_ instance = new PALMemberSettleItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pal_member_settle_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the static notifier only for the registration, then restoring it, ties this
        // view to onViewChangedNotifier_ without affecting other notifiers.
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
        // Until this runs, both fields are null and initUI cannot set text.
        itemName = (TextView) hasViews.internalFindViewById(R.id.item_name);
        amount = (TextView) hasViews.internalFindViewById(R.id.amount);
    }

}
