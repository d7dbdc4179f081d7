/*
 * Generated subclass that inflates the album tile layout into itself and binds AlbumItemView's
 * view fields. build is the entry point for code that creates a tile directly. It constructs the
 * view, whose constructor registers the view-binding callback, and then forces onFinishInflate,
 * which inflates once and triggers onViewChanged.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumItemView_
    extends AlbumItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public AlbumItemView_(Context context) {
        super(context);
        init_();
    }

    public static AlbumItemView build(Context context) {
        AlbumItemView_ instance = new AlbumItemView_(context);
        // A view created in code is not inflated by anything else, so this call builds the
        // children and binds the fields.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflates the layout only on the first call.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.album_item_view, this);
            // Notifying right after inflation assigns the tile's view fields, so bind can be
            // called as soon as build returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered in this instance's notifier, and the previous global notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headPhoto = ((ImageView) hasViews.internalFindViewById(R.id.album_item_view_iv_headPhoto));
        albumLabel = ((TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_label));
        likeCnt = ((TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_likeCnt));
        commentCnt = ((TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_CmtCnt));
        photoCnt = ((TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_photoCnt));
        empty = hasViews.internalFindViewById(R.id.album_item_view_ll_empty);
        ckeckedPhoto = ((ImageView) hasViews.internalFindViewById(R.id.album_item_view_iv_checked));
    }

}
