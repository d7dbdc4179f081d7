/*
 * Subclass of FileWallItemView that fills its collaborators, binds its child views and click
 * handlers, and moves several inherited methods onto the UI thread or a background executor. Each
 * constructor runs init_, which assigns the injected fields and calls afterInject while this
 * view's own notifier is installed, so registering the view as a listener lands in that notifier.
 * The first onFinishInflate then fires the notifier, which calls onViewChanged to look up child
 * views, attach click listeners and call afterViews. The build factories construct the view and
 * call onFinishInflate themselves.
 */
package com.cydador.fms.android.ui;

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

public final class FileWallItemView_
    extends FileWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the view lookup and afterViews run only once, even if onFinishInflate is called more
     * than once (by build and again by an inflater).
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds the listeners registered while init_ runs, this view among them; notifyViewChanged
     * later passes this view to each of them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Both constructors call init_ straight after the superclass constructor, so the injected
     * fields are set before any inflation callback can run.
     */
    public FileWallItemView_(Context context) {
        super(context);
        init_();
    }

    public FileWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * For views created in code: calling onFinishInflate here is what triggers onViewChanged,
     * since no layout inflater will call it for this instance.
     */
    public static FileWallItemView build(Context context, AttributeSet attrs) {
        FileWallItemView_ instance = new FileWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The notifier fires before super.onFinishInflate, so the child view fields, click
        // listeners and afterViews are already in place when the superclass method runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below goes to it; the notifier that
        // was current before is put back at the end of init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services come from the view's own context; the other fields come from their
        // classes' getInstance_ factories, given this context, with null passed where a second
        // argument is taken.
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getContext());
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        mDisplayUtil = com.ralvovo.ama.util.DisplayUtil_.getInstance_(getContext());
        svcPhotoView = ServicePhotoView_.getInstance_(getContext(), null);
        settings = com.ralvovo.ama.util.SkyMobileSetting_.getInstance_(getContext());
        contentEvaluateUtil = ContentEvaluateUtil_.getInstance_(getContext(), null);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        // afterInject runs after every field above is assigned but before any child view has been
        // looked up, so it cannot use the view fields yet.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type expected at the call site decides T, so asking for the wrong
        // view type fails with ClassCastException there, not here.
        return ((T) findViewById(id));
    }

    /**
     * Same as the attribute form, for a view built from a context alone.
     */
    public static FileWallItemView build(Context context) {
        FileWallItemView_ instance = new FileWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once, from the first onFinishInflate; a lookup gives null when the layout has no view
     * with that id, and the listeners below are attached only to views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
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
        mTypeLabelImg = ((ImageView) hasViews.internalFindViewById(R.id.type_label_img));
        mName = ((TextView) hasViews.internalFindViewById(R.id.file_name));
        mSize = ((TextView) hasViews.internalFindViewById(R.id.file_size));
        fileInfo = ((RelativeLayout) hasViews.internalFindViewById(R.id.file_info));
        frameContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.frame_container));
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileWallItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileWallItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileWallItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FileWallItemView_.this.goComments();
                }

            }
            );
        }
        // afterViews runs last, once every child view field and click listener has been set.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Hands the superclass call to the UI thread executor with zero delay and returns without
        // waiting, so this can be called from the background tasks below; the arguments are
        // captured as final values.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FileWallItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same UI-thread hand-off for bindReadInfo, so its view updates run on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FileWallItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the superclass check on the background executor with no id, no delay and an empty
        // serial, so it is not queued behind other tasks; any Throwable is passed to the default
        // uncaught exception handler rather than being lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileWallItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Same background pattern for bindSystemUserInfo, with errors sent to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Same background pattern, with both flags captured for the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileWallItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // Uses the serial read_thread, so every task submitted with that serial runs one after
        // another instead of concurrently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {


            @Override
            public void execute() {
                try {
                    FileWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id ID_BG_SEND_LIKE lets BackgroundExecutor cancel pending like requests by that id;
        // there is no serial, so this task is not ordered after other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {


            @Override
            public void execute() {
                try {
                    FileWallItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
