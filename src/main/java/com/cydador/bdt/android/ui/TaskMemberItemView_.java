/*
 * Builds a TaskMemberItemView by assigning its buddyDao and settings, running afterInject, and
 * then inflating the tenant_member_view layout into itself and binding the three child views by
 * id. The constructor does the dependency step through init_, and the first onFinishInflate call
 * does the inflation and lookups. build calls onFinishInflate right away, so an instance made in
 * code is complete before it is returned.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskMemberItemView_
    extends TaskMemberItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated and bound a second time if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TaskMemberItemView_(Context context) {
        super(context);
        init_();
    }

    public static TaskMemberItemView build(Context context) {
        TaskMemberItemView_ instance = new TaskMemberItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, so the layout's children are added directly
            // under this LinearLayout before the lookups run.
            inflate(getContext(), R.layout.tenant_member_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Saves the shared static notifier and puts it back at the end, so this view's listener
        // registration applies only to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        // settings must be assigned before afterInject runs on the next line, because afterInject
        // reads the current domain id from it.
        settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "rawTypes"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Only called after inflation, so the three ids resolve against tenant_member_view; no click
     * handlers are attached to this row.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        ckeckedPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto_checked));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_memberName));
    }

}
