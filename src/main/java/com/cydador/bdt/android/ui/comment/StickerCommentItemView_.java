/*
 * Concrete sticker comment row that wires dependencies and views into the fields of its parents.
 * The constructor runs init_, which fills the shared services and this class's StickerService and
 * registers the view as a listener on its own notifier. The first onFinishInflate then looks up
 * the child views and attaches click handlers. build creates an instance and runs that lookup at
 * once. Name and avatar display are pushed to the UI thread, and bindAuthorAvatar runs on a
 * background executor, so the base class's avatar work can call back into them from off the main
 * thread.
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
import com.cydador.bdd.android.service.StickerService_;
import com.cydador.bdd.android.ui.sticker.StickerView;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication_;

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
     * Ensures that view lookup and listener setup happen once, even if onFinishInflate is called
     * both by build and later by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StickerCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view constructed in code is not inflated by a layout inflater, so onFinishInflate would
     * not otherwise run. build calls it so the view fields are set before the caller binds a
     * comment.
     */
    public static StickerCommentItemView build(Context context) {
        StickerCommentItemView_ instance = new StickerCommentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate runs only after the child view fields above have been assigned.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this instance's
        // notifier is swapped in first. The previous one is restored at the end, so any
        // construction already in progress keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        commentViewHelper = CommentViewHelper_.getInstance_(getContext());
        urlPreviewLoader = UrlPreviewLoaderImpl_.getInstance_(getContext());
        stickerService = StickerService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If the caller expects the wrong view type, the failure surfaces
        // as a ClassCastException at the assignment in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout yields null here. The null checks below then skip
        // attaching listeners to userName and userPhoto.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.tv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        comment = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_update_status));
        frameLayoutContent = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        // The only view lookup that differs from the text row's. It is what bindCommentInfo draws
        // the sticker into.
        stickerView = ((StickerView) hasViews.internalFindViewById(R.id.stickerView));
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StickerCommentItemView_.this.onClickUserName();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StickerCommentItemView_.this.onClickUserPhoto();
                }

            }
            );
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    StickerCommentItemView_.this.onLongClickUserPhoto();
                    // Returning true marks the long press as consumed, so it is not also delivered
                    // as a normal click.
                    return true;
                }

            }
            );
        }
    }

    @Override
    protected void setCommentName(final String authorDisplayName) {
        // The call to the base implementation is handed to the UI thread. This lets the background
        // avatar task reach it without touching views off the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StickerCommentItemView_.super.setCommentName(authorDisplayName);
            }

        }
        , 0L);
    }

    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String URL, final DisplayImageOptions options) {
        // Same hand-off to the UI thread as setCommentName, with the data, URL and options
        // captured as final for the task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StickerCommentItemView_.super.displayCommentUserAvatar(data, URL, options);
            }

        }
        , 0L);
    }

    @Override
    protected void bindAuthorAvatar() {
        // The base avatar binding runs off the UI thread. It may therefore do blocking lookups,
        // and it must reach views only through the UI-thread overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    StickerCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    // An exception on the background thread is passed to the default uncaught
                    // handler for the current thread instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
