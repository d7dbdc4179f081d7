/*
 * Subclass of DashboardHeaderItemView that inflates dashboard_header_item_view and binds iconView
 * and title. The constructors register the view with a private OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which runs onViewChanged to find
 * both views and then calls afterViews. The two static build methods cover creation in code by
 * calling onFinishInflate right after construction.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardHeaderItemView_ extends DashboardHeaderItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflate-and-notify step so only the first onFinishInflate adds the layout's
     * children, while every call still reaches the super method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardHeaderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DashboardHeaderItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate itself, since for a view made in code no inflater does so and the
     * fields would stay unbound.
     */
    public static DashboardHeaderItemView build(Context context, AttributeSet attrs) {
        DashboardHeaderItemView_ view = new DashboardHeaderItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_header_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier so the registration lands there, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static DashboardHeaderItemView build(Context context, AttributeSet attrs, int defStyle) {
        DashboardHeaderItemView_ view = new DashboardHeaderItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((BddSVGImageView) hasViews.internalFindViewById(R.id.iconView));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        afterViews();
    }

}
