/*
 * A subclass of PollDetailItemView that fills its injected fields, looks up its child views,
 * attaches click handlers, and moves several base methods onto other threads through
 * AndroidAnnotations executors. Each constructor runs init_, which assigns the service and
 * singleton fields and then calls afterInject. View lookups and listeners wait until
 * onFinishInflate fires this instance's notifier, which reaches onViewChanged and ends in
 * afterViews. The build factories construct an instance and call onFinishInflate themselves, and
 * alreadyInflated_ keeps the binding to a single pass. The overridden base methods either queue on
 * the main thread or run as background tasks, so each returns before the base logic executes.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

public final class PollDetailItemView_ extends PollDetailItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate; a second call would otherwise repeat every view lookup,
     * attach the click listeners again and run afterViews twice.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate fires it once.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PollDetailItemView_(Context context) {
        super(context);
        // Injection runs inside the constructor, so fields such as app and bam are set before any
        // caller gets the instance, but child-view fields stay null until onFinishInflate.
        this.init_();
    }

    public PollDetailItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init_();
    }

    public PollDetailItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init_();
    }

    /**
     * Calls onFinishInflate directly, so an instance created in code gets its views bound and
     * afterViews run without going through XML inflation.
     */
    public static PollDetailItemView build(Context context, AttributeSet attrs, int defStyle) {
        PollDetailItemView_ instance = new PollDetailItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The notifier fires before super.onFinishInflate, so the base class already sees bound child
     * fields when its own onFinishInflate runs.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one, so the registration on the next
        // line, and any made while afterInject runs, land here rather than on another component's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every lookup goes through getContext(), and all of them come before afterInject, so
        // afterInject runs only after every field below is assigned.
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
        // At this point the view fields are still null, since onViewChanged has not happened yet.
        afterInject();
        // Restoring the previous notifier lets an enclosing component that is still initialising
        // keep receiving its own registrations once this view is done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type comes from the call site, so an id bound to a different widget
        // class fails with ClassCastException at the assignment in onViewChanged. An id absent
        // from the hierarchy yields null.
        return ((T) findViewById(id));
    }

    public static PollDetailItemView build(Context context, AttributeSet attrs) {
        PollDetailItemView_ instance = new PollDetailItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PollDetailItemView build(Context context) {
        PollDetailItemView_ instance = new PollDetailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is found by id in this view's own hierarchy; an id missing from the layout
        // leaves its field null rather than failing here.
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
        mPollStatusView = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_closed_icon));
        mTopicView = ((TextView) hasViews.internalFindViewById(R.id.poll_title));
        mPollStatuSmallView = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_close_img));
        mPollStatusText = ((TextView) hasViews.internalFindViewById(R.id.poll_status_content));
        mPollSelectNum = ((TextView) hasViews.internalFindViewById(R.id.poll_select_count));
        IsSerectPoll = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_sercet));
        IsAllowUpdatePoll = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_update));
        IsSerectMulitple = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_multiplechoice));
        IsHideVoteCount = ((ImageView) hasViews.internalFindViewById(R.id.is_hide_vote_count));
        mPollHelpPage = hasViews.internalFindViewById(R.id.poll_info_bar);
        bdpIcon = ((ImageView) hasViews.internalFindViewById(R.id.poll_time_img));
        mPollStartTime = ((TextView) hasViews.internalFindViewById(R.id.poll_start_time));
        mPollEndTime = ((TextView) hasViews.internalFindViewById(R.id.poll_end_time));
        mOptionsLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.poll_detail_list));
        assigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_poll_detail));
        mAddOptionLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.add_poll_option_layout));
        mAddOptionBtn = ((ImageView) hasViews.internalFindViewById(R.id.btn_add));
        mAddOptionEditView = ((RelativeLayout) hasViews.internalFindViewById(R.id.edit_option_layout));
        mAddOptionHint = ((TextView) hasViews.internalFindViewById(R.id.tv_add_option));
        mAddOptionConfirm = ((Button) hasViews.internalFindViewById(R.id.confirm_btn));
        mAddOptionSubject = ((EditText) hasViews.internalFindViewById(R.id.et_option_subject));
        {
            // Each listener block looks its view up again and checks for null, so a layout without
            // one of these controls simply gets no handler.
            View view = hasViews.internalFindViewById(R.id.tv_userNmae);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PollDetailItemView_.this.onUserNameClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.iv_userPhoto);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PollDetailItemView_.this.onPhotoClicked();
                    }

                }
                );
            }
        }
        {
            // Like and comment clicks are attached to the layout_btn_like and layout_btn_comment
            // containers, not to the tb_like and tb_comment toggles looked up above.
            View view = hasViews.internalFindViewById(R.id.layout_btn_like);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PollDetailItemView_.this.changeLike();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_btn_comment);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PollDetailItemView_.this.goComments();
                    }

                }
                );
            }
        }
        // afterViews runs last, after every lookup and listener, so it can use any bound view.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Queued on the main thread through UiThreadExecutor with an empty id and no delay, so
        // callers on background tasks can use it. The call returns before the base method runs,
        // and the final parameters are captured by the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PollDetailItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same main-thread hop as setBizUserInfo, with both flags captured for the deferred call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PollDetailItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the base check as a BackgroundExecutor task with an empty serial, so it is not
        // queued behind other tasks. Anything thrown is passed to the default uncaught-exception
        // handler instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PollDetailItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void bindSystemUserInfo() {
        // Same pattern as checkBizAdminBeforeShowReadInfo: no serial, and errors are forwarded to
        // the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PollDetailItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Background task with both flags captured as finals; errors are forwarded as in the tasks
        // above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PollDetailItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes BackgroundExecutor run tasks sharing it one at a time in
        // submission order, so two quick readSvcItem calls do not overlap.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {
            @Override
            public void execute() {
                try {
                    PollDetailItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id "ID_BG_SEND_LIKE" tags this task so BackgroundExecutor can cancel it by that id;
        // isLike is captured for the deferred base call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {
            @Override
            public void execute() {
                try {
                    PollDetailItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
