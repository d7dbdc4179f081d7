/*
 * Subclass of PostImageView that inflates R.layout.post_image_view into itself and binds the view
 * fields once inflation finishes. build creates an instance and calls onFinishInflate itself,
 * since a view made in code is not inflated from XML. init_ registers this view with its own
 * notifier, and notifyViewChanged then calls onViewChanged, which looks up each child by id.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostImageView_ extends PostImageView
    implements HasViews, OnViewChangedListener {

    /**
     * Prevents inflating twice when onFinishInflate runs both from build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostImageView_(Context context) {
        super(context);
        init_();
    }

    public static PostImageView build(Context context) {
        PostImageView_ instance = new PostImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.post_image_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The own notifier is swapped in only for registration and the previous one is restored,
        // so other views being built are not affected.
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
        // Fields are assigned only here, after inflation, so before onFinishInflate every view
        // field is null.
        image = (ImageView) hasViews.internalFindViewById(R.id.iv_svcPhoto);
        iv_play = (ImageView) hasViews.internalFindViewById(R.id.iv_play);
        frame = (FrameLayout) hasViews.internalFindViewById(R.id.fl_photo_area);
        mask = (View) hasViews.internalFindViewById(R.id.mask);
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        imageFrame = (FrameLayout) hasViews.internalFindViewById(R.id.image_frame);
    }

}
