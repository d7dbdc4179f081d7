/*
 * Builds the booking record row in code and wires its view fields. The constructor registers this
 * view with its own OnViewChangedNotifier. build then calls onFinishInflate, which inflates
 * rms_bookingrecords_list_item once and fires the notifier, so onViewChanged can fill the TextView
 * fields. Those fields stay null until that step runs, so bindDataToUI must come after build.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMS703M2BookingRecordsItemView_ extends RMS703M2BookingRecordsItemView
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes sure the layout is inflated only once, even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    public RMS703M2BookingRecordsItemView_(Context context) {
        super(context);
        init_();
    }

    public static RMS703M2BookingRecordsItemView build(Context context) {
        RMS703M2BookingRecordsItemView_ instance = new RMS703M2BookingRecordsItemView_(context);
        // A view made in code is not inflated from XML, so onFinishInflate is called here to
        // inflate the layout and fill the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.rms_bookingrecords_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in so the registration lands on this instance's own notifier,
        // then the old one is put back.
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
        // Each field is looked up by id in the inflated layout.
        tv_roomname = (TextView) hasViews.internalFindViewById(R.id.tv_roomname);
        tv_starttime = (TextView) hasViews.internalFindViewById(R.id.tv_starttime);
        tv_meetingname = (TextView) hasViews.internalFindViewById(R.id.tv_meetingname);
        tv_endtime = (TextView) hasViews.internalFindViewById(R.id.tv_endtime);
        tv_username = (TextView) hasViews.internalFindViewById(R.id.tv_username);
    }
}
