/*
 * Binds the child views of a recalled-message row to the fields of RecalledMessageView, then runs
 * its afterView setup. The constructor registers this object with an OnViewChangedNotifier of its
 * own. The first onFinishInflate fires that notifier, which calls back onViewChanged, where each
 * field is looked up by resource id in this view's tree. build creates an instance from code and
 * calls onFinishInflate itself, so the fields are set before the caller gets the view.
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

public final class RecalledMessageView_ extends RecalledMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time binding: onFinishInflate may be reached both from build and from the
     * framework, and only the first call notifies.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public RecalledMessageView_(Context context, boolean senderStyle) {
        super(context, senderStyle);
        init_();
    }

    public static RecalledMessageView build(Context context, boolean senderStyle) {
        RecalledMessageView_ instance = new RecalledMessageView_(context, senderStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call adds to whichever notifier is current, so this one is swapped
        // in for the call and the previous one restored, which leaves other views' registrations
        // untouched.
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
        readCountTx = ((TextView) hasViews.internalFindViewById(R.id.read_count));
        sentTimeTx = ((TextView) hasViews.internalFindViewById(R.id.sent_time));
        body = ((ViewGroup) hasViews.internalFindViewById(R.id.body));
        infoBlock = hasViews.internalFindViewById(R.id.info_block);
        userPhotoImg = ((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
        nameTx = ((TextView) hasViews.internalFindViewById(R.id.name));
        statusHintImgView = ((ImageView) hasViews.internalFindViewById(R.id.status_hint));
        dateSeparator = ((TextView) hasViews.internalFindViewById(R.id.date_separator));
        unReadMessageHint = ((TextView) hasViews.internalFindViewById(R.id.unread_msg_hint));
        topSpace = hasViews.internalFindViewById(R.id.top_space);
        bottomSpace = hasViews.internalFindViewById(R.id.bottom_space);
        adminIndicator = hasViews.internalFindViewById(R.id.admin_indicator);
        multiSelection = ((CheckBox) hasViews.internalFindViewById(R.id.cb_multiSelect));
        messageTx = ((TextView) hasViews.internalFindViewById(R.id.message));
        afterView();
    }

}
