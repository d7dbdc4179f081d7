/*
 * Builds the admin row by inflating manage_admin_list_item into itself, binding its five child
 * views and calling initViews. The constructor registers the view on its own notifier, and
 * onFinishInflate inflates and fires that notifier the first time it runs; build calls
 * onFinishInflate so the row is ready on return.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD726MManageAdminItemView_
    extends BDD726MManageAdminItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so inflation and binding happen once even if it is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD726MManageAdminItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD726MManageAdminItemView build(Context context) {
        BDD726MManageAdminItemView_ instance = new BDD726MManageAdminItemView_(context);
        // Called here so the layout is inflated and bound before the row is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.manage_admin_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only long enough to register the listener, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a missing id yields null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Sets every field that initViews and update use; initViews runs last because it needs
        // leftRelayout.
        leftRelayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.item_layout_left));
        rightRelayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.item_layout_right));
        adminHead = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo));
        adminName = ((TextView) hasViews.internalFindViewById(R.id.admin_item_name));
        role = ((TextView) hasViews.internalFindViewById(R.id.item_role));
        initViews();
    }

}
