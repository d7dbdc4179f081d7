/*
 * Builds the role-detail row entirely in code: the constructor registers the view on its own
 * notifier, and build() then calls onFinishInflate, which inflates the row layout into this view
 * and binds folder, folderArrow, title and description by id. A flag keeps the inflate and binding
 * to the first onFinishInflate call.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765M2ToolInfoRoleDetailItemView_ extends BDD765M2ToolInfoRoleDetailItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD765M2ToolInfoRoleDetailItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD765M2ToolInfoRoleDetailItemView build(Context context) {
        BDD765M2ToolInfoRoleDetailItemView_ instance = new BDD765M2ToolInfoRoleDetailItemView_(context);
        // Row layout and view fields exist only after this call, so instances should come from
        // build().
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Later onFinishInflate calls skip inflating, so children are never added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tool_center_role_info_detail_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Only this view's notifier is current during registration, and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.folder = (TextView) hasViews.internalFindViewById(R.id.folder);
        this.folderArrow = (ImageView) hasViews.internalFindViewById(R.id.folderArrow);
        this.title = (TextView) hasViews.internalFindViewById(R.id.title);
        this.description = (TextView) hasViews.internalFindViewById(R.id.description);
    }

}
