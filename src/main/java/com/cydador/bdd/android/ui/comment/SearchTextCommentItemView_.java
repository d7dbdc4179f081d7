/*
 * Concrete row view for text comments in search results. Callers get it from build, whose
 * constructor runs init_ to fill the cache DAOs and the CommentViewHelper and SkyMobileSetting
 * singletons. The first onFinishInflate then binds the child views and click handlers through
 * onViewChanged. init_ makes this view's own OnViewChangedNotifier current only while it
 * registers, so the later notifyViewChanged reaches this instance alone. The overrides change
 * where inherited work runs: setCommentName and displayCommentUserAvatar are posted to the UI
 * thread and bindAuthorAvatar to a background executor, so each returns before its work is done.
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
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchTextCommentItemView_
    extends SearchTextCommentItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the view lookup and listener wiring happen once, whether
     * onFinishInflate is called by build or again later.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * A view made with the constructor alone has no child view fields bound; calling
     * onFinishInflate here is what assigns them.
     */
    public static SearchTextCommentItemView build(Context context) {
        SearchTextCommentItemView_ view = new SearchTextCommentItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Binding runs before super.onFinishInflate, so the superclass already sees the fields
            // set.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved and restored at the end, so only the registration on the
        // next line lands on this view's notifier.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        memberDao = MemberDao_.getInstance_(getContext());
        commentViewHelper = CommentViewHelper_.getInstance_(getContext(), null);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    public SearchTextCommentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Unchecked cast whose type is inferred from the assignment target, so an id that names a view
     * of another type fails with ClassCastException where the result is assigned.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the inflated layout yield null; only userName and userPhoto are
        // null-checked before listeners are attached.
        userPhoto = hasViews.internalFindViewById(R.id.tv_userPhoto);
        userName = hasViews.internalFindViewById(R.id.tv_userNmae);
        updateTime = hasViews.internalFindViewById(R.id.tv_updateTime);
        comment = hasViews.internalFindViewById(R.id.tv_content);
        view_bottom_line = hasViews.internalFindViewById(R.id.view_bottom_line);
        view_top_line = hasViews.internalFindViewById(R.id.view_top_line);
        layout_update_status = hasViews.internalFindViewById(R.id.layout_update_status);
        frameLayoutContent = hasViews.internalFindViewById(R.id.fl_content);
        if ((userName!= null)) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchTextCommentItemView_ .this.onClickUserName();
                }

            }
            );
        }
        if ((userPhoto!= null)) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchTextCommentItemView_ .this.onClickUserPhoto();
                }

            }
            );
            userPhoto.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    SearchTextCommentItemView_ .this.onLongClickUserPhoto();
                    // Returning true consumes the long press, so no normal click on the photo
                    // follows it.
                    return true;
                }

            }
            );
        }
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.SearchTextCommentItemView#setCommentName(String)
     */
    @Override
    protected void setCommentName(final String name) {
        final String TAG = "";
        // Posted to the UI thread with zero delay; the superclass method runs later, not inside
        // this call.
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                SearchTextCommentItemView_.super.setCommentName(name);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.SearchTextCommentItemView#displayCommentUserAvatar(CommentData, String, RequestOptions)
     */
    @Override
    protected void displayCommentUserAvatar(final CommentData data, final String url, final RequestOptions options) {
        final String TAG = "";
        UiThreadExecutor.runTask(TAG, new Runnable() {


            @Override
            public void run() {
                SearchTextCommentItemView_.super.displayCommentUserAvatar(data, url, options);
            }

        }
        , 0);
    }

    /**
     * @see com.cydador.bdd.android.ui.comment.SearchTextCommentItemView#bindAuthorAvatar()
     */
    @Override
    protected void bindAuthorAvatar() {
        // The superclass work runs on a background thread, and any Throwable is handed to the
        // default uncaught exception handler rather than staying inside the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchTextCommentItemView_.super.bindAuthorAvatar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
