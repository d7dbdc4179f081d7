/*
 * Wires the URL-preview comment row on top of PreviewUrlCommentItemView: dependencies, view
 * lookups and thread routing. The constructor's init_ injects the app, cache DAOs, name retriever,
 * comment helper and preview loader, registers this view with a notifier it owns, and then
 * restores the prior notifier. The first onFinishInflate triggers that notifier. onViewChanged
 * then looks up the base row views plus the card's URL strip, thumbnail, play button, title,
 * description and wrapper, and attaches the author name and photo handlers. Name and avatar
 * display go through the main thread, and author-avatar binding goes through a background
 * executor.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewUrlCommentItemView_ extends PreviewUrlCommentItemView implements HasViews, OnViewChangedListener {
    /**
     * One-time flag: later onFinishInflate calls skip the notifier and go straight to the base
     * method.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PreviewUrlCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns a view whose fields are already bound. This matters because bindCommentInfo uses
     * comment, tvUrl, llUrlWrapper and the card views with no null checks.
     */
    public static PreviewUrlCommentItemView build(Context context) {
        PreviewUrlCommentItemView_ instance = new PreviewUrlCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the lookups, so the base onFinishInflate sees the fields already set.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Registers with this instance's notifier, installed just above, so notifyViewChanged
        // reaches this view's onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CoreApplication_.getInstance();
        this.userExtDao = UserExtDao_.getInstance_(getContext());
        this.groupDao = GroupDao_.getInstance_(getContext());
        this.memberDao = MemberDao_.getInstance_(getContext());
        this.displayNameRetriever = DisplayNameRetriever.INSTANCE;
        this.commentViewHelper = CommentViewHelper_.getInstance_(getContext());
        this.urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The return type is inferred from the assignment, so a view of the wrong class fails with
        // ClassCastException in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.userPhoto = (ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto);
        this.userName = (TextView) hasViews.internalFindViewById(R.id.tv_userNmae);
        this.updateTime = (TextView) hasViews.internalFindViewById(R.id.tv_updateTime);
        this.comment = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        this.view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        this.view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        this.layout_update_status = (LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status);
        this.frameLayoutContent = (FrameLayout) hasViews.internalFindViewById(R.id.fl_content);
        // bindCommentInfo needs every card view found here to be non-null.
        this.llUrlWrapper = (LinearLayout) hasViews.internalFindViewById(R.id.ll_url_wrapper);
        this.tvUrl = (TextView) hasViews.internalFindViewById(R.id.tv_url);
        this.urlImage = (ImageView) hasViews.internalFindViewById(R.id.url_image);
        this.play_btn = (ImageView) hasViews.internalFindViewById(R.id.play_btn);
        this.tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        this.tvDesc = (TextView) hasViews.internalFindViewById(R.id.tv_desc);
        this.wrapper = (LinearLayout) hasViews.internalFindViewById(R.id.ll_wrapper);
        if (this.userName != null) {
            this.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreviewUrlCommentItemView_.this.onClickUserName();
                }
            });
        }
        if (this.userPhoto != null) {
            this.userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreviewUrlCommentItemView_.this.onClickUserPhoto();
                }
            });
            this.userPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    PreviewUrlCommentItemView_.this.onLongClickUserPhoto();
                    // true marks the long press as handled, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Posts to the main thread with no delay. This lets background code update the name
        // without touching views off the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PreviewUrlCommentItemView_.super.setCommentName(name);
            }
        }, 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String avatorUrl, final DisplayImageOptions options) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PreviewUrlCommentItemView_.super.displayCommentUserAvatar(data, avatorUrl, options);
            }
        }, 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        // Executes the base method on a background thread and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PreviewUrlCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // Errors are passed to the default uncaught-exception handler, with the worker
                    // thread as the thread argument.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
