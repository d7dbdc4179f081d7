/*
 * Adds view binding and dependency wiring to AssigneeItemView for the assignee_item_view layout.
 * The constructor's init_ fills buddyDao and settings and then runs afterInject, so the domain id
 * is ready before any data is set. onFinishInflate inflates the layout once and triggers
 * onViewChanged, which looks up the photo, name and completion-time views. build performs both
 * steps, after which initData may be called.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssigneeItemView_ extends AssigneeItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AssigneeItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Inflation is triggered here because no XML inflater will call onFinishInflate for a view
     * made in code.
     */
    public static AssigneeItemView build(Context context) {
        AssigneeItemView_ instance = new AssigneeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Prevents a second inflation of the same layout into this view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.assignee_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration reaches this instance's notifier only while it is installed; the prior
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout ids differ from the field names; for example, assignee_photo fills userPhoto
        // and completion_time fills completionTime.
        userPhoto = (ImageView) hasViews.internalFindViewById(R.id.assignee_photo);
        userName = (TextView) hasViews.internalFindViewById(R.id.assignee_name);
        completionTime = (TextView) hasViews.internalFindViewById(R.id.completion_time);
    }

}
