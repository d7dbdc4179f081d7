/*
 * Extends HRSList780M2ItemView so a view built in code inflates hrs_780_m2_item_view into itself.
 * It then binds workType, workTime, firstTimeSlot and secondTimeSlot. The constructor registers
 * the view with its own notifier. The first onFinishInflate inflates the layout and notifies,
 * which runs onViewChanged to look up the four TextViews. build() makes that first onFinishInflate
 * call, since a view created with new gets none from the framework.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList780M2ItemView_
    extends HRSList780M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second onFinishInflate from inflating the layout again and duplicating its
     * children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_780_m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public HRSList780M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRSList780M2ItemView build(Context context) {
        HRSList780M2ItemView_ instance = new HRSList780M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to this view's notifier only while it is the current one; the earlier
        // notifier is restored at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; before onFinishInflate it holds no inflated children,
        // so lookups return null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup leaves its field null if the layout lacks that id.
        workType = ((TextView) hasViews.internalFindViewById(R.id.work_type));
        workTime = ((TextView) hasViews.internalFindViewById(R.id.work_time));
        firstTimeSlot = ((TextView) hasViews.internalFindViewById(R.id.first_time_slot));
        secondTimeSlot = ((TextView) hasViews.internalFindViewById(R.id.second_time_slot));
    }

}
