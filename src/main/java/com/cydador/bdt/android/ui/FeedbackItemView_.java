/*
 * Builds a feedback list item by extending FeedbackItemView: it fills the dependency fields,
 * inflates the bdd_custom705_item layout into itself, binds the child views and attaches a photo
 * click handler. The constructor runs init_ for dependency lookup and afterInject before any child
 * view exists. build then forces onFinishInflate, which inflates the layout once and fires the
 * view-changed notification that reaches onViewChanged. setCommentName and setCOmmentUserAvatar
 * are re-posted to the UI thread, and bindUserName and bindAuthorAvatar move to a background
 * executor; each wrapper delegates to the superclass body.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackItemView_ extends FeedbackItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate, which may run both from build and from the framework, so the layout
     * is inflated into this view only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedbackItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code gets no inflation callback, so build calls onFinishInflate itself;
     * otherwise the child fields would stay null.
     */
    public static FeedbackItemView build(Context context) {
        FeedbackItemView_ instance = new FeedbackItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, so the lookups in onViewChanged find
            // them through findViewById.
            inflate(getContext(), R.layout.bdd_custom705_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier so that the registration below attaches this view to
        // it, not to whatever notifier was active. The previous notifier is restored at the end so
        // an enclosing construction keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(getContext());
        userExtDao = UserExtDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        settings = SkyMobileSetting_.getInstance_(getContext());
        // Runs after every injected field above is assigned, so afterInject can rely on them; no
        // child views exist yet at this point.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned whatever the lookup returns, which is null when the layout has no
        // view with that id.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        // The click handler is attached only when the photo view was found.
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    FeedbackItemView_.this.onClickUserPhoto();
                }

            }

            );
        }
    }

    @Override
    protected void setCommentName(final String name) {
        // Posted to the UI thread with delay 0, so callers may invoke it from a background thread;
        // the superclass body runs later, not before this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FeedbackItemView_.super.setCommentName(name);
            }

        }

        , 0);
    }

    @Override
    protected void setCOmmentUserAvatar(final String url) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FeedbackItemView_.super.setCOmmentUserAvatar(url);
            }

        }

        , 0);
    }

    @Override
    protected void bindUserName() {
        // The superclass body runs off the main thread, and this method returns before that work
        // is done.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    FeedbackItemView_.super.bindUserName();
                } catch (Throwable e) {
                    // The executor would otherwise absorb the throwable, so it is passed on to the
                    // thread's default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }

        );
    }

    @Override
    protected void bindAuthorAvatar() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    FeedbackItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }

        );
    }

}
