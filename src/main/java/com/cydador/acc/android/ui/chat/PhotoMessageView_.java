/*
 * Builds a ready-to-use PhotoMessageView. The constructor registers this instance as listener on
 * its own notifier, and build then calls onFinishInflate, which fires that notifier once.
 * onViewChanged looks up each child view by id, fills both inherited and own fields, and only then
 * runs afterViews. Until that lookup has run, every view field is null, so the constructor and
 * anything before it must not touch them.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoMessageView_ extends PhotoMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time lookup, so a second onFinishInflate call still runs the superclass logic
     * but does not reassign fields or rerun afterViews.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Calls onFinishInflate itself so the view lookup and afterViews have run before the caller
     * gets the instance.
     */
    public static PhotoMessageView build(Context context, boolean isSenderStyle) {
        PhotoMessageView_ instance = new PhotoMessageView_(context, isSenderStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PhotoMessageView_(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag is set before notifying, so a nested onFinishInflate triggered during the
        // lookup cannot fire the notifier again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is currently installed, so
        // this view's notifier is swapped in for the call and the previous one restored
        // afterwards, keeping any other view under construction bound to its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type under the id throws ClassCastException at the
        // assignment in onViewChanged, and an absent id yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills the inherited message fields first, then this class's own photo, progress and mask
        // views; each lookup uses the ids from the inflated body layout.
        this.readCountTx = ((TextView) hasViews.internalFindViewById(R.id.read_count));
        this.sentTimeTx = ((TextView) hasViews.internalFindViewById(R.id.sent_time));
        this.body = ((ViewGroup) hasViews.internalFindViewById(R.id.body));
        this.infoBlock = hasViews.internalFindViewById(R.id.info_block);
        this.userPhotoImg = ((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
        this.nameTx = ((TextView) hasViews.internalFindViewById(R.id.name));
        this.statusHintImgView = ((ImageView) hasViews.internalFindViewById(R.id.status_hint));
        this.dateSeparator = ((TextView) hasViews.internalFindViewById(R.id.date_separator));
        this.unReadMessageHint = ((TextView) hasViews.internalFindViewById(R.id.unread_msg_hint));
        this.topSpace = hasViews.internalFindViewById(R.id.top_space);
        this.bottomSpace = hasViews.internalFindViewById(R.id.bottom_space);
        this.adminIndicator = hasViews.internalFindViewById(R.id.admin_indicator);
        this.multiSelection = ((CheckBox) hasViews.internalFindViewById(R.id.cb_multiSelect));
        this.root_view = ((ViewGroup) hasViews.internalFindViewById(R.id.root_view));
        this.photoImg = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        this.pb_uploadProgress = ((ProgressButton) hasViews.internalFindViewById(R.id.pb_uploadProgress));
        this.view_mask = hasViews.internalFindViewById(R.id.view_mask);
        // Runs only after every field above is assigned, so it may use any of them.
        afterViews();
    }

}
