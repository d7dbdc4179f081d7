/*
 * Concrete text comment row, built with or without a NeedMentionCallBack; each build variant calls
 * the matching constructor and then onFinishInflate. Both constructors run init_, which fills the
 * cache DAOs and helper singletons while this view's own notifier is temporarily current. The
 * later onFinishInflate therefore binds comment and the other child views and attaches the name
 * and photo click handlers on this instance only. setCommentName and displayCommentUserAvatar are
 * posted to the UI thread and bindAuthorAvatar runs in the background, so each returns before its
 * work is done.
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
import com.cydador.bdd.android.ui.NeedMentionCallBack;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextCommentItemView_
    extends TextCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the view binding and listener setup to the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Binding runs ahead of super.onFinishInflate, so inherited code there finds the
            // fields assigned.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current only while it registers, then the previous one is
        // put back.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    public TextCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Passes the callback up before init_, so the view already holds it when the fields are wired.
     */
    public TextCommentItemView_(Context context, NeedMentionCallBack needMentionCallBack) {
        super(context, needMentionCallBack);
        init_();
    }

    /**
     * The cast is unchecked: the caller's expected type decides it, and a mismatch surfaces at the
     * assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Returned views have their child fields bound, because onFinishInflate is called here.
     */
    public static TextCommentItemView build(Context context) {
        TextCommentItemView_ view = new TextCommentItemView_(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * Same as the one-argument build, but with the mention callback that lets a name click insert
     * a mention.
     */
    public static TextCommentItemView build(Context context, NeedMentionCallBack needMentionCallBack) {
        TextCommentItemView_ view = new TextCommentItemView_(context, needMentionCallBack);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = hasViews.internalFindViewById(R.id.tv_userPhoto);
        userName = hasViews.internalFindViewById(R.id.tv_userNmae);
        updateTime = hasViews.internalFindViewById(R.id.tv_updateTime);
        // This is the text view that bindCommentInfo writes into.
        comment = hasViews.internalFindViewById(R.id.tv_content);
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = hasViews.internalFindViewById(R.id.layout_update_status);
        frameLayoutContent = hasViews.internalFindViewById(R.id.fl_content);
        if ((userName!= null)) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Dispatches virtually, so TextCommentItemView's onClickUserName override
                    // decides between mentioning and the inherited behaviour.
                    TextCommentItemView_ .this.onClickUserName();
                }

            }
            );
        }
        if ((userPhoto!= null)) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TextCommentItemView_ .this.onClickUserPhoto();
                }

            }
            );
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    TextCommentItemView_ .this.onLongClickUserPhoto();
                    // True marks the long press as handled, so no click follows.
                    return true;
                }

            }
            );
        }
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.TextCommentItemView#setCommentName(String)
     */
    @Override
    protected void setCommentName(final String name) {
        final String TAG = "";
        // Queued on the UI thread with no delay.
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                TextCommentItemView_.super.setCommentName(name);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.TextCommentItemView#displayCommentUserAvatar(CommentData, String, RequestOptions)
     */
    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final RequestOptions options) {
        final String TAG = "";
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                TextCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.TextCommentItemView#bindAuthorAvatar()
     */
    @Override
    protected void bindAuthorAvatar() {
        // Background execution; a Throwable from the superclass is passed to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TextCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
