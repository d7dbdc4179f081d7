/*
 * Builds a meeting-room list item from rms_meetingroom_list_item and binds three TextViews, an
 * ImageView and a Button. The constructor registers this view as a listener on its own notifier.
 * build then calls onFinishInflate, which inflates the layout into this view once and notifies, so
 * onViewChanged can fill the five fields. Using the constructor alone leaves the fields null until
 * onFinishInflate runs.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMS702M2MeetingRoomItemView_
    extends RMS702M2MeetingRoomItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped before inflating so a later call neither inflates nor rebinds again.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Only the listener registered in init_, which is this view, receives its notification.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RMS702M2MeetingRoomItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because no XML inflation of this instance triggers it.
     */
    public static RMS702M2MeetingRoomItemView build(Context context) {
        RMS702M2MeetingRoomItemView_ instance = new RMS702M2MeetingRoomItemView_(context);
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
            // Attaches the layout's children under this view.
            inflate(getContext(), R.layout.rms_meetingroom_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass method runs on every call, whether or not inflation happened.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration land on it; the previous
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only within this view's subtree and returns null for an id that is not there.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown; a
        // missing id leaves its field null, and btn_book is bound the same way.
        this.tv_roomname = ((TextView) hasViews.internalFindViewById(R.id.tv_roomname));
        this.tv_peoplecount = ((TextView) hasViews.internalFindViewById(R.id.tv_peoplecount));
        this.tv_roomstatus = ((TextView) hasViews.internalFindViewById(R.id.tv_roomstatus));
        this.img_status = ((ImageView) hasViews.internalFindViewById(R.id.img_status));
        this.btn_book = ((Button) hasViews.internalFindViewById(R.id.btn_book));
    }

}
