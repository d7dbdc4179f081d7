/*
 * Concrete ConferenceCallMessageView that finds its child views by id and then runs the view
 * setup. build constructs the view and calls onFinishInflate itself. The first onFinishInflate
 * call notifies this instance's own OnViewChangedNotifier, which calls onViewChanged to assign the
 * fields and then run afterView and afterViews.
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

public final class ConferenceCallMessageView_
    extends ConferenceCallMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the notify step in onFinishInflate run once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConferenceCallMessageView_(Context context, boolean senderStyle) {
        super(context, senderStyle);
        init_();
    }

    public static ConferenceCallMessageView build(Context context, boolean senderStyle) {
        ConferenceCallMessageView_ instance = new ConferenceCallMessageView_(context, senderStyle);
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
        // The static notifier is swapped for this instance's one only while registering, so the
        // listener lands on onViewChangedNotifier_; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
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
        // The fields must be assigned before these calls, since afterViews uses messageTx.
        afterView();
        afterViews();
    }

}
