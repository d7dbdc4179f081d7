/*
 * Subclass of PhotoView that inflates the photo_view layout into itself and binds the child views
 * to the fields it inherits. The constructor registers the view with its own notifier and sets
 * uploadPhotoUtil. onFinishInflate inflates once and then fires the notifier, which calls
 * onViewChanged to look up each child by id. build creates the view and inflates it in one step.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoView_
    extends PhotoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflation so the layout is added only once, even if onFinishInflate runs both
     * from build and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoView_(Context context) {
        super(context);
        init_();
    }

    public static PhotoView build(Context context) {
        PhotoView_ instance = new PhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.photo_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier so the registration below goes to it, then restores the
        // previous one so other objects being built keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getInstance_ constructs a new helper on every call, so each view gets its own
        // UploadPhotoUtil.
        uploadPhotoUtil = UploadPhotoUtil_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.image_frame));
        iv_play = ((ImageView) hasViews.internalFindViewById(R.id.iv_play));
        photo = ((ImageView) hasViews.internalFindViewById(R.id.iv_image));
        selected = ((CheckBox) hasViews.internalFindViewById(R.id.cb_selected));
        // uploadTips and mask are bound as plain Views with no cast.
        uploadTips = hasViews.internalFindViewById(R.id.fl_uplaoding);
        mask = hasViews.internalFindViewById(R.id.mask);
    }

}
