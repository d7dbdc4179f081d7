/*
 * Binds the views of BuddyCallMessageView through the AndroidAnnotations notifier: init_ registers
 * this object as a listener, and the first onFinishInflate fires it so that onViewChanged fills
 * the inherited view fields, including messageTx, and then runs afterView. build constructs an
 * instance and triggers that step at once, so setMessage can be used on it right away.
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

public final class BuddyCallMessageView_
    extends BuddyCallMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before notifying, so repeated onFinishInflate calls bind the views only once while the
     * superclass method still runs every time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BuddyCallMessageView_(Context context, boolean isSenderStyle) {
        super(context , isSenderStyle);
        init_();
    }

    public static BuddyCallMessageView build(Context context, boolean isSenderStyle) {
        BuddyCallMessageView_ instance = new BuddyCallMessageView_(context, isSenderStyle);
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
        // Makes this notifier current only long enough to register the listener, then restores the
        // previous one so another view's binding is unaffected.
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
        // messageTx has to be assigned here, since setMessage writes to it and would fail on null
        // if it were called before binding.
        messageTx = ((TextView) hasViews.internalFindViewById(R.id.message));
        afterView();
    }

}
