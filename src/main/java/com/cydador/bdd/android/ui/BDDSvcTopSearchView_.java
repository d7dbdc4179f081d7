/*
 * Subclass of BDDSvcTopSearchView that inflates the bdd_svc_top_search_view layout into itself and
 * binds its child views to the parent's fields. The constructor runs init_, which registers this
 * view as a listener on its own notifier and sets sortTypeUtils. Later, onFinishInflate inflates
 * the layout and fires the notifier, which calls onViewChanged to look up each view by id. The
 * build method creates an instance and calls onFinishInflate itself, so views created in code also
 * get their children.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDSvcTopSearchView_
    extends BDDSvcTopSearchView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated and bound only once, even if both build and the framework
     * call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDSvcTopSearchView_(Context context) {
        super(context);
        init_();
    }

    public static BDDSvcTopSearchView build(Context context) {
        BDDSvcTopSearchView_ instance = new BDDSvcTopSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_svc_top_search_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one so the registration below goes to it, then
        // restores the previous notifier so other registrations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        sortTypeUtils = WallSortTypeUtils_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Casts to whatever view type the caller expects; a wrong type fails with
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; findViewById returns null for any id the layout lacks.
        searchLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.acc_713_search_layout));
        searchView = ((ViewGroup) hasViews.internalFindViewById(R.id.search_view));
        calendarBtn = ((ImageView) hasViews.internalFindViewById(R.id.calendar_on_off));
        sortBtn = ((ImageView) hasViews.internalFindViewById(R.id.btn_filter));
        tv_search_text = ((TextView) hasViews.internalFindViewById(R.id.tv_search_text));
        right_line = hasViews.internalFindViewById(R.id.right_line);
        modeText = ((TextView) hasViews.internalFindViewById(R.id.tv_wall_mode));
    }

}
