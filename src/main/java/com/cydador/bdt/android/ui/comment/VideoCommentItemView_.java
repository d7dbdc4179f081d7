/*
 * Builds a comment list item view and wires it up in a fixed order. The constructor fills in the
 * shared services. build() or inflation then reaches onFinishInflate, which binds the child views
 * and click handlers once, before the parent's own onFinishInflate runs. Three parent methods are
 * rerouted: setCommentName and displayCommentUserAvatar are sent to the UI thread, and
 * bindAuthorAvatar runs on a background executor. All of these, and the click handlers, call
 * straight through to the superclass, so the behaviour itself lives there.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.UrlPreviewLoaderImpl_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdt.android.ui.RatioImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoCommentItemView_ extends VideoCommentItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards the view lookup so it runs only on the first onFinishInflate, even if build() and the
     * framework both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, so the view fields and listeners are already bound when the
     * instance comes back to a caller that creates it in code.
     */
    public static VideoCommentItemView build(Context context) {
        VideoCommentItemView_ instance = new VideoCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Runs onViewChanged on this view's listeners, which here is the view itself. It must
            // come before super.onFinishInflate so the parent already sees the view fields filled
            // in.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one so the next line registers the view with its
        // own notifier. The earlier notifier is put back at the end, so an outer object that is
        // still being built keeps its registration.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        commentViewHelper = CommentViewHelper_.getInstance_(getContext());
        urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type: a mismatch shows up as a ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout has no such id. The listeners below are attached
        // only to views that were found.
        userPhoto = (ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto);
        userName = (TextView) hasViews.internalFindViewById(R.id.tv_userNmae);
        updateTime = (TextView) hasViews.internalFindViewById(R.id.tv_updateTime);
        comment = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = (LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status);
        frameLayoutContent = (FrameLayout) hasViews.internalFindViewById(R.id.fl_content);
        image = (RatioImageView) hasViews.internalFindViewById(R.id.image);
        iv_play = (ImageView) hasViews.internalFindViewById(R.id.iv_play);
        if (userName != null) {
            userName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoCommentItemView_.this.onClickUserName();
                }
            });
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoCommentItemView_.this.onClickUserPhoto();
                }
            });
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    VideoCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true marks the long press as handled, so no plain click is sent
                    // after it.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Posts the parent call to the main thread with no delay, so it can be called from any
        // thread while the TextView is still changed only on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoCommentItemView_.super.setCommentName(name);
            }
        }, 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final DisplayImageOptions imageOptions) {
        // Same as setCommentName: the avatar is drawn on the main thread whatever thread asks for
        // it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoCommentItemView_.super.displayCommentUserAvatar(data, url, imageOptions);
            }
        }, 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        // Runs the parent's work off the UI thread. Any Throwable is handed to the default
        // uncaught handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    VideoCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
