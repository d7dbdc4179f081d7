/*
 * Extends VideoCommentItemView with AndroidAnnotations wiring: it injects data helpers, binds
 * child views by id after inflation, attaches click handlers and moves three superclass methods
 * onto other threads. The constructor calls init_, which fills the helper fields and registers
 * this view with its own notifier. onFinishInflate then fires that notifier once, so onViewChanged
 * looks up the views before the superclass's onFinishInflate runs. build is for views created in
 * code: it calls onFinishInflate itself, which XML inflation would otherwise do.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdt.android.ui.RatioImageView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoCommentItemView_
        extends VideoCommentItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the view lookup and listener setup to a single run even if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier holding the listener registered in init_; it fires only from
     * onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate here is what binds the view fields; a bare constructor leaves them
     * null.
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
            // Runs before super.onFinishInflate so the superclass already sees bound view fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static slot is swapped for this instance's notifier so the registration below lands
        // here; the saved notifier is put back at the end so later registrations by other views
        // are not captured.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched type fails with ClassCastException where the result
        // is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout yields null; only userName and userPhoto are null-checked
        // before listeners are attached.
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
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickUserName();
                }
            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoCommentItemView_.this.onClickUserPhoto();
                }
            });
            userPhoto.setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    VideoCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true consumes the long press so it is not also treated as a click.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // The superclass call is queued to the main thread, so it can run after this method has
        // returned.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoCommentItemView_.super.setCommentName(name);
            }
        }, 0);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final RequestOptions options) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }
        }, 0);
    }

    @Override
    protected void bindAuthorAvatar() {
        // The superclass body runs on a background thread; any Throwable is handed to the default
        // uncaught-exception handler instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    VideoCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }
}
