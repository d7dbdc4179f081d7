/*
 * Adds to ImageCommentItemView the wiring that the AndroidAnnotations runtime expects.
 * Construction injects the DAO, helper and setting singletons and registers this view with its own
 * OnViewChangedNotifier. A single onFinishInflate pass then fires onViewChanged, which binds the
 * child views by id and attaches the name and photo listeners. Three overridden methods move
 * superclass work onto the main thread or a background thread. Callers should create instances
 * with build() rather than the constructor alone, because only build() runs that first
 * onFinishInflate and leaves the view fields set.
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

public final class ImageCommentItemView_
    extends ImageCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the notifier call so that child views are looked up and listeners attached only once,
     * even if onFinishInflate runs again after build().
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because the view is created in code. The declared return type
     * is the base class, so callers never need to name this subclass.
     */
    public static ImageCommentItemView build(Context context) {
        ImageCommentItemView_ instance = new ImageCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook still runs on every call; only the lookup pass is limited to the
        // first one.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one, so the registration on the next line
        // attaches this listener to it. The previous notifier is restored at the end, so building
        // one view does not redirect registrations meant for another.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may yield null if the layout has no view with that id. Only userName and
        // userPhoto are null-checked before listeners are attached below.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        frameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        image = ((RatioImageView) hasViews.internalFindViewById(R.id.image));
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ImageCommentItemView_.this.onClickUserName();
                }
            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ImageCommentItemView_.this.onClickUserPhoto();
                }
            });
            userPhoto.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    ImageCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true consumes the long press, so the event is not handled any
                    // further.
                    return true;
                }
            });
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Posts the superclass call to the main thread with no delay, so a call made off the main
        // thread still touches the name view only from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ImageCommentItemView_.super.setCommentName(name);
            }
        }, 0);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String hashKey, final RequestOptions options) {
        // Hands the avatar display to the main thread, like setCommentName, so it can be requested
        // from the background task below.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ImageCommentItemView_.super.displayCommentUserAvatar(data, hashKey, options);
            }
        }, 0);
    }

    @Override
    protected void bindAuthorAvatar() {
        // Runs the superclass avatar binding on a background thread, so this method returns before
        // that work finishes. Any Throwable from it goes to the default uncaught exception handler
        // instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ImageCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

}
