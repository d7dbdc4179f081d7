/*
 * Concrete row class that performs the injection and view binding for its parent. The constructor
 * injects appIconDao while this view is registered as the view-change listener, and build() forces
 * inflation. onFinishInflate inflates the layout once and fires the notifier. onViewChanged then
 * finds the child views, wires the root click, and calls afterViews.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.ToolStoreStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765MRecommendToolsItemView_ extends BDD765MRecommendToolsItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, whether onFinishInflate is called by build() or
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD765MRecommendToolsItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, so rows created in code get their layout and bound views right
     * away.
     */
    public static BDD765MRecommendToolsItemView build(Context context) {
        BDD765MRecommendToolsItemView_ instance = new BDD765MRecommendToolsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tool_center_recommend_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only while registering, then restores the previous one, so
        // nested injections stay separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appIconDao = AppIconDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the parent's view fields; they stay null until inflation has run.
        icon = (BddSVGImageView) hasViews.internalFindViewById(R.id.icon);
        name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        description = (TextView) hasViews.internalFindViewById(R.id.tv_description);
        stateView = (ToolStoreStateView) hasViews.internalFindViewById(R.id.stateView);
        View view_rootView = hasViews.internalFindViewById(R.id.rootView);
        // The click handler is attached only if the layout has a rootView element.
        if (view_rootView != null) {
            view_rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRootViewClicked();
                }
            });
        }
        afterViews();
    }

}
