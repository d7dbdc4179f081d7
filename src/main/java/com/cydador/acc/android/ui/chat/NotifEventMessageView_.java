/*
 * Binds the view fields of NotifEventMessageView and MessageView after construction. The
 * constructor inflates through the superclass and registers this object as the listener of its own
 * notifier. build then calls onFinishInflate, which triggers onViewChanged once to look up every
 * field by id. Creating an instance with the constructor alone leaves those fields null.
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

public final class NotifEventMessageView_
    extends com.cydador.acc.android.ui.chat.NotifEventMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures binding happens once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NotifEventMessageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views created in code are not inflated from XML, so nothing else calls onFinishInflate for
     * this root; build calls it itself.
     */
    public static com.cydador.acc.android.ui.chat.NotifEventMessageView build(Context context) {
        NotifEventMessageView_ instance = new NotifEventMessageView_(context);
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
        // The static notifier is swapped in only for the registration and the previous one is
        // restored right after, so this listener lands on this instance's notifier and not on one
        // belonging to a view being built around it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * findViewById returns null for ids the inflated layouts lack, which is why several
     * MessageView methods check for null before use.
     */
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
        mDate = ((TextView) hasViews.internalFindViewById(R.id.date));
    }

}
