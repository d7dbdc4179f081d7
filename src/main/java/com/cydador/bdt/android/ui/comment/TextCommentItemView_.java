/*
 * Concrete text comment row that injects shared services into inherited fields and looks up child
 * views for it. Each constructor calls init_, which fills the DAOs, helpers and loaders and
 * registers the view with its own OnViewChangedNotifier. The first onFinishInflate resolves the
 * child views and attaches name and photo click handlers. The two build factories construct an
 * instance, optionally with a mention callback, and trigger that lookup at once. Name and avatar
 * display are marshalled to the UI thread, while bindAuthorAvatar runs in the background.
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
import com.cydador.bdd.android.ui.NeedMentionCallBack;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication_;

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
     * Prevents a second view lookup and duplicate listener setup when onFinishInflate runs again
     * after build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TextCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Both constructors end in init_, so the dependencies are injected whether or not a mention
     * callback is passed.
     */
    public TextCommentItemView_(Context context, NeedMentionCallBack needMentionCallBack) {
        super(context, needMentionCallBack);
        init_();
    }

    /**
     * Without a callback the row keeps the default name-click behaviour of the base class.
     * onFinishInflate is called here because a view created in code is not run through a layout
     * inflater.
     */
    public static TextCommentItemView build(Context context) {
        TextCommentItemView_ instance = new TextCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base class's onFinishInflate sees the child view fields only because they are
        // assigned first.
        super.onFinishInflate();
    }

    private void init_() {
        // The current static notifier is swapped for this instance's one, so the registration
        // below lands on this view's notifier. It is restored afterwards for any enclosing
        // construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        commentViewHelper = CommentViewHelper_.getInstance_(getContext());
        urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched target type fails as a ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }

    /**
     * Same as the other factory, but the callback is stored so that tapping the author name
     * inserts a mention.
     */
    public static TextCommentItemView build(Context context, NeedMentionCallBack needMentionCallBack) {
        TextCommentItemView_ instance = new TextCommentItemView_(context, needMentionCallBack);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout come back null. userName and userPhoto are null-checked
        // before listeners are set, but the other fields are not.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        // The base view also assigns the comment text view from tv_content, so the subclass field
        // points at the same widget.
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        frameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Dispatches through this, so the overridden onClickUserName in
                    // TextCommentItemView decides between the mention callback and the base
                    // action.
                    TextCommentItemView_.this.onClickUserName();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TextCommentItemView_.this.onClickUserPhoto();
                }

            }
            );
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    TextCommentItemView_.this.onLongClickUserPhoto();
                    // Consuming the long press stops the same gesture from also triggering
                    // onClickUserPhoto.
                    return true;
                }

            }
            );
        }
    }

    @Override
    protected void setCommentName(final String authorDisplayName) {
        // Routes the base call through the UI thread so it can safely be reached from the
        // background avatar task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TextCommentItemView_.super.setCommentName(authorDisplayName);
            }

        }
        , 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String URL, final DisplayImageOptions options) {
        // Like setCommentName, this defers to the base method on the UI thread, with its arguments
        // captured as final for the task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TextCommentItemView_.super.displayCommentUserAvatar(data, URL, options);
            }

        }
        , 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        // The base avatar binding runs on a background thread, and its view updates go back
        // through the UI-thread overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TextCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // Exceptions from the background task go to the default uncaught handler on
                    // the current thread, instead of dying silently in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
