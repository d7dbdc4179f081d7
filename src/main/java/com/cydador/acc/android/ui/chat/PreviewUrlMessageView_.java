/*
 * Builds a ready-to-use PreviewUrlMessageView. The constructor registers this instance as listener
 * on its own notifier and fetches the application, database cache and display helper singletons,
 * so they are set before any URL is bound. build then calls onFinishInflate, which fires the
 * notifier once. onViewChanged looks up each inherited and own child view by id and then runs
 * afterView. Until that lookup has run, every view field is null.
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
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.DbCacheManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewUrlMessageView_ extends PreviewUrlMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * One-time guard: later onFinishInflate calls still reach the superclass but do not reassign
     * fields or rerun afterView.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Calls onFinishInflate itself so views are looked up and afterView has run before the caller
     * gets the instance.
     */
    public static PreviewUrlMessageView build(Context context, boolean isSenderStyle) {
        PreviewUrlMessageView_ instance = new PreviewUrlMessageView_(context, isSenderStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PreviewUrlMessageView_(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
        init_();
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
        // This view's notifier is installed only for the registration, then the previous one is
        // restored so other views under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are assigned in the constructor path, before setOriginalUrl can need
        // dbCacheManager or displayUtil.
        app = CoreApplication_.getInstance();
        dbCacheManager = DbCacheManager_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type under the id throws ClassCastException at the
        // assignment, and an absent id yields null.
        return (T) findViewById(id);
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
        // messageTx is assigned here because setTopBackGroup, called from afterView, uses it.
        this.messageTx = ((TextView) hasViews.internalFindViewById(R.id.message));
        this.self = ((LinearLayout) hasViews.internalFindViewById(R.id.previewUrlViewLL));
        // Assigned as a plain View; enableViewStub shows it by changing its visibility, and the
        // ready callback receives it.
        this.urlPreviewVS = hasViews.internalFindViewById(R.id.stub);
        this.urlPreviewIV = ((ImageView) hasViews.internalFindViewById(R.id.urlPreviewIV));
        this.urlTitleTV = ((TextView) hasViews.internalFindViewById(R.id.urlTitleTV));
        this.urlDescTV = ((TextView) hasViews.internalFindViewById(R.id.urlDescTV));
        this.bottomLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomLL));
        this.playButton = hasViews.internalFindViewById(R.id.playButton);
        // Runs after every field above is set, so the backgrounds it applies find their views.
        afterView();
    }

}
