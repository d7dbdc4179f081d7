/*
 * Subclass that inflates the hrs_deputy_list_item layout into HRSDeputyItemView and assigns its
 * view fields. The constructor registers this view as a listener on its own OnViewChangedNotifier.
 * build then calls onFinishInflate, which inflates the layout once and fires the notifier. The
 * notifier in turn calls onViewChanged, which looks up each child by id. Create rows with build: a
 * bare constructor call leaves the fields null until onFinishInflate runs.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSDeputyItemView_
    extends HRSDeputyItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate is called again after
     * build has already called it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRSDeputyItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRSDeputyItemView build(Context context) {
        HRSDeputyItemView_ instance = new HRSDeputyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, so the findViewById calls in
            // onViewChanged search them.
            inflate(getContext(), R.layout.hrs_deputy_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that the static register call attaches the listener to
        // it. The previous notifier is then restored, so registrations made elsewhere go to their
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails at the assignment site, not
        // here.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an id that is not in the inflated layout, and that field then
        // stays null.
        userName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        department = ((TextView) hasViews.internalFindViewById(R.id.department));
        firstDeputy = ((TextView) hasViews.internalFindViewById(R.id.first_deputy));
        secondDeputy = ((TextView) hasViews.internalFindViewById(R.id.second_deputy));
        phoneIcon = ((ImageView) hasViews.internalFindViewById(R.id.phone_icon));
        secondDeputyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_second_deputy));
    }

}
