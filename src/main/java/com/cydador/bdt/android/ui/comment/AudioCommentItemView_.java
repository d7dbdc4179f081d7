/*
 * Completes AudioCommentItemView by injecting its data-access and helper fields, binding child
 * views including the audio player, and attaching handlers for a name click and for a photo click
 * and long click. Unlike the feedback item, onFinishInflate inflates no layout here; it only fires
 * the view-changed notification. onViewChanged can therefore only find children that were added
 * while the view was being constructed. Name and avatar display calls are re-posted to the UI
 * thread, and bindAuthorAvatar runs on a background executor, each delegating to the superclass
 * body.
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
import com.cydador.acc.android.ui.widget.AudioPlayerView;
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

public final class AudioCommentItemView_ extends AudioCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the view-changed notification, and with it the view lookups and listener setup,
     * happens once even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AudioCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * build triggers onFinishInflate itself because a view created in code receives no inflation
     * callback; without it every bound field stays null.
     */
    public static AudioCommentItemView build(Context context) {
        AudioCommentItemView_ instance = new AudioCommentItemView_(context);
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
        // Makes this view's notifier the active one while the listener registers, so
        // notifyViewChanged in onFinishInflate reaches onViewChanged on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        commentViewHelper = CommentViewHelper_.getInstance_(getContext());
        urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getContext());
        // Restores the notifier that was active before, so construction of an enclosing view is
        // not redirected to this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields whose id is missing from the current children end up null; the click setup below
        // checks for that.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        frameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        // Fills the audioPlayerView that AudioCommentItemView configures in bindCommentInfo and
        // returns from getAudioPlayerView.
        audioPlayerView = ((com.cydador.acc.android.ui.widget.AudioPlayerView) hasViews.internalFindViewById(R.id.ap_audioPlayer));
        if (userName != null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AudioCommentItemView_.this.onClickUserName();
                }

            }

            );
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AudioCommentItemView_.this.onClickUserPhoto();
                }

            }

            );
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClickUserPhoto.
            userPhoto.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    AudioCommentItemView_.this.onLongClickUserPhoto();
                    return true;
                }

            }

            );
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Runs the superclass body on the UI thread with delay 0, so callers on a background
        // thread may call it; the name is captured as a final value.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AudioCommentItemView_.super.setCommentName(name);
            }

        }

        , 0);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final DisplayImageOptions options) {
        // All three arguments are captured as finals and used later on the UI thread; the
        // superclass body does not run before this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AudioCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }

        }

        , 0);
    }

    @Override
    protected void bindAuthorAvatar() {
        // Moves the superclass body off the main thread; any throwable goes to the default
        // uncaught-exception handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AudioCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }

        );
    }

}
