/*
 * Extends TaskWallItemView to supply its collaborators, bind its child views and move selected
 * methods onto other threads. Construction runs init_, which fills the service and utility fields
 * and then calls afterInject. The first onFinishInflate then fires the notifier, whose
 * onViewChanged looks up each child view by id, attaches click handlers and calls afterViews.
 * Several overridden methods do not run the parent body at once: they hand it to the main thread
 * or to a background executor and return immediately, so callers get no result or exception back
 * from them.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public final class TaskWallItemView_ extends TaskWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the view binding so it happens once, even though onFinishInflate can be reached more
     * than once, for example through build and again through the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this instance; init_ registers this view on it, so notifyViewChanged in
     * onFinishInflate reaches this instance's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Used when the view is created in code; build calls it and then runs onFinishInflate itself.
     */
    public TaskWallItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used by layout inflation with XML attributes, where the framework calls onFinishInflate
     * after the children are added.
     */
    public TaskWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created directly is never inflated, so the factory calls onFinishInflate itself to
     * trigger the view lookup and afterViews.
     */
    public static TaskWallItemView build(Context context) {
        TaskWallItemView_ instance = new TaskWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Binding happens before the parent's onFinishInflate runs, so the parent's implementation
        // already sees the bound view fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current so the registration below lands on it, and keeps
        // the previous one so it can be put back when views are constructed inside another view's
        // construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services and shared helpers are taken from the view's context; every one of these
        // fields is set before afterInject runs, so the parent's hook can use any of them.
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
        // Runs after all injected fields are set but before onViewChanged, so the view fields have
        // not been bound yet at this point.
        afterInject();
        // Restores the notifier that was current before this construction started.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast to whatever type the caller expects; a missing id yields null, and a view of
     * another type fails with ClassCastException where the result is assigned.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static TaskWallItemView build(Context context, AttributeSet attrs) {
        TaskWallItemView_ instance = new TaskWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the children already in this view; an id absent from the hierarchy
        // leaves its field null, while a view of the wrong type fails the cast.
        itemContainer = hasViews.internalFindViewById(R.id.item_container);
        urlList = ((ListView) hasViews.internalFindViewById(R.id.url_list));
        fileList = ((ListView) hasViews.internalFindViewById(R.id.file_list));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userNmae));
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        readCount = ((TextView) hasViews.internalFindViewById(R.id.tv_read_count));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
        tenantNameView = ((TextView) hasViews.internalFindViewById(R.id.tv_tenantName));
        idEdited = ((View) hasViews.internalFindViewById(R.id.tv_edited));
        privacyView = ((View) hasViews.internalFindViewById(R.id.layout_privacy));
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
        view_likecmt_bar = ((View) hasViews.internalFindViewById(R.id.view_likecmt_bar));
        tv_numOfLike = ((TextView) hasViews.internalFindViewById(R.id.tv_numOfLike));
        space_when_notshow_likecmt = ((View) hasViews.internalFindViewById(R.id.space_when_notshow_likecmt));
        serviceName = ((TextView) hasViews.internalFindViewById(R.id.tv_service_name));
        attach_line = ((View) hasViews.internalFindViewById(R.id.attach_line));
        itemIdLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.item_id_layout));
        postId = ((TextView) hasViews.internalFindViewById(R.id.tv_post_id));
        pinView = ((ImageView) hasViews.internalFindViewById(R.id.pin_view));
        topic = ((TextView) hasViews.internalFindViewById(R.id.todoitem_tv_topic));
        taskStatus = ((ImageView) hasViews.internalFindViewById(R.id.task_status));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_task_wall_item));
        {
            // Each click handler is attached only if its target view exists; a missing view is
            // skipped rather than causing an exception.
            View view = hasViews.internalFindViewById(R.id.tv_userNmae);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TaskWallItemView_.this.onUserNameClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.iv_userPhoto);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TaskWallItemView_.this.onPhotoClicked();
                    }

                }
                );
            }
        }
        {
            // The listener sits on the surrounding layout_btn_like container, not on the tb_like
            // toggle bound above.
            View view = hasViews.internalFindViewById(R.id.layout_btn_like);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TaskWallItemView_.this.changeLike();
                    }

                }
                );
            }
        }
        {
            // As with likes, the comment action is attached to the layout_btn_comment container
            // rather than to the tb_comment toggle.
            View view = hasViews.internalFindViewById(R.id.layout_btn_comment);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TaskWallItemView_.this.goComments();
                    }

                }
                );
            }
        }
        // Runs last, once every view field and click handler is in place.
        afterViews();
    }

    /**
     * Posts the parent's implementation to the main thread with no delay and returns before it has
     * run; the final parameters carry the call-time values into the task.
     */
    protected void setBizUserInfo(final boolean fromBuddy, final boolean bizAdmin) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskWallItemView_.super.setBizUserInfo(fromBuddy, bizAdmin);
            }

        }
        , 0);
    }

    /**
     * Same hand-off to the main thread as setBizUserInfo; the caller cannot rely on the read info
     * being bound when this returns.
     */
    protected void bindReadInfo(final boolean fromBuddy, final boolean needCheckOwner) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TaskWallItemView_.super.bindReadInfo(fromBuddy, needCheckOwner);
            }

        }
        , 0);
    }

    /**
     * Runs the parent's check on a background executor thread with no delay and no named serial
     * queue, so it is not ordered against other background tasks. Anything it throws is handed to
     * the thread's default uncaught exception handler.
     */
    protected void checkBizAdminBeforeShowReadInfo(final boolean fromBuddy) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TaskWallItemView_.super.checkBizAdminBeforeShowReadInfo(fromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Background hand-off with the same error routing as checkBizAdminBeforeShowReadInfo; the
     * parent body must not touch views directly, since it runs off the main thread.
     */
    protected void bindSystemUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TaskWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same background hand-off; both flags are captured at call time and passed through unchanged.
     */
    protected void checkOwnerBeforeShowReadInfo(final boolean fromBuddy, final boolean needCheckOwner) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TaskWallItemView_.super.checkOwnerBeforeShowReadInfo(fromBuddy, needCheckOwner);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void readSvcItem() {
        // The "read_thread" serial queues this task behind any earlier task with the same serial,
        // so reads run one at a time in submission order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            @Override
            public void execute() {
                try {
                    TaskWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void sendLike(final boolean isLike) {
        // The "ID_BG_SEND_LIKE" id tags these tasks so they can be cancelled together through the
        // executor by that id; isLike is captured as the value passed at call time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            @Override
            public void execute() {
                try {
                    TaskWallItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
