/*
 * Wires a search bar's child views and click handlers once the view has been inflated from XML.
 * The constructor registers the view with its own notifier. onFinishInflate fires that notifier
 * once, which calls onViewChanged to look the children up with findViewById, store them in the
 * parent's fields and send taps to onSearchClick and onCancelClick. No layout is inflated here, so
 * the children must already be present when inflation finishes.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds the search bar's child views into the parent's fields once
 * inflation finishes: a tap on the search area asks for the query page, the clear button drops the
 * filter.
 */
public final class AdvanceSearchControlView_ extends AdvanceSearchControlView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdvanceSearchControlView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swapping the notifier makes the registration land on this view's own notifier; the
        // previous one is then restored for any other view being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the binding, so the parent's onFinishInflate already finds the fields set.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
        cancelButton = hasViews.internalFindViewById(R.id.cancel_button);
        divider = hasViews.internalFindViewById(R.id.divider);
        ll_search = (LinearLayout) hasViews.internalFindViewById(R.id.ll_search);
        img_calendar = (ImageView) hasViews.internalFindViewById(R.id.img_calendar);
        // A missing id leaves the field null, and no listener is attached to it.
        if (ll_search != null) {
            ll_search.setOnClickListener(view -> AdvanceSearchControlView_.this.onSearchClick());
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> AdvanceSearchControlView_.this.onCancelClick());
        }
    }
}
