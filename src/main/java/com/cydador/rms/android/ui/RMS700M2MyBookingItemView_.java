/*
 * Builds a list item view from rms_mybooking_list_item and binds tv_title, tv_time and
 * tv_roomname. The constructor registers this view as a listener on its own notifier. build then
 * calls onFinishInflate, which inflates the layout into this view once and fires the notifier, so
 * onViewChanged can look up the three TextViews. If only the constructor is called, the fields
 * stay unbound until onFinishInflate runs.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMS700M2MyBookingItemView_
    extends RMS700M2MyBookingItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a repeated call skips the inflation and the binding.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Private to this view, so firing it reaches only the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RMS700M2MyBookingItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because this instance is created in code rather than inflated
     * from XML.
     */
    public static RMS700M2MyBookingItemView build(Context context) {
        RMS700M2MyBookingItemView_ instance = new RMS700M2MyBookingItemView_(context);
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
            // The layout's children are attached under this view as their root.
            inflate(getContext(), R.layout.rms_mybooking_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Making this view's notifier current for the registration attaches the listener to it,
        // and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; an id that is not there gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to TextView, so an id bound to another widget type throws
        // ClassCastException, and a missing id leaves the field null.
        this.tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        this.tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        this.tv_roomname = ((TextView) hasViews.internalFindViewById(R.id.tv_roomname));
    }

}
