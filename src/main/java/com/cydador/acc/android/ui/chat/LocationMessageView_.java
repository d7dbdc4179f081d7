/*
 * Concrete location message view that binds its fields by view id before running afterView, for
 * use when the view is built in code. The constructor registers the instance with its own
 * OnViewChangedNotifier. build then calls onFinishInflate, which fires that notifier once.
 * onViewChanged looks up both the base message views and the location views, then calls afterView.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationMessageView_
    extends LocationMessageView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LocationMessageView_(Context context, boolean senderStyle) {
        super(context, senderStyle);
        init_();
    }

    /**
     * No layout inflation calls onFinishInflate here, so build calls it to bind views and run
     * afterView; a view made with the constructor alone stays unbound.
     */
    public static LocationMessageView build(Context context, boolean senderStyle) {
        LocationMessageView_ instance = new LocationMessageView_(context, senderStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits binding to the first call, so later calls only reach the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current for a moment so that registering attaches this
        // view to it, then restores the previous one so other views under construction keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch shows up as a ClassCastException where
        // the result is cast or used.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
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
        this.self = ((LinearLayout) hasViews.internalFindViewById(R.id.llLocationMessage));
        // Fully qualified because the imported RoundedImageView is a different class, the one used
        // for userPhotoImg.
        this.mapImage = ((com.makeramen.roundedimageview.RoundedImageView) hasViews.internalFindViewById(R.id.mapImage));
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        // Runs last, so afterView sees every field already bound.
        afterView();
    }

}
