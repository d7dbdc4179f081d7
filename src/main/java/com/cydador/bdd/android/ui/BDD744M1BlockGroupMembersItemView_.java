/*
 * Builds the item view with its collaborators and bound child views. The constructor fetches the
 * application, display and settings instances in init_ while this view's notifier is temporarily
 * installed, so the view registers itself as that notifier's listener. build then calls
 * onFinishInflate, which inflates the row layout once and notifies the listener; onViewChanged
 * looks up every child by id and only then calls initViews, so settings and front are set when it
 * runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD744M1BlockGroupMembersItemView_
    extends BDD744M1BlockGroupMembersItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD744M1BlockGroupMembersItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD744M1BlockGroupMembersItemView build(Context context) {
        BDD744M1BlockGroupMembersItemView_ instance = new BDD744M1BlockGroupMembersItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.member_block_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The prior notifier is put back at the end, so the swap lasts only while this view
        // registers itself.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        name = ((TextView) hasViews.internalFindViewById(R.id.member_item_name));
        block = hasViews.internalFindViewById(R.id.unBlock);
        front = hasViews.internalFindViewById(R.id.front);
        appBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack));
        initViews();
    }

}
