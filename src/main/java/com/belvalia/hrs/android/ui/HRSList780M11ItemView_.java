/*
 * Extends HRSList780M11ItemView so a view made in code inflates hrs_780_m11_list_item into itself
 * and binds userName and userPhoto. The constructor registers the view with its own notifier. The
 * first onFinishInflate inflates the layout and fires that notifier, and onViewChanged then looks
 * up the two children. build() calls onFinishInflate itself, since a view created with new gets no
 * such call.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList780M11ItemView_
    extends HRSList780M11ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a repeated call does not add the layout's children a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_780_m11_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public HRSList780M11ItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRSList780M11ItemView build(Context context) {
        HRSList780M11ItemView_ instance = new HRSList780M11ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Installs this view's notifier just long enough to register itself, then restores the
        // previous one so an enclosing component's registrations are untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout's types; an id absent from it leaves the field null.
        userName = ((TextView) hasViews.internalFindViewById(R.id.item_user_name));
        userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.item_user_photo));
    }

}
