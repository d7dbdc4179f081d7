/*
 * Wires FeedbackItemView to its layout and helpers, and moves the name lookup off the UI thread.
 * The constructor injects the app, DAOs and settings and then runs afterInject. build then calls
 * onFinishInflate, which inflates bdd_custom705_item and triggers onViewChanged to bind the view
 * fields. bindUserName runs the parent's lookup on BackgroundExecutor. Because the parent calls
 * setCommentName virtually, the override here posts the result to the UI thread, where the
 * parent's check drops stale names.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.DialogEbo;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackItemView_
    extends FeedbackItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedbackItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Instances should come from here rather than from the constructor alone, since the
     * constructor does not inflate and the view fields stay null until onFinishInflate runs.
     */
    public static FeedbackItemView build(Context context) {
        FeedbackItemView_ instance = new FeedbackItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the layout from being inflated twice when onFinishInflate is reached
        // both from build and from the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_custom705_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one while registering, so the listener lands on
        // it, then restores the previous notifier so that later registrations go where they did
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(getContext());
        userExtDao = UserExtDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        // Runs after settings is set, since afterInject reads the domain id from it.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view for an id has another type, the assignment in onViewChanged
        // fails with ClassCastException.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
    }

    @Override
    protected void setCommentName(final DialogEbo data, final String name) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FeedbackItemView_.super.setCommentName(data, name);
            }

        }
        , 0L);
    }

    @Override
    protected void bindUserName() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    FeedbackItemView_.super.bindUserName();
                } catch (final Throwable e) {
                    // Exceptions from the lookup go to the default uncaught exception handler
                    // instead of staying inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
