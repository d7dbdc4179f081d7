/*
 * Builds a list item view by inflating pal_list102m2_item_view into itself and then binding the
 * payTitle TextView to the pay_title child. The constructor registers the view with its own
 * notifier, and onFinishInflate inflates and fires that notifier, which calls onViewChanged. Use
 * build so both steps run in that order.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALList102M2ItemView_
        extends PALList102M2ItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass when onFinishInflate is called more than once, such as by build
     * and again by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PALList102M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static PALList102M2ItemView build(Context context) {
        PALList102M2ItemView_ instance = new PALList102M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pal_list102m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped only while registering and then restored, so this view is
        // registered on onViewChangedNotifier_ alone.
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
        payTitle = (TextView) hasViews.internalFindViewById(R.id.pay_title);
    }

}
