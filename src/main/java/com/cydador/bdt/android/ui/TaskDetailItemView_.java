/*
 * Adds the view lookups, injected helpers and thread dispatch to the task detail item view.
 * Construction runs init_, which fetches system services and shared helpers, calls afterInject,
 * and registers this view with its own notifier. The first onFinishInflate, from the framework or
 * from build, fires that notifier once: onViewChanged then looks up the child views, sets the
 * click listeners and calls afterViews. After that, several overridden methods run their parent's
 * version elsewhere. Some are posted to the main thread and others go to a background executor, so
 * they run after the call returns, not inside it.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.cydador.bdd.android.ui.AssigneeInfoView;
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

public final class TaskDetailItemView_ extends TaskDetailItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_; it fires them once, from the first
     * onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Guards against a second onFinishInflate repeating the view lookups and listener setup; the
     * parent's onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;

    public TaskDetailItemView_(Context context) {
        super(context);
        init_();
    }

    public TaskDetailItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from a layout inflater, so build calls it to
     * run onViewChanged before returning the instance.
     */
    public static TaskDetailItemView build(Context context) {
        TaskDetailItemView_ instance = new TaskDetailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped for this view's own while registering, then restored below. That
        // way an object being set up around this one keeps its own notifier and listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every helper field is filled before afterInject, so afterInject can use any of them; the
        // child views are not bound yet at that point.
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
        afterInject();
        // Restoring the previous notifier has to come last, after afterInject, because anything
        // registered inside afterInject goes to this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong widget type only fails with a
        // ClassCastException where the caller uses the result.
        return ((T) findViewById(id));
    }

    public static TaskDetailItemView build(Context context, AttributeSet attrs) {
        TaskDetailItemView_ instance = new TaskDetailItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id not present in the inflated layout leaves its field null; only the four clickable
        // views below are null-checked.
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
        assigneeZone = ((RelativeLayout) hasViews.internalFindViewById(R.id.assignee_zone));
        topic = ((TextView) hasViews.internalFindViewById(R.id.create_et_topic));
        dueDateTv = ((TextView) hasViews.internalFindViewById(R.id.due_date));
        createSubTask = ((LinearLayout) hasViews.internalFindViewById(R.id.create_subtask));
        dueDateImg = ((ImageView) hasViews.internalFindViewById(R.id.due_date_img));
        imgDiscard = ((ImageView) hasViews.internalFindViewById(R.id.img_discard));
        taskStatus = ((CheckBox) hasViews.internalFindViewById(R.id.img_check));
        assigneeHeadLine = hasViews.internalFindViewById(R.id.assign_line);
        assigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_task_detail));
        dueDateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.due_date_layout));
        // Listeners are attached only to views the layout actually contains, so a layout without
        // one of these ids does not crash here.
        if (userName != null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like != null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    changeLike();
                }

            }
            );
        }
        if (layout_btn_comment != null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    goComments();
                }

            }
            );
        }
        // afterViews runs last, so it can rely on every view field and click listener being set.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // The parent's setBizUserInfo is posted to the main thread's queue with no delay. It may
        // be called from a background task, but it runs later rather than inside this call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskDetailItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Posted to the main thread like setBizUserInfo, so binding the read info touches views on
        // the main thread whatever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskDetailItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the parent's check on a background thread. Any Throwable is passed to the default
        // uncaught exception handler, so a failure reaches the app's crash handling instead of
        // staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskDetailItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Same background dispatch and exception forwarding as checkBizAdminBeforeShowReadInfo;
        // the caller returns before the parent's method runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskDetailItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Background dispatch with exception forwarding; the two flags are captured as final
        // values when the task is created.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskDetailItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // The "read_thread" serial makes read tasks run one at a time, in the order they were
        // submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {


            @Override
            public void execute() {
                try {
                    TaskDetailItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean like) {
        // The "ID_BG_SEND_LIKE" id tags these tasks so they can be cancelled together by that id.
        // With no serial, two quick like sends are not ordered against each other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskDetailItemView_.super.sendLike(like);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
