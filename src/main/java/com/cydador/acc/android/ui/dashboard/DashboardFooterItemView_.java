/*
 * Subclass of DashboardFooterItemView that performs the inflation and view binding its annotations
 * ask for. Each constructor registers the view as a listener on its own OnViewChangedNotifier.
 * onFinishInflate then inflates dashboard_footer_item_view into the view once and fires that
 * notifier, which calls onViewChanged to look up iconView and title and then run afterViews. The
 * static build methods create a view in code and call onFinishInflate themselves, so the layout is
 * filled without XML inflation.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.RedDotView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardFooterItemView_ extends DashboardFooterItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that any later call skips inflating and binding again
     * and goes straight to the super call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardFooterItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DashboardFooterItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DashboardFooterItemView build(Context context, AttributeSet attrs) {
        DashboardFooterItemView_ view = new DashboardFooterItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_footer_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier so that registerOnViewChangedListener attaches to it,
        // then puts the previous notifier back so registrations made elsewhere are not redirected.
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

    public static DashboardFooterItemView build(Context context, AttributeSet attrs, int defStyle) {
        DashboardFooterItemView_ view = new DashboardFooterItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((RedDotView) hasViews.internalFindViewById(R.id.iconView));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        afterViews();
    }

}
