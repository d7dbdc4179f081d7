package com.belvalia.codegen.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.codegen.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use build() rather than the base class; only this subclass inflates the attachment layout and
 * binds its four children.
 */
public final class AttachThingItemView_
    extends AttachThingItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AttachThingItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view created in code is never inflated by the
     * framework.
     */
    public static AttachThingItemView build(Context context) {
        AttachThingItemView_ instance = new AttachThingItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notification must come after inflation, since onViewChanged looks up the children
            // that inflate has just added.
            inflate(getContext(), R.layout.attach_thing_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers with this view's own notifier, then restores the previous one for any
        // enclosing view.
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
        container = ((FrameLayout) hasViews.internalFindViewById(R.id.container));
        image = ((ImageView) hasViews.internalFindViewById(R.id.image));
        clear = ((ImageView) hasViews.internalFindViewById(R.id.clear));
        loading = hasViews.internalFindViewById(R.id.loading);
    }

}
