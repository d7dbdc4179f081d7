/*
 * A concrete SelectMemberItemView that supplies its layout, helpers and view bindings through the
 * AndroidAnnotations view-change hooks. The constructor runs init_, which registers this view with
 * its own notifier and assigns the BuddyDao and SkyMobileSetting singletons. build then calls
 * onFinishInflate, which inflates select_member_list_item into this view and fires the notifier so
 * onViewChanged binds every view field. Use build rather than the bare constructor, or the view
 * fields stay null.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectMemberItemView_
    extends SelectMemberItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and binding run once; a repeat onFinishInflate would otherwise add a second
     * copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectMemberItemView_(Context context) {
        super(context);
        init_();
    }

    public static SelectMemberItemView build(Context context) {
        SelectMemberItemView_ instance = new SelectMemberItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_member_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only while registering, so this listener goes to this
        // view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned here because getPhotoPath in the parent reads both and the parent never sets
        // them.
        buddyDao = BuddyDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo_riv));
        mSkyUser = ((ImageView) hasViews.internalFindViewById(R.id.sky_user));
        mName = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        mSubName = ((TextView) hasViews.internalFindViewById(R.id.sub_name_tv));
        mSubDescription = ((TextView) hasViews.internalFindViewById(R.id.sub_description_tv));
        mInviteState = ((TextView) hasViews.internalFindViewById(R.id.invite_state_tv));
        mChoice = hasViews.internalFindViewById(R.id.choice_v);
        View view_container = hasViews.internalFindViewById(R.id.view_container);
        // The row click reaches onItemClicked only through view_container; a layout without it
        // leaves taps unhandled.
        if (view_container!= null) {
            view_container.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onItemClicked();
                }

            });
        }
    }

}
