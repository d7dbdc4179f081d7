/*
 * Wraps UrlPreviewItemView so that it holds its inflated layout and bound fields. The constructor
 * registers this object with a private notifier and gets the DisplayUtil instance. onFinishInflate
 * inflates url_preview_item_view once and fires the notifier, whose onViewChanged call binds the
 * photo, title, URL, description, clear button and card views. build does the same for a view made
 * in code; with only the one-argument constructor, this class can't be inflated from XML
 * attributes.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrlPreviewItemView_
    extends UrlPreviewItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated calls to onFinishInflate skip inflation and binding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UrlPreviewItemView_(Context context) {
        super(context);
        init_();
    }

    public static UrlPreviewItemView build(Context context) {
        UrlPreviewItemView_ instance = new UrlPreviewItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.url_preview_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registering while its own notifier is current, then restoring the previous one, keeps
        // other views' listeners separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mUrlPhotoView = ((ImageView) hasViews.internalFindViewById(R.id.url_photo));
        mTitleView = ((TextView) hasViews.internalFindViewById(R.id.title));
        mUrl = ((TextView) hasViews.internalFindViewById(R.id.url));
        mDesc = ((TextView) hasViews.internalFindViewById(R.id.desc));
        mClearView = hasViews.internalFindViewById(R.id.iv_clearUrl);
        mUrlItem = hasViews.internalFindViewById(R.id.url_item);
    }

}
