/*
 * Wires the location comment row on top of LocationCommentItemView, adding the dependencies, view
 * lookups and thread routing it relies on. Construction runs init_, which injects the app, cache
 * DAOs, name retriever, comment helper and preview loader, then registers the view with a notifier
 * owned by this instance. The first onFinishInflate fires that notifier. onViewChanged then fills
 * the base row fields plus locationText, locationImage and wrapper, and hooks up taps on the
 * author's name and photo. Name and avatar display are moved onto the main thread, while
 * author-avatar binding is moved off it.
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

public final class LocationCommentItemView_ extends LocationCommentItemView implements HasViews, OnViewChangedListener {
    /**
     * Ensures onViewChanged runs at most once, however many times onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LocationCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Preferred entry point: it runs onFinishInflate before returning, so locationText and
     * locationImage are set before bindCommentInfo can use them.
     */
    public static LocationCommentItemView build(Context context) {
        LocationCommentItemView_ instance = new LocationCommentItemView_(context);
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
        // The current notifier is replaced by this instance's notifier only while the listener
        // registers. The old one is restored afterwards, so views built later register with the
        // notifier that was current before.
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
        this.locationText = (TextView) hasViews.internalFindViewById(R.id.locationText);
        // locationImage must be found here, because bindCommentInfo resizes it through
        // getLayoutParams without a null check.
        this.locationImage = (ImageView) hasViews.internalFindViewById(R.id.locationImage);
        this.wrapper = (LinearLayout) hasViews.internalFindViewById(R.id.ll_wrapper);
        // userName and userPhoto may be absent from the layout, so listeners are attached only
        // when the view is found.
        if (this.userName != null) {
            this.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationCommentItemView_.this.onClickUserName();
                }
            });
        }
        if (this.userPhoto != null) {
            this.userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationCommentItemView_.this.onClickUserPhoto();
                }
            });
            this.userPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LocationCommentItemView_.this.onLongClickUserPhoto();
                    // Consuming the long press stops a click from also firing for the same touch.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // The base call is posted to the main thread, so callers on any thread may use it. The
        // text can change after this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LocationCommentItemView_.super.setCommentName(name);
            }
        }, 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String avatorUrl, final DisplayImageOptions options) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LocationCommentItemView_.super.displayCommentUserAvatar(data, avatorUrl, options);
            }
        }, 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        // Runs the base method off the main thread. Android does not allow view changes from
        // there, so view work should go through the two main-thread methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LocationCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // Throwables from the task are reported to the default uncaught-exception
                    // handler for the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
