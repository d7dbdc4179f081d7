/*
 * Row view for the app management list. build creates the view in code and runs onFinishInflate
 * itself, which inflates the row layout into this view and binds the name, number and description
 * text views through the notifier registered in the constructor.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD725M2AppManageItemView_ extends BDD725M2AppManageItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD725M2AppManageItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD725M2AppManageItemView build(Context context) {
        BDD725M2AppManageItemView_ instance = new BDD725M2AppManageItemView_(context);
        // A view made in code gets no onFinishInflate call from an inflater, so it is called here
        // to inflate the row and bind its fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes a repeated onFinishInflate inflate and bind only once, while super is
        // still called each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_725m_2_container_simple_list_item_with_sub_activated_2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier and then restores the previous one, so the later
        // notifyViewChanged reaches this view's onViewChanged.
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
        this.appRoleName = (TextView) hasViews.internalFindViewById(R.id.appRoleName);
        this.appRoleNum = (TextView) hasViews.internalFindViewById(R.id.appRoleNum);
        this.appRoleDesc = (TextView) hasViews.internalFindViewById(R.id.appRoleDesc);
    }

}
