/*
 * Builds one row view from the fck105m11_item_view layout. The constructor registers the view on
 * its own notifier; build() calls onFinishInflate, which inflates the layout into the view once
 * and fires the notifier, so onViewChanged binds the time, spend type, type and money TextViews.
 * The fields are not set until that inflation step.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCK105M11ItemView_
    extends FCK105M11ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set the first time onFinishInflate runs, so inflation and binding of the four fields happen
     * only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FCK105M11ItemView_(Context context) {
        super(context);
        init_();
    }

    public static FCK105M11ItemView build(Context context) {
        FCK105M11ItemView_ instance = new FCK105M11ItemView_(context);
        // A view made in code is not given onFinishInflate by an inflater, so build() calls it to
        // inflate and bind before returning.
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
            // Inflated with this view as parent, so the layout's views become children that
            // findViewById can reach.
            inflate(getContext(), R.layout.fck105m11_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Forwarded on every call, including repeats, so the base class sees each one.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only while registering the view as its listener, then
        // restores the earlier notifier.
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
        // Each lookup gives null for an id missing from the layout, and a view that is not a
        // TextView fails the cast.
        this.mTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        this.mSpendType = ((TextView) hasViews.internalFindViewById(R.id.tv_spendType));
        this.mType = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        this.mMoney = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
    }

}
