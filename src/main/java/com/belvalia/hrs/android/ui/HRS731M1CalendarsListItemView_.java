/*
 * Inflates the calendar list row layout into HRS731M1CalendarsListItemView and assigns its header
 * and item views. Construction registers this instance with a private notifier. onFinishInflate
 * inflates once, guarded by alreadyInflated_, and fires the notifier so onViewChanged can find the
 * two LinearLayouts and two TextViews by id. Until then the fields are null and bindDataToUI
 * cannot run.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRS731M1CalendarsListItemView_
        extends HRS731M1CalendarsListItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HRS731M1CalendarsListItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRS731M1CalendarsListItemView build(Context context) {
        HRS731M1CalendarsListItemView_ instance = new HRS731M1CalendarsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_calendar_731_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier keeps this registration from reaching other views under
        // construction.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // headView and itemView must both exist in the layout, since bindDataToUI shows one and
        // hides the other.
        itemView = ((LinearLayout) hasViews.internalFindViewById(R.id.item_view));
        headView = ((LinearLayout) hasViews.internalFindViewById(R.id.head_view));
        title = ((TextView) hasViews.internalFindViewById(R.id.calendar_list_title));
        head = ((TextView) hasViews.internalFindViewById(R.id.calendar_list_head));
    }

}
