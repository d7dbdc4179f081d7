/*
 * Inflates the tab bar layout into this view and binds its child views to the inherited fields.
 * Each constructor registers the view with its own change notifier. onFinishInflate then inflates
 * once and fires that notifier, which calls onViewChanged to look up each child by id. Views
 * created in code should use a build method, because it calls onFinishInflate itself.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;

import org.androidannotations.api.view.HasViews;

public final class BDDSvcTopFilterView_
        extends BDDSvcTopFilterView
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Guards against inflating twice: onFinishInflate can run once from a build method and again
     * from the framework after XML inflation, and a second inflate would add a second copy of the
     * layout.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds this view as its listener; it is fired only after the
     * layout has been inflated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public BDDSvcTopFilterView_(Context context) {
        super(context);
        init_();
    }

    public BDDSvcTopFilterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Builds the view in code and calls onFinishInflate by hand, because the framework calls it
     * only for views inflated from XML.
     */
    public static BDDSvcTopFilterView build(Context context) {
        BDDSvcTopFilterView_ bddSvcTopFilterView_ = new BDDSvcTopFilterView_(context);
        bddSvcTopFilterView_.onFinishInflate();
        return bddSvcTopFilterView_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_svc_head_tab_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when inflation was skipped, so the superclass still gets its
        // callback.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this view's notifier in as the static current one, so that
        // registerOnViewChangedListener attaches to it, then puts the previous notifier back so
        // other views are not affected.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static BDDSvcTopFilterView build(Context context, AttributeSet attrs) {
        BDDSvcTopFilterView_ bddSvcTopFilterView_ = new BDDSvcTopFilterView_(context, attrs);
        bddSvcTopFilterView_.onFinishInflate();
        return bddSvcTopFilterView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the inflated layout, and that null is
        // stored in the field.
        tabHeadTitle = (TextView) hasViews.internalFindViewById(R.id.acc_713_filter_title);
        filterView = (RelativeLayout) hasViews.internalFindViewById(R.id.acc_713_filter_layout);
        sortBtn = (ImageView) hasViews.internalFindViewById(R.id.sort_btn);
        searchBtn = (ImageView) hasViews.internalFindViewById(R.id.search_btn);
        calendarBtn = (ImageView) hasViews.internalFindViewById(R.id.calendar_on_off);
        batchOperationView = hasViews.internalFindViewById(R.id.batch_operation_layout);
        rightFilterLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.right_filter_layout);
        rightFilterText = (TextView) hasViews.internalFindViewById(R.id.right_filter_text);
        titleLeftIcon = (ImageView) hasViews.internalFindViewById(R.id.title_left_icon);
        modeIv = (ImageView) hasViews.internalFindViewById(R.id.iv_mode);
    }

}
