/*
 * Builds the top search bar for the moment list. The constructor injects the sort-type helper
 * while this view's own notifier is current. onFinishInflate inflates the bar's layout into this
 * view once and then notifies, so onViewChanged assigns the search, calendar, sort and mode child
 * views. build creates an instance from code and calls onFinishInflate itself, which is the path
 * to use when the view is not inflated from XML.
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

public final class BDD780M1MomentListSvcTopSearchView_
    extends com.cydador.bdd.android.ui.BDD780M1MomentListSvcTopSearchView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate and notify at most once per instance, even if it is called
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD780M1MomentListSvcTopSearchView_(Context context) {
        super(context);
        init_();
    }

    public static BDD780M1MomentListSvcTopSearchView build(Context context) {
        BDD780M1MomentListSvcTopSearchView_ instance = new BDD780M1MomentListSvcTopSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_780m1_moment_svc_top_search_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration has to happen while this view's notifier is current so that
        // notifyViewChanged in onFinishInflate reaches onViewChanged; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        sortTypeUtils = WallSortTypeUtils_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, which exist only after onFinishInflate has inflated
        // the layout.
        return findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        searchLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.acc_713_search_layout));
        searchView = ((ViewGroup) hasViews.internalFindViewById(R.id.search_view));
        calendarBtn = ((ImageView) hasViews.internalFindViewById(R.id.calendar_on_off));
        sortBtn = ((ImageView) hasViews.internalFindViewById(R.id.btn_filter));
        tv_search_text = ((TextView) hasViews.internalFindViewById(R.id.tv_search_text));
        right_line = ((View) hasViews.internalFindViewById(R.id.right_line));
        modeText = ((TextView) hasViews.internalFindViewById(R.id.tv_wall_mode));
    }

}
