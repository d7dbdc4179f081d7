/*
 * Builds a room list row that fills its own fields. The constructor registers the view as a
 * listener on its private notifier. The first onFinishInflate inflates the row layout into the
 * view and fires that notifier, and onViewChanged then binds the name, capacity and status labels
 * and the book button into inherited fields. Those fields stay null until inflation has run, so
 * code reading them must wait for it.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMS705M2RoomItemView_
    extends RMS705M2RoomItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RMS705M2RoomItemView_(Context context) {
        super(context);
        init_();
    }

    public static RMS705M2RoomItemView build(Context context) {
        RMS705M2RoomItemView_ instance = new RMS705M2RoomItemView_(context);
        // A view created in code rather than from XML never gets onFinishInflate from the
        // framework, so it is called here by hand; without it the layout is never inflated and the
        // bound fields stay null.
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
            inflate(getContext(), R.layout.rms_room_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only long enough to register the listener on it, then
        // restores whatever notifier was current before.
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
        // Each lookup goes through the holder's internalFindViewById; an id absent from the layout
        // leaves its field null.
        this.tv_roomname = ((TextView) hasViews.internalFindViewById(R.id.tv_roomname));
        this.tv_roomcapacity = ((TextView) hasViews.internalFindViewById(R.id.tv_roomcapacity));
        this.tv_roomstatus = ((TextView) hasViews.internalFindViewById(R.id.tv_roomstatus));
        this.btn_book = ((Button) hasViews.internalFindViewById(R.id.btn_book));
    }

}
