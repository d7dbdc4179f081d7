/*
 * Binds the views of AudioMessageView through the AndroidAnnotations view notifier. The
 * constructor registers this object as a listener on its own notifier. The first onFinishInflate
 * call fires that notifier, which makes onViewChanged look up each child view by id, assign the
 * inherited fields, and then run afterViews. build creates an instance and triggers that step
 * directly, for a view made in code rather than inflated from XML.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.AudioPlayerView;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AudioMessageView_
    extends AudioMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the binding so that a second onFinishInflate call does not look the views up again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AudioMessageView_(Context context, boolean isSenderStyle) {
        super(context , isSenderStyle);
        init_();
    }

    public static AudioMessageView build(Context context, boolean isSenderStyle) {
        AudioMessageView_ instance = new AudioMessageView_(context, isSenderStyle);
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
        // The listener is registered on whichever notifier is current, so this object's notifier
        // is made current briefly and the previous one is restored right after, leaving any outer
        // binding in progress untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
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
        ap_audioPlayer = ((AudioPlayerView) hasViews.internalFindViewById(R.id.ap_audioPlayer));
        // Runs last because afterViews reads ap_audioPlayer, which is assigned just above.
        afterViews();
    }

}
