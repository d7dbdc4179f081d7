/*
 * Sets up a task wall item view: it fills service fields and child view fields, and moves selected
 * superclass methods onto other threads. Each constructor calls init_, which assigns the service
 * fields and then runs afterInject. The first onFinishInflate fires onViewChanged, which looks up
 * child views by id, attaches click handlers and runs afterViews. Five overrides run their
 * superclass bodies on a background executor, and two are posted to the main thread. Every one of
 * these seven overrides returns before its work has happened.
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

public final class PinTaskWallItemView_ extends PinTaskWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate fire the view lookup and afterViews only on its first call, so a
     * second call only reaches the superclass.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this view on it, and the first onFinishInflate fires
     * it with this view as the source of child lookups.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PinTaskWallItemView_(Context context) {
        super(context);
        init_();
    }

    public PinTaskWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creates the view in code, where no framework inflation calls onFinishInflate, so it is
     * called directly; child lookups and afterViews then run before the view is returned.
     */
    public static PinTaskWallItemView build(Context context) {
        PinTaskWallItemView_ instance = new PinTaskWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Unlike QuickAssigneeView_, nothing is inflated here. Children with the ids read in
        // onViewChanged must already be attached when this runs, or their lookups come back null.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration below attaches to whichever notifier is current, so this
        // instance's notifier is swapped in first and the previous one is restored at the end. An
        // enclosing component that is being set up at the same time keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Runs after every service field above is assigned but before any child view is looked up,
        // so afterInject cannot rely on view fields.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: T is chosen by the caller, so a wrong type only fails with
        // ClassCastException at the call site that assigns the result.
        return ((T) findViewById(id));
    }

    public static PinTaskWallItemView build(Context context, AttributeSet attrs) {
        PinTaskWallItemView_ instance = new PinTaskWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The plain assignments keep the
        // null, while the click bindings below skip missing views.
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
        taskStatus = ((ImageView) hasViews.internalFindViewById(R.id.task_status));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_task_wall_item));
        {
            // Each block binds a click to a superclass handler only when the view exists, so a
            // layout without that id gets no handler and no error.
            View view = hasViews.internalFindViewById(R.id.tv_userNmae);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PinTaskWallItemView_.this.onUserNameClicked();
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
                        PinTaskWallItemView_.this.onPhotoClicked();
                    }

                }
);
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_btn_like);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PinTaskWallItemView_.this.changeLike();
                    }

                }
);
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_btn_comment);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PinTaskWallItemView_.this.goComments();
                    }

                }
);
            }
        }
        // Afterwards pin_view and pinView refer to the same ImageView, so code using either name
        // acts on the same view.
        pin_view = pinView;
        // Called last so that every field above, including the alias, is set when afterViews runs.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean bizAdmin) {
        // Posts the superclass body to the main thread with no delay, so this method may be called
        // from the background tasks below. It returns before the body has run.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PinTaskWallItemView_.super.setBizUserInfo(isFromBuddy, bizAdmin);
            }

        }, 0);
    }

    @Override
    protected void bindReadInfo(final boolean isBizAdmin, final boolean isOwner) {
        // Same main-thread posting as setBizUserInfo; the parameters are final so the runnable can
        // capture them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PinTaskWallItemView_.super.bindReadInfo(isBizAdmin, isOwner);
            }

        }, 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isOwner) {
        // Runs the superclass check on the background executor with an empty id and serial and no
        // delay, so it is not queued behind other tasks. Any Throwable goes to the default
        // uncaught exception handler instead of ending silently on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinTaskWallItemView_.super.checkBizAdminBeforeShowReadInfo(isOwner);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    @Override
    protected void bindSystemUserInfo() {
        // Same background dispatch as checkBizAdminBeforeShowReadInfo: the caller gets no result
        // and cannot expect the user info to be bound when this returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinTaskWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isBizAdmin, final boolean checkReadList) {
        // Both flags are captured for the background task; as in the two methods above, failures
        // are forwarded to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinTaskWallItemView_.super.checkOwnerBeforeShowReadInfo(isBizAdmin, checkReadList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    @Override
    public void readSvcItem() {
        // The serial name makes calls to this method run one after another in call order on the
        // executor, so two reads started in quick succession do not overlap.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            @Override
            public void execute() {
                try {
                    PinTaskWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The task id lets pending like requests be cancelled by that id through
        // BackgroundExecutor. No serial is set, so separate calls are not queued behind each
        // other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            @Override
            public void execute() {
                try {
                    PinTaskWallItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

}
