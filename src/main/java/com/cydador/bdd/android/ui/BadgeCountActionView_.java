/*
 * Concrete BadgeCountActionView that inflates the badge_count_action_view layout into itself and
 * binds the badge_count and icon views. Each constructor runs init_ to register this view as a
 * listener on its own notifier. The first call to onFinishInflate inflates the layout and fires
 * the notifier, which reaches onViewChanged; that assigns mBadgeCount and mIcon and then calls
 * afterView to set the icon. The two build overloads construct the view and call onFinishInflate
 * themselves, for views created in code.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BadgeCountActionView_
    extends BadgeCountActionView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call skips inflating and binding again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BadgeCountActionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BadgeCountActionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BadgeCountActionView build(Context context, AttributeSet attrs, int defStyle) {
        BadgeCountActionView_ instance = new BadgeCountActionView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.badge_count_action_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one so the registration lands on it, then
        // restores the previous notifier so any outer registration is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BadgeCountActionView build(Context context, AttributeSet attrs) {
        BadgeCountActionView_ instance = new BadgeCountActionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBadgeCount = ((TextView) hasViews.internalFindViewById(R.id.badge_count));
        mIcon = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        // This must run after the lookups, because afterView uses mIcon.
        afterView();
    }

}
