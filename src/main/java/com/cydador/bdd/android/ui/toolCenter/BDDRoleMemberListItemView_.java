/*
 * Concrete row view that inflates manage_member_role_list_item into itself and binds the parent's
 * photo, name and edit fields. The constructor's init_ registers the view on its own notifier and
 * fetches the BuddyDao singleton. build then calls onFinishInflate directly, so rows created in
 * code get their layout.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDRoleMemberListItemView_
    extends BDDRoleMemberListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDRoleMemberListItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDRoleMemberListItemView build(Context context) {
        BDDRoleMemberListItemView_ instance = new BDDRoleMemberListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root adds the layout's children directly to this RelativeLayout;
            // the notifier then binds the fields.
            inflate(getContext(), R.layout.manage_member_role_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the registration land on this instance's notifier, and the previous
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        mMemberHead = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo));
        mMemberName = ((TextView) hasViews.internalFindViewById(R.id.member_item_name));
        mMemberEdit = hasViews.internalFindViewById(R.id.member_item_edit);
    }

}
