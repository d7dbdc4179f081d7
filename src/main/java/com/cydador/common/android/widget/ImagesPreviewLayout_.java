/*
 * Performs the wiring that ImagesPreviewLayout's annotations declare. Each constructor injects
 * DisplayUtil and registers this view with its own notifier. The first onFinishInflate inflates
 * image_preview_layout into the view and fires the notifier. onViewChanged then binds the
 * container and calls afterViews. The static build methods construct an instance and run
 * onFinishInflate at once, for creating the view from code.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImagesPreviewLayout_
    extends ImagesPreviewLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImagesPreviewLayout_(Context context) {
        super(context);
        init_();
    }

    public ImagesPreviewLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImagesPreviewLayout_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ImagesPreviewLayout build(Context context) {
        ImagesPreviewLayout_ instance_ = new ImagesPreviewLayout_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, so container can be found.
            inflate(getContext(), R.layout.image_preview_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected at construction, so displayUtil is set before afterViews uses it to size the
        // thumbnails.
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ImagesPreviewLayout build(Context context, AttributeSet attrs) {
        ImagesPreviewLayout_ instance_ = new ImagesPreviewLayout_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ImagesPreviewLayout build(Context context, AttributeSet attrs, int defStyleAttr) {
        ImagesPreviewLayout_ instance_ = new ImagesPreviewLayout_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Returns null if the layout lacks this id, and then addImages would fail.
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.container));
        // Runs only after container is bound, which ensures params exist before any addImages call
        // made after inflation.
        afterViews();
    }

}
