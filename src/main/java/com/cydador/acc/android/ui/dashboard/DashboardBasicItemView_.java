/*
 * Builds the dashboard item view in code, then inflates its layout into itself and binds the child
 * views to the parent's fields. The constructor registers this view as a listener on its own
 * notifier. onFinishInflate inflates once and fires that notifier, which calls onViewChanged,
 * where the fields are looked up by id. The fields are therefore only set after onFinishInflate
 * has run, which build does before returning.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardBasicItemView_
    extends DashboardBasicItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardBasicItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate from an inflater, so build calls it to inflate
     * the layout and bind the fields.
     */
    public static DashboardBasicItemView build(Context context) {
        DashboardBasicItemView_ instance = new DashboardBasicItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_basic_item_view, this);
            // Runs onViewChanged on this view, filling the child fields from the layout just
            // inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one just long enough to register the listener on
        // it, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong type at the call site fails there with a
        // ClassCastException; a missing id gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // itemView, appTitleView and calendarTitleView are taken as plain views, with no cast.
        this.itemView = hasViews.internalFindViewById(R.id.itemView);
        this.icon = ((BddSVGImageView) hasViews.internalFindViewById(R.id.icon));
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        this.desc = ((TextView) hasViews.internalFindViewById(R.id.desc));
        this.calendarIcon = ((ImageView) hasViews.internalFindViewById(R.id.calendarIcon));
        this.appTitleView = hasViews.internalFindViewById(R.id.appTitleView);
        this.calendarTitleView = hasViews.internalFindViewById(R.id.calendarTitleView);
        this.selectBtn = ((TextView) hasViews.internalFindViewById(R.id.selectBtn));
    }

}
