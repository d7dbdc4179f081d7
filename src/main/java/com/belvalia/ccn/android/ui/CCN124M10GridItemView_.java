/*
 * Builds a grid item view on top of CCN124M10GridItemView. The build method constructs the view
 * and then calls onFinishInflate, which inflates the ccn_124m10_grid_item_view layout into this
 * view once. It then notifies the listener so that onViewChanged fills the widget fields by id.
 * The constructor runs init_ before any inflation, so this view is already registered as a
 * listener and the setting field is set. The id lookups in onViewChanged therefore run only after
 * the layout's children exist.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN124M10GridItemView_
    extends CCN124M10GridItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onFinishInflate from inflating the layout a second time and adding duplicate children
     * if the method is called again after build.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN124M10GridItemView_(Context context) {
        super(context);
        init_();
    }

    public static CCN124M10GridItemView build(Context context) {
        CCN124M10GridItemView_ instance = new CCN124M10GridItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            // The flag is set before inflating, so a second call to onFinishInflate skips straight
            // to the superclass call.
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_124m10_grid_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is current. This view's
        // notifier is therefore swapped in first, and the previous one is put back afterward, so
        // outer registrations are left alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller assigns to decides the cast. If the type does not
        // match, a ClassCastException is thrown at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, findViewById returns null and the field stays null
        // until a later bind uses it.
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        tv_department = ((TextView) hasViews.internalFindViewById(R.id.department_name));
        tv_subject = ((TextView) hasViews.internalFindViewById(R.id.tv_subject));
        tv_detail = ((TextView) hasViews.internalFindViewById(R.id.tv_detail));
        tv_send_time = ((TextView) hasViews.internalFindViewById(R.id.tv_send_time));
        tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
        tv_address = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
        layout_time = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_time));
        layout_status = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_status));
        tv_personal_sum = ((TextView) hasViews.internalFindViewById(R.id.tv_personal_sum));
    }

}
