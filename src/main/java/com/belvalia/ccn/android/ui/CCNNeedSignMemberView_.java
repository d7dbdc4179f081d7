/*
 * Builds the member row view and binds its widgets. The constructor injects DisplayUtil and
 * registers this view for view callbacks. build, or a framework call to onFinishInflate, inflates
 * the row layout into this view once, and the resulting callback looks up every widget field among
 * the inflated children.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNNeedSignMemberView_
    extends CCNNeedSignMemberView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate only on its first run, so repeat calls never add the layout's
     * children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCNNeedSignMemberView_(Context context) {
        super(context);
        init_();
    }

    public static CCNNeedSignMemberView build(Context context) {
        CCNNeedSignMemberView_ instance = new CCNNeedSignMemberView_(context);
        // A view created in code gets no onFinishInflate from the framework, so build calls it to
        // inflate the layout and bind the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_need_playcard_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is current only while registering, so the registration targets it;
        // the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, so ids are found only after inflation.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; until then every field is null, so updateCCNNeedSignMember needs
        // an instance from build or from layout inflation.
        backLayout = (LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack);
        front = (RelativeLayout) hasViews.internalFindViewById(R.id.front);
        img_photo = (RoundedImageView) hasViews.internalFindViewById(R.id.photo);
        tv_name = (TextView) hasViews.internalFindViewById(R.id.admin_item_name);
        tv_allow_outer = (TextView) hasViews.internalFindViewById(R.id.tv_allow_outer);
        tv_remove = (TextView) hasViews.internalFindViewById(R.id.tv_remove);
        tv_outer = (TextView) hasViews.internalFindViewById(R.id.tv_outer);
    }

}
