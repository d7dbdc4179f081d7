/*
 * Subclass of HZScrollView that inflates the hs_scroll_options_view layout into itself and then
 * assigns the container and scrollView fields from the inflated children. The constructor ties
 * onViewChanged to this view's own notifier. onFinishInflate inflates once, fires that notifier
 * and only then calls the parent's onFinishInflate, so both fields are set before the parent's
 * code runs. build does all of this in one call.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HZScrollView_
    extends HZScrollView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HZScrollView_(Context context) {
        super(context);
        init_();
    }

    public static HZScrollView build(Context context) {
        HZScrollView_ instance = new HZScrollView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // A repeated onFinishInflate call skips inflation, so the children are never added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hs_scroll_options_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        // An id missing from the inflated layout makes findViewById return null, and the field
        // stays null.
        this.container = ((LinearLayout) hasViews.internalFindViewById(R.id.container));
        this.scrollView = ((HorizontalScrollView) hasViews.internalFindViewById(R.id.scroll_view));
    }

}
