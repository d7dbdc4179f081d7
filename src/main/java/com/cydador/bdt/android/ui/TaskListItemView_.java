/*
 * Subclass of TaskListItemView that fills its service and helper fields, binds its child views by
 * id, and moves several superclass methods onto the main thread or background threads through the
 * AndroidAnnotations executors. Each constructor calls init_, which installs this instance's
 * OnViewChangedNotifier, registers the view as a listener, assigns the dependencies, runs
 * afterInject and then restores the previous notifier. On the first onFinishInflate the notifier
 * calls onViewChanged, which looks up the child views, attaches click handlers and finally calls
 * afterViews. The overridden methods return at once and run the superclass body later on the
 * chosen thread.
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
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.cydador.bdd.android.ui.ListAssigneeInfoView;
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

public final class TaskListItemView_
    extends TaskListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure onViewChanged runs only once, even though onFinishInflate can be reached both
     * from XML inflation and from the build factories.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Collects the listeners registered while init_ has this notifier installed, so that
     * notifyViewChanged here reaches only this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TaskListItemView_(Context context) {
        super(context);
        init_();
    }

    public TaskListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate call from LayoutInflater, so the factory makes
     * that call itself to bind the child views before the instance is handed out.
     */
    public static TaskListItemView build(Context context, AttributeSet attrs) {
        TaskListItemView_ instance = new TaskListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // No layout is inflated here, so the lookups in onViewChanged find only children that
        // already exist when this method runs, and any other field stays null.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Runs before super.onFinishInflate so the view fields are already set when the
            // superclass code runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier slot is static and shared by the whole process, so the previous one is kept
        // and put back at the end of init_; otherwise later constructions would register with this
        // view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers with the notifier installed on the line above, which is what makes
        // onViewChanged fire from onFinishInflate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        buddyDao = BuddyDao_.getInstance_(getContext());
        noteInfoUtil = NoteInfoUtil_.getInstance_(getContext());
        // Runs after every dependency field above is assigned but before onViewChanged, so
        // afterInject can use these fields while all view fields are still null.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "rawTypes"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static TaskListItemView build(Context context) {
        TaskListItemView_ instance = new TaskListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Fields whose id is missing from the hierarchy are left null; click handlers are only
     * attached to views that were found, and afterViews runs last so it sees every reference that
     * could be set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without a cast, so the generic return type is inferred from the field's
        // declared type.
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
        topic = ((TextView) hasViews.internalFindViewById(R.id.todoitem_tv_topic));
        isCompleted = ((CheckBox) hasViews.internalFindViewById(R.id.todo_task_cb_item));
        imgDiscard = ((ImageView) hasViews.internalFindViewById(R.id.img_discard));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.list_assignee_infoview));
        // Each click handler forwards to a superclass method; the null checks keep a layout that
        // lacks one of these ids from causing a NullPointerException.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaskListItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaskListItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaskListItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaskListItemView_.this.goComments();
                }

            }
            );
        }
        // Runs only after all lookups and listeners above, so afterViews can rely on whichever
        // views were found.
        afterViews();
    }

    /**
     * The final arguments are captured by the Runnable, and UiThreadExecutor runs the superclass
     * method on the main thread with no delay, so it can touch views even when called from a
     * background task.
     */
    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskListItemView_ .super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0L);
    }

    /**
     * Same main-thread handoff as setBizUserInfo, here for binding the read information.
     */
    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskListItemView_ .super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0L);
    }

    /**
     * The superclass check runs on a BackgroundExecutor thread with no id and no serial, so
     * several calls may run in parallel and the caller gets no result back.
     */
    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        @SuppressWarnings("unused")
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                // A Throwable raised inside the task is handed to the default uncaught exception
                // handler, so it is reported in the same way as a crash on any other thread.
                try {
                    TaskListItemView_ .super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Moves bindSystemUserInfo off the caller's thread, with the same error forwarding as the
     * other background tasks.
     */
    @Override
    protected void bindSystemUserInfo() {
        @SuppressWarnings("unused")
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskListItemView_ .super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Both flags are captured as final so the background task sees the values passed at call time.
     */
    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        @SuppressWarnings("unused")
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskListItemView_ .super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * The serial "read_thread" makes BackgroundExecutor run these read tasks one after another, in
     * submission order, instead of running them in parallel.
     */
    @Override
    public void readSvcItem() {
        @SuppressWarnings("unused")
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "read_thread") {


            @Override
            public void execute() {
                try {
                    TaskListItemView_ .super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * The id "ID_BG_SEND_LIKE" lets pending like requests be cancelled as a group through
     * BackgroundExecutor; the isLike value at call time is what gets sent.
     */
    @Override
    public void sendLike(final boolean isLike) {
        @SuppressWarnings("unused")
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {


            @Override
            public void execute() {
                try {
                    TaskListItemView_ .super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

}
