/*
 * A concrete SelectContactItemView that wires its child views and row click through the
 * AndroidAnnotations view-change hooks. Construction registers the view on a notifier owned by
 * this instance. build follows with onFinishInflate, which fires that notifier once; onViewChanged
 * then fetches the photo, name, description and choice views by id and routes container clicks to
 * onItemClicked. Until onFinishInflate runs, a view from the bare constructor has none of these
 * fields set.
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

public final class SelectContactItemView_
    extends SelectContactItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeat onFinishInflate calls skip the lookup while still calling super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectContactItemView_(Context context) {
        super(context);
        init_();
    }

    public static SelectContactItemView build(Context context) {
        SelectContactItemView_ instance = new SelectContactItemView_(context);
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
        // Only during registration is the static notifier replaced by this instance's, so the
        // listener goes to this view's notifier and the previous one is restored untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast: asking for the wrong view type throws ClassCastException at the
        // caller's cast.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo_riv));
        name = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        description = ((TextView) hasViews.internalFindViewById(R.id.sub_description_tv));
        choice = hasViews.internalFindViewById(R.id.choice_v);
        View view_container = hasViews.internalFindViewById(R.id.view_container);
        // A layout lacking view_container gets no row listener, and onItemClicked is then never
        // triggered by a tap.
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
