/*
 * Inflates the calendar event row layout into HRS730M1CalendarsItemView and assigns its six view
 * fields. Registration in the constructor ties this row to its own notifier. The one-time
 * inflation in onFinishInflate fires that notifier, and onViewChanged then looks up the badge
 * layout and text views by id. bindDataToUI needs these fields, so rows should come from build or
 * be inflated before binding.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS730M1CalendarsItemView_
        extends HRS730M1CalendarsItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS730M1CalendarsItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creates the row and inflates it at once, returning it typed as the base class.
     */
    public static HRS730M1CalendarsItemView build(Context context) {
        HRS730M1CalendarsItemView_ instance = new HRS730M1CalendarsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_calendar_list_item, this);
            // Notifying after inflation lets onViewChanged find the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        mWeek = ((TextView) hasViews.internalFindViewById(R.id.icon_week));
        mDay = ((TextView) hasViews.internalFindViewById(R.id.icon_day));
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        mTime = ((TextView) hasViews.internalFindViewById(R.id.time));
        mType = ((TextView) hasViews.internalFindViewById(R.id.type));
        // The badge container is cast to RelativeLayout, so the layout's icon_layout element must
        // be one.
        mWeeDayLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.icon_layout));
    }

}
