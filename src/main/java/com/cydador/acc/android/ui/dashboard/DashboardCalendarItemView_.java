/*
 * Concrete subclass that inflates dashboard_calendar_item_view into itself and binds the day,
 * month and description TextViews through the AndroidAnnotations notifier. The constructor
 * registers the instance as a view-change listener and sets app. build then calls onFinishInflate,
 * which inflates the layout and notifies listeners, and onViewChanged assigns the fields that
 * update reads.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardCalendarItemView_ extends DashboardCalendarItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again, for
     * example once by build and again by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardCalendarItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate here inflates the layout and binds the views before the caller gets
     * the instance, so update can be called right away.
     */
    public static DashboardCalendarItemView build(Context context) {
        DashboardCalendarItemView_ instance = new DashboardCalendarItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_calendar_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's own notifier is swapped in while registering so this view, and not
        // whatever was current, receives its own view-changed event. The previous notifier is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CoreApplication_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in dashboard_calendar_item_view. A missing one leaves the field null
        // and update would then fail.
        dayTv = ((TextView) hasViews.internalFindViewById(R.id.day));
        monthTv = ((TextView) hasViews.internalFindViewById(R.id.month));
        desc = ((TextView) hasViews.internalFindViewById(R.id.calendar_desc));
    }

}
