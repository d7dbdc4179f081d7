/*
 * A concrete SelectBuddyItemView that binds its child views and row click through the
 * AndroidAnnotations view-change hooks. The constructor registers this view with its own notifier.
 * build then calls onFinishInflate, which fires that notifier once so onViewChanged can look up
 * the photo, name, description and choice views by id and wire the container click to
 * onItemClicked. A view made with the constructor alone stays unbound until onFinishInflate runs.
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

public final class SelectBuddyItemView_
    extends SelectBuddyItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the lookup run at most once; later onFinishInflate calls go straight to super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectBuddyItemView_(Context context) {
        super(context);
        init_();
    }

    public static SelectBuddyItemView build(Context context) {
        SelectBuddyItemView_ instance = new SelectBuddyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own and restored afterwards, so
        // the registration lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast: a wrong target type fails with ClassCastException where the
        // result is cast or assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo_riv));
        name = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        description = ((TextView) hasViews.internalFindViewById(R.id.sub_description_tv));
        choice = hasViews.internalFindViewById(R.id.choice_v);
        View view_container = hasViews.internalFindViewById(R.id.view_container);
        // Without a view_container child no row click listener is attached, so a tap never reaches
        // onItemClicked.
        if (view_container!= null) {
            view_container.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onItemClicked();
                }

            });
        }
    }

}
