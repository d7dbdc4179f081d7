/*
 * A poll-vote member row: its constructor wires its data access objects, and its first
 * onFinishInflate inflates the row layout into itself and then binds the photo and name views.
 * Code that creates the row itself should use build, which triggers that inflation step.
 */
package com.cydador.bdp.android.ui;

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

public final class PollVoteMemberListItem_
    extends PollVoteMemberListItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call neither inflates the layout again nor
     * rebinds the views.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PollVoteMemberListItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view constructed in code is not inflated from XML, so the framework never calls
     * onFinishInflate on it. Calling it here is what makes userPhoto and userName non-null.
     */
    public static PollVoteMemberListItem build(Context context) {
        PollVoteMemberListItem_ instance = new PollVoteMemberListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.poll_vote_listitem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier installs this instance's notifier as the current one and returns the old
        // one, so the register call below attaches this object to its own notifier. The old
        // notifier is put back once injection is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        // Runs after buddyDao and settings are set but before any view is bound.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @ Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.poll_user_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.poll_member_name));
    }

}
