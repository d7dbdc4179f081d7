/*
 * Builds a list row view that binds a user photo, a user name and a voted time from the
 * voted_status_item_view layout, and adds dependency wiring on top of VotedStatusItemView. The
 * constructor runs init_, which injects the BuddyDao and SkyMobileSetting singletons and then
 * calls afterInject. The views are bound later, when onFinishInflate inflates the layout and the
 * notifier calls back onViewChanged, so callers use build to get both steps before the row is
 * used.
 */
package com.cydador.bdp.android.ui;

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

public final class VotedStatusItemView_ extends VotedStatusItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VotedStatusItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view created in code is never inflated from XML;
     * without this call the three view fields would stay null.
     */
    public static VotedStatusItemView build(Context context) {
        VotedStatusItemView_ instance = new VotedStatusItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops repeated onFinishInflate calls from inflating the layout a second time
        // into the same view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.voted_status_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this instance's own during registration, so the
        // listener is added to onViewChangedNotifier_; the notifier that was installed before is
        // put back at the end.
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
        userPhoto = (ImageView) hasViews.internalFindViewById(R.id.user_photo);
        userName = (TextView) hasViews.internalFindViewById(R.id.user_name);
        votedTime = (TextView) hasViews.internalFindViewById(R.id.voted_time);
    }

}
