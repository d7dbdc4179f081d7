/*
 * Subclass of AlbumSelectedView that inflates album_selected_view into itself and assigns the four
 * view fields from that layout. build creates the view and calls onFinishInflate, which inflates
 * once and fires the notifier. onViewChanged then looks up the children by id, so bind can be used
 * only after that has happened.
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

public final class AlbumSelectedView_
    extends AlbumSelectedView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated into this LinearLayout once; a second inflation would add
     * another copy of its children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlbumSelectedView_(Context context) {
        super(context);
        init_();
    }

    public static AlbumSelectedView build(Context context) {
        AlbumSelectedView_ instance = new AlbumSelectedView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.album_selected_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so the registration targets it, then
        // restores the previous one.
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
        headPhoto = (ImageView) hasViews.internalFindViewById(R.id.iv_headPhoto);
        albumName = (TextView) hasViews.internalFindViewById(R.id.tv_albumName);
        photoCnt = (TextView) hasViews.internalFindViewById(R.id.tv_photoCnt);
        ckeckedPhoto = hasViews.internalFindViewById(R.id.iv_checked);
    }

}
