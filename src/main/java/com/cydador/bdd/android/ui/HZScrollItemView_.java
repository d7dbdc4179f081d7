/*
 * Subclass that inflates the item layout into itself and binds the three child views through the
 * androidannotations change notifier. The constructor registers the instance as a listener. build
 * then calls onFinishInflate, which inflates once and fires the notifier, and the notifier's
 * callback onViewChanged looks up and assigns image, name and view_close_avatar.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HZScrollItemView_ extends HZScrollItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating a second time when onFinishInflate runs again, which would add a
     * duplicate child layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HZScrollItemView_(Context context) {
        super(context);
        init_();
    }

    public static HZScrollItemView build(Context context) {
        HZScrollItemView_ instance = new HZScrollItemView_(context);
        // The view is built in code rather than from XML, so the framework does not call
        // onFinishInflate, and it must be called here before update is used.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hs_scroll_option_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration lands on it, then restores
        // whichever notifier was active before.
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
        image = ((RoundedImageView) hasViews.internalFindViewById(R.id.iv_option_item));
        name = ((TextView) hasViews.internalFindViewById(R.id.tv_option_name));
        view_close_avatar = ((View) hasViews.internalFindViewById(R.id.view_close_avatar));
    }
}
