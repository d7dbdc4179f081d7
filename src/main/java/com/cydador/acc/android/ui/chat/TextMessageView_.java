/*
 * Binds the child views of a text-message row, including messageTx, to the fields of
 * TextMessageView and its parents, then runs afterView to pick the bubble background. The
 * constructor registers this object with a notifier of its own. The first onFinishInflate fires
 * it, calling back onViewChanged to look each field up by resource id. build creates the view in
 * code and triggers that binding before returning it.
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

public final class TextMessageView_ extends TextMessageView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the binding to one run even when onFinishInflate is reached from both build and the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TextMessageView_(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
        init_();
    }

    public static TextMessageView build(Context context, boolean isSenderStyle) {
        TextMessageView_ instance = new TextMessageView_(context, isSenderStyle);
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
        // Registration goes to the current static notifier, so this instance's notifier is swapped
        // in and the previous one put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast to T is unchecked, so a wrong type only fails at the caller's cast.
     */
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
        // Runs after all fields are set, since resetBackground calls into messageTx.
        afterView();
    }

}
