/*
 * Supplies LinkListItemView's collaborators. Construction runs init_, which fetches the buddy and
 * group DAO instances. The first onFinishInflate inflates link_list_item_view into this view and
 * fires the notifier, which calls onViewChanged to look up each child by id into the parent's
 * fields. build runs both steps, so a view made in code is ready for bindData.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LinkListItemView_
        extends LinkListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs again, for example once
     * from build and later from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LinkListItemView_(Context context) {
        super(context);
        init_();
    }

    public static LinkListItemView build(Context context) {
        LinkListItemView_ instance = new LinkListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.link_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is made current only while registering, so the listener
        // attaches to this view; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type fails at the caller's assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the inflated layout leaves its field null.
        mUrlItem = hasViews.internalFindViewById(R.id.url_item);
        linkPhoto = (RoundedImageView) hasViews.internalFindViewById(R.id.link_photo);
        defaultIcon = (RoundedImageView) hasViews.internalFindViewById(R.id.default_icon);
        linkTitle = (TextView) hasViews.internalFindViewById(R.id.link_title);
        groupName = (TextView) hasViews.internalFindViewById(R.id.link_group_name);
        groupNameEnd = (TextView) hasViews.internalFindViewById(R.id.link_group_name_end);
        buddyName = (TextView) hasViews.internalFindViewById(R.id.link_buddy_name);
        updateTime = (TextView) hasViews.internalFindViewById(R.id.link_update_time);
        linkDetailBtn = (TextView) hasViews.internalFindViewById(R.id.link_detail_btn);
    }

}
