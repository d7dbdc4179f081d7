/*
 * Extends PhotoItemView to inflate sft_photo_item_view into itself and fill its userPhoto and
 * shapeView fields. The constructor registers the view on its own notifier; onFinishInflate later
 * inflates the layout and fires that notifier, which calls back onViewChanged to look up the views
 * by id.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoItemView_
    extends PhotoItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Factory for views made in code: it calls onFinishInflate itself, because the framework calls
     * that method only for views inflated from a layout.
     */
    public static PhotoItemView build(Context context) {
        PhotoItemView_ instance = new PhotoItemView_(context);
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
            inflate(getContext(), R.layout.sft_photo_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped in only long enough to register this view, then
        // restored so other registrations are unaffected.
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
        // A missing id leaves the field null, and a view of another class makes this cast throw
        // ClassCastException.
        this.userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.userPhoto));
        this.shapeView = hasViews.internalFindViewById(R.id.shapeView);
    }

}
