/*
 * Provides the concrete organization roster row. build constructs it and calls onFinishInflate,
 * which inflates the org layout once and triggers onViewChanged to bind the avatar, name and team
 * views by id. The constructor runs init_ first, registering this view with its own notifier and
 * setting userExtDao, so the parent's update can run once build returns.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730MRosterORGItemView_ extends BDD730MRosterORGItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD730MRosterORGItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD730MRosterORGItemView build(Context context) {
        BDD730MRosterORGItemView_ instance = new BDD730MRosterORGItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeated calls inflate and bind only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_730m4_list_item_org, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The temporary swap ties the registration to this view's notifier, and restoring the
        // previous one leaves any other notifier in use unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvDisplayName = (TextView) hasViews.internalFindViewById(R.id.org_displayName);
        userPhoto = (RoundedImageView) hasViews.internalFindViewById(R.id.org_avatar);
        tvTeam = (TextView) hasViews.internalFindViewById(R.id.org_teamName);
    }
}
