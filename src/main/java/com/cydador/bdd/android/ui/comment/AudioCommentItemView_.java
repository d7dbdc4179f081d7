/*
 * Concrete audio comment row meant to be created through build. The constructor calls init_, which
 * registers the row as a listener on its own notifier and fills the inherited helper fields from
 * shared instances. build then calls onFinishInflate, which fires the notifier once so
 * onViewChanged can look up the child views and attach name and avatar listeners. Two overrides
 * hand the parent's name and avatar display to the main thread, and bindAuthorAvatar runs the
 * parent's version on a background thread. Callers should bind data only after build returns, when
 * the view fields are set.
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
import com.cydador.acc.android.ui.chat.AudioPlayerView;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AudioCommentItemView_
    extends AudioCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the notifier fires at most once per instance, even if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AudioCommentItemView_(Context context) {
        super(context);
        init_();
    }

    public static AudioCommentItemView build(Context context) {
        AudioCommentItemView_ instance = new AudioCommentItemView_(context);
        // A view built with its constructor is not inflated from XML, so the framework does not
        // call onFinishInflate; calling it here triggers the one view lookup.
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
        // registerOnViewChangedListener adds to whichever notifier is current, so this instance's
        // notifier is swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its descendants for the id.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout lacks that id; listeners below are attached only
        // to views that were found.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        frameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        audioPlayerView = ((AudioPlayerView) hasViews.internalFindViewById(R.id.ap_audioPlayer));
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AudioCommentItemView_.this.onClickUserName();
                }

            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AudioCommentItemView_.this.onClickUserPhoto();
                }

            });
            // Long click on the avatar calls onLongClickUserPhoto instead of the click handler.
            userPhoto.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    AudioCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true consumes the long click, so a normal click is not also
                    // delivered for the same press.
                    return true;
                }

            });
        }
    }

    protected void setCommentName(final String commentName) {
        // Callers may be on any thread; the parent's implementation is handed to the main thread
        // with no delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AudioCommentItemView_.super.setCommentName(commentName);
            }

        }, 0);
    }

    protected void displayCommentUserAvatar(final CommentData data, final String url, final RequestOptions options) {
        // Same pattern as setCommentName: the parent's avatar display is run on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AudioCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }

        }, 0);
    }

    protected void bindAuthorAvatar() {
        // The parent's bindAuthorAvatar runs as a background task with an empty id, no delay and
        // an empty serial key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AudioCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // Passes any failure to the default uncaught-exception handler so it surfaces
                    // instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
