/*
 * Builds a LinkDetailView whose collaborators, child views and click handlers are filled in by the
 * AndroidAnnotations runtime, and moves several of the parent's methods onto other threads. Each
 * constructor runs init_, which assigns system services and singleton helpers, calls afterInject,
 * and registers this view with its own notifier. The first onFinishInflate fires that notifier, so
 * onViewChanged looks up the child views by id, attaches four click listeners and then calls
 * afterViews. Two overrides queue the parent method on the main thread and five run it through
 * BackgroundExecutor, so callers of any of these seven return before the parent's body has run.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.ServicePhotoView_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of LinkDetailView that wires injected helpers, view lookups, click listeners and thread
 * hops; create it through a build method or the constructors rather than the parent.
 */
public final class LinkDetailView_
    extends LinkDetailView
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while init_ runs, here only this view, and calls them once
     * from the first onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate, so the view lookup and afterViews run at most once even if
     * onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each constructor passes its arguments to the parent and then runs init_, so injected fields
     * are set before the instance is returned.
     */
    public LinkDetailView_(Context context) {
        super(context);
        init_();
    }

    public LinkDetailView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LinkDetailView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view made in code is not inflated from XML, so Android never calls onFinishInflate for it;
     * build calls it directly so onViewChanged and afterViews still run.
     */
    public static LinkDetailView build(Context context, AttributeSet attrs, int defStyle) {
        LinkDetailView_ instance_ = new LinkDetailView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies; the parent's onFinishInflate below still runs on every
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this view's notifier the current static one, so the registration
        // on the next line goes into onViewChangedNotifier_ and not into whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services and singleton helpers are all assigned before afterInject, so
        // afterInject can use any of them.
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getContext());
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        svcPhotoView = ServicePhotoView_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        contentEvaluateUtil = ContentEvaluateUtil_.getInstance_(getContext(), null);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        // Runs after every injected field is set and before any child view has been looked up, so
        // child view fields are still unset here.
        afterInject();
        // Puts back the notifier that was current on entry, so a view whose constructor is still
        // running higher up keeps collecting its own listeners.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged for each lookup; the generic cast is unchecked, so a wrong view type
     * shows up as a ClassCastException at the assigning cast in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static LinkDetailView build(Context context, AttributeSet attrs) {
        LinkDetailView_ instance_ = new LinkDetailView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static LinkDetailView build(Context context) {
        LinkDetailView_ instance_ = new LinkDetailView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null; a view of another class
        // than the cast fails with ClassCastException.
        itemContainer = hasViews.internalFindViewById(R.id.item_container);
        urlList = ((ListView) hasViews.internalFindViewById(R.id.url_list));
        fileList = ((ListView) hasViews.internalFindViewById(R.id.file_list));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        readCount = ((TextView) hasViews.internalFindViewById(R.id.tv_read_count));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        tenantNameView = ((TextView) hasViews.internalFindViewById(R.id.tv_tenantName));
        idEdited = hasViews.internalFindViewById(R.id.tv_edited);
        privacyView = hasViews.internalFindViewById(R.id.layout_privacy);
        privacyIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_privacy));
        tv_like_count = ((TextView) hasViews.internalFindViewById(R.id.tv_like_count));
        tb_like = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_like));
        tv_comment_count = ((TextView) hasViews.internalFindViewById(R.id.tv_comment_count));
        tb_comment = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_comment));
        mMemoZone = ((LinearLayout) hasViews.internalFindViewById(R.id.memo_zone));
        memo_zone_for_album = ((LinearLayout) hasViews.internalFindViewById(R.id.memo_zone_for_album));
        mLinkZone = ((LinearLayout) hasViews.internalFindViewById(R.id.link_zone));
        mPhotoZone = ((LinearLayout) hasViews.internalFindViewById(R.id.photo_zone));
        mFileZone = ((LinearLayout) hasViews.internalFindViewById(R.id.file_zone));
        mContent = ((TextView) hasViews.internalFindViewById(R.id.memo_content));
        memo_content_for_album = ((TextView) hasViews.internalFindViewById(R.id.memo_content_for_album));
        photoArea = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_svc_images));
        taskLabel = ((TextView) hasViews.internalFindViewById(R.id.task_label));
        mContentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.item_content_layout));
        cmtLike = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_cmtlike));
        viewFullTask = ((TextView) hasViews.internalFindViewById(R.id.view_full_task));
        subtasksZone = ((LinearLayout) hasViews.internalFindViewById(R.id.subtasks_zone));
        subtaskZone = ((LinearLayout) hasViews.internalFindViewById(R.id.subtask_zone));
        subtaskTitle = ((TextView) hasViews.internalFindViewById(R.id.subtasks_title));
        mEditted = ((TextView) hasViews.internalFindViewById(R.id.editted));
        img_editted = ((ImageView) hasViews.internalFindViewById(R.id.img_editted));
        layout_btn_like = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_like));
        layout_btn_comment = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_comment));
        layout_textcount = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_textcount));
        view_likecmt_bar = hasViews.internalFindViewById(R.id.view_likecmt_bar);
        tv_numOfLike = ((TextView) hasViews.internalFindViewById(R.id.tv_numOfLike));
        space_when_notshow_likecmt = hasViews.internalFindViewById(R.id.space_when_notshow_likecmt);
        serviceName = ((TextView) hasViews.internalFindViewById(R.id.tv_service_name));
        attach_line = hasViews.internalFindViewById(R.id.attach_line);
        itemIdLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.item_id_layout));
        postId = ((TextView) hasViews.internalFindViewById(R.id.tv_post_id));
        pinView = ((ImageView) hasViews.internalFindViewById(R.id.pin_view));
        linkSubject = ((TextView) hasViews.internalFindViewById(R.id.tv_link_subject));
        previewLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.link_layout));
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids loses that click action instead of failing.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LinkDetailView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LinkDetailView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LinkDetailView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LinkDetailView_.this.goComments();
                }

            }
            );
        }
        // Called last, after every view field and listener is set, so afterViews can rely on all
        // of them.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        final String id = "";
        // The parent's setBizUserInfo is queued on the main thread with no delay, so it can update
        // views even when called from a background task.
        UiThreadExecutor.runTask(id, new Runnable() {


            @Override
            public void run() {
                LinkDetailView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        final String id = "";
        // The parent's bindReadInfo is queued to the main thread in the same way.
        UiThreadExecutor.runTask(id, new Runnable() {


            @Override
            public void run() {
                LinkDetailView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        final String id = "";
        final String serial = "";
        // The parent's method runs on a BackgroundExecutor thread; with no serial set it may run
        // alongside other background tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0L, serial) {


            @Override
            public void execute() {
                try {
                    LinkDetailView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // Anything thrown in the background goes to the process's default
                    // uncaught-exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        final String id = "";
        final String serial = "";
        // The parent's bindSystemUserInfo runs on a background thread and returns to the caller at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0L, serial) {


            @Override
            public void execute() {
                try {
                    LinkDetailView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        final String id = "";
        final String serial = "";
        // The parent's checkOwnerBeforeShowReadInfo runs on a background thread, with both flags
        // captured as final for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0L, serial) {


            @Override
            public void execute() {
                try {
                    LinkDetailView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        final String id = "";
        // Tasks that share the serial "read_thread" run one at a time in the order they were
        // submitted, so two readSvcItem calls never overlap.
        final String serial = "read_thread";
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0L, serial) {


            @Override
            public void execute() {
                try {
                    LinkDetailView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id tags queued like requests, so BackgroundExecutor can cancel them by this id; with
        // no serial, like sends are not forced into one queue.
        final String id = "ID_BG_SEND_LIKE";
        final String serial = "";
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0L, serial) {


            @Override
            public void execute() {
                try {
                    LinkDetailView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
