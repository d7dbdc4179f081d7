/*
 * Wires up a VideoMessageView: the constructor registers this instance as the listener on its own
 * OnViewChangedNotifier. build() then calls onFinishInflate, which fires that notifier once so
 * onViewChanged can look up each child view into the parent's fields and then run afterViews. The
 * alreadyInflated_ flag makes the lookup and afterViews happen at most once per instance, while
 * super.onFinishInflate runs on every call. Create instances through build(), since the
 * constructor alone leaves the view fields unbound.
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

public final class VideoMessageView_
    extends VideoMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate call; later calls skip the notifier, so the fields are not
     * looked up again and afterViews does not run a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoMessageView_(Context context, boolean senderStyle) {
        super(context, senderStyle);
        init_();
    }

    public static VideoMessageView build(Context context, boolean senderStyle) {
        VideoMessageView_ instance = new VideoMessageView_(context, senderStyle);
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
        // The registration below targets whichever notifier is current globally, so this
        // instance's notifier is swapped in first and the previous one restored after, leaving any
        // notifier already in use elsewhere unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Nothing is inflated in this class before these lookups, so each id must match a child
        // already present in the view by then; an id that is not found leaves its field null.
        readCountTx = ((TextView) hasViews.internalFindViewById(R.id.read_count));
        sentTimeTx = ((TextView) hasViews.internalFindViewById(R.id.sent_time));
        body = ((ViewGroup) hasViews.internalFindViewById(R.id.body));
        infoBlock = ((View) hasViews.internalFindViewById(R.id.info_block));
        userPhotoImg = ((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
        nameTx = ((TextView) hasViews.internalFindViewById(R.id.name));
        statusHintImgView = ((ImageView) hasViews.internalFindViewById(R.id.status_hint));
        dateSeparator = ((TextView) hasViews.internalFindViewById(R.id.date_separator));
        unReadMessageHint = ((TextView) hasViews.internalFindViewById(R.id.unread_msg_hint));
        topSpace = ((View) hasViews.internalFindViewById(R.id.top_space));
        bottomSpace = ((View) hasViews.internalFindViewById(R.id.bottom_space));
        adminIndicator = ((View) hasViews.internalFindViewById(R.id.admin_indicator));
        multiSelection = ((CheckBox) hasViews.internalFindViewById(R.id.cb_multiSelect));
        root_view = ((ViewGroup) hasViews.internalFindViewById(R.id.root_view));
        photoImg = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        pb_uploadProgress = ((ProgressButton) hasViews.internalFindViewById(R.id.pb_uploadProgress));
        view_mask = ((View) hasViews.internalFindViewById(R.id.view_mask));
        iv_play = ((View) hasViews.internalFindViewById(R.id.iv_play));
        // Runs only after every field above has been assigned, so afterViews can rely on all of
        // them.
        afterViews();
    }

}
