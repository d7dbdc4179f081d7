/*
 * Builds AttachImageView from attach_photo_item_view and binds its four child views. Construction
 * registers this instance with a notifier, and onFinishInflate inflates once and fires it, which
 * runs onViewChanged to fill the fields.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttachImageView_
    extends AttachImageView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AttachImageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because the framework does not inflate a view made in code.
     */
    public static AttachImageView build(Context context) {
        AttachImageView_ instance = new AttachImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes a second call skip inflation and only forward to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.attach_photo_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in only for the registration, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs, the fields are null and the setters in AttachImageView cannot be used.
        clear = hasViews.internalFindViewById(R.id.iv_clearPhoto);
        image = hasViews.internalFindViewById(R.id.uploadPhoto);
        iv_play = hasViews.internalFindViewById(R.id.iv_play);
        frame = hasViews.internalFindViewById(R.id.fl_photo_area);
    }

}
