/*
 * Concrete sticker comment row: build constructs it and calls onFinishInflate. The constructor's
 * init_ fills the shared cache and helper singletons plus the StickerService that the sticker id
 * lookup needs. onViewChanged then assigns the child views, including stickerView, and wires the
 * name and photo click handlers. Registration happens while this view's own notifier is
 * temporarily current, so the bind reaches this instance alone. setCommentName and
 * displayCommentUserAvatar are deferred to the UI thread and bindAuthorAvatar to a background
 * thread, so none of them finishes before returning.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.service.StickerService_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StickerCommentItemView_
    extends StickerCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second onFinishInflate from looking up views and attaching listeners again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Running onFinishInflate here is what assigns stickerView and the other child fields; a view
     * from the bare constructor has them unset.
     */
    public static StickerCommentItemView build(Context context) {
        StickerCommentItemView_ view = new StickerCommentItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Fields are bound before super.onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: the old notifier comes back at the end, so later registrations
        // elsewhere are not sent to this view.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        // Must be set before any bindCommentInfo that takes the sticker id path, because that path
        // calls stickerService directly.
        stickerService = StickerService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    public StickerCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The result type is inferred at the call site and not checked, so a mismatched view type only
     * fails when it is assigned.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = hasViews.internalFindViewById(R.id.tv_userPhoto);
        userName = hasViews.internalFindViewById(R.id.tv_userNmae);
        updateTime = hasViews.internalFindViewById(R.id.tv_updateTime);
        comment = hasViews.internalFindViewById(R.id.tv_content);
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = hasViews.internalFindViewById(R.id.layout_update_status);
        frameLayoutContent = hasViews.internalFindViewById(R.id.fl_content);
        // bindCommentInfo requires this view to exist in the layout, since it uses stickerView
        // without a null check.
        stickerView = hasViews.internalFindViewById(R.id.stickerView);
        if ((userName!= null)) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StickerCommentItemView_ .this.onClickUserName();
                }

            }
            );
        }
        if ((userPhoto!= null)) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StickerCommentItemView_ .this.onClickUserPhoto();
                }

            }
            );
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    StickerCommentItemView_ .this.onLongClickUserPhoto();
                    // Consuming the long press stops a click from also firing on release.
                    return true;
                }

            }
            );
        }
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.StickerCommentItemView#setCommentName(String)
     */
    @Override
    protected void setCommentName(final String name) {
        final String TAG = "";
        // Deferred to the UI thread with no delay, so the name is set after this call returns.
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                StickerCommentItemView_.super.setCommentName(name);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.StickerCommentItemView#displayCommentUserAvatar(CommentData, String, RequestOptions)
     */
    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final RequestOptions options) {
        final String TAG = "";
        // The avatar is shown from the UI thread, and data, url and options are captured as they
        // were passed.
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                StickerCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.StickerCommentItemView#bindAuthorAvatar()
     */
    @Override
    protected void bindAuthorAvatar() {
        // Runs on a background thread; exceptions from the superclass go to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StickerCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
