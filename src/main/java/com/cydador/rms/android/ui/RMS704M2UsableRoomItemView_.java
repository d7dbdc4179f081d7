/*
 * Builds a usable-room list item from rms_usableroom_list_item and binds two TextViews and an
 * ImageView. The constructor registers this view as a listener on its own notifier. build then
 * calls onFinishInflate, which inflates the layout into this view once and notifies, so
 * onViewChanged can assign tv_roomname, tv_time and img_detail. The fields stay null until
 * onFinishInflate has run.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMS704M2UsableRoomItemView_
    extends RMS704M2UsableRoomItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflation so repeated calls skip inflating and binding.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Reaches only the listener registered in init_, which is this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RMS704M2UsableRoomItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate because code-built instances are not inflated from XML.
     */
    public static RMS704M2UsableRoomItemView build(Context context) {
        RMS704M2UsableRoomItemView_ instance = new RMS704M2UsableRoomItemView_(context);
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
            // The layout's children are added under this view.
            inflate(getContext(), R.layout.rms_usableroom_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass always runs, even when the guard skipped inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The temporary swap ties the registration to this view's notifier, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree; an unknown id gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts must match the layout's widget types or a ClassCastException is thrown; a
        // missing id leaves its field null.
        this.tv_roomname = ((TextView) hasViews.internalFindViewById(R.id.tv_roomname));
        this.tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        this.img_detail = ((ImageView) hasViews.internalFindViewById(R.id.img_detail));
    }

}
