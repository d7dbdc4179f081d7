/*
 * Wires an image comment row on top of ImageCommentItemView: it supplies the shared dependencies,
 * finds the child views and sends three base methods to the right thread. The constructor runs
 * init_, which fetches the app, the cache DAOs, the name retriever, the comment helper and the
 * preview loader, and registers this view with its own notifier. The first onFinishInflate fires
 * that notifier. Its callback, onViewChanged, looks up the views by id and attaches the name and
 * photo handlers. Name and avatar updates go to the main thread, and author-avatar binding runs on
 * a background thread.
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

public final class ImageCommentItemView_ extends ImageCommentItemView implements HasViews, OnViewChangedListener {
    /**
     * Lets the notify step in onFinishInflate run only once per instance, so views are looked up
     * and listeners attached only on the first call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, so the returned view already has its child view fields set and
     * its click handlers attached. A view made with the constructor alone has not yet run
     * onViewChanged.
     */
    public static ImageCommentItemView build(Context context) {
        ImageCommentItemView_ instance = new ImageCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. This instance's
        // notifier is swapped in first, and the previous one is restored at the end of init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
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
        // Unchecked cast: if the view is of a different class than the caller expects, the
        // ClassCastException shows up at the assignment in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id the layout lacks. Only userName and userPhoto are
        // checked before listeners are attached.
        this.userPhoto = (ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto);
        this.userName = (TextView) hasViews.internalFindViewById(R.id.tv_userNmae);
        this.updateTime = (TextView) hasViews.internalFindViewById(R.id.tv_updateTime);
        this.comment = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        this.view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        this.view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        this.layout_update_status = (LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status);
        this.frameLayoutContent = (FrameLayout) hasViews.internalFindViewById(R.id.fl_content);
        this.image = (RatioImageView) hasViews.internalFindViewById(R.id.image);
        if (this.userName != null) {
            this.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageCommentItemView_.this.onClickUserName();
                }
            });
        }
        if (this.userPhoto != null) {
            this.userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageCommentItemView_.this.onClickUserPhoto();
                }
            });
            this.userPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ImageCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for the same touch.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Hands the base call to the main thread, so it can be called from any thread. The name
        // may be set only after this method returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ImageCommentItemView_.super.setCommentName(name);
            }
        }, 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String avatorUrl, final DisplayImageOptions options) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ImageCommentItemView_.super.displayCommentUserAvatar(data, avatorUrl, options);
            }
        }, 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ImageCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // A failure in the background work goes to the default uncaught-exception
                    // handler, together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
