/*
 * Wires a PollWallItemView for use. Each constructor injects system services and shared
 * singletons, registers the instance with its own view-changed notifier and calls afterInject. The
 * first onFinishInflate then triggers onViewChanged, which looks up every field of the wall item
 * by id, attaches click handlers and finally calls afterViews. Several inherited methods are
 * overridden so that their superclass bodies run on a chosen thread: two are posted to the UI
 * thread and the rest run as background executor tasks. Code that creates the view itself should
 * go through a build method so that this binding happens.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public final class PollWallItemView_
    extends PollWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the lookups and listener wiring in onViewChanged happen only once, even if
     * onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PollWallItemView_(Context context) {
        super(context);
        init_();
    }

    public PollWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PollWallItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view made in code gets no framework onFinishInflate, so each build method calls it to bind
     * the views before returning.
     */
    public static PollWallItemView build(Context context, AttributeSet attrs, int defStyle) {
        PollWallItemView_ instance = new PollWallItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // No layout is inflated here; onViewChanged only searches the children this view already
        // has when it is called.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this instance's notifier so that
        // registerOnViewChangedListener attaches this object to it. The previous notifier is
        // restored afterwards so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All fields are injected before afterInject runs. No view is bound yet, so afterInject
        // cannot use the view fields.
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
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked. An id pointing to a view of another type fails with a
     * ClassCastException where the result is assigned, and an absent id yields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PollWallItemView build(Context context, AttributeSet attrs) {
        PollWallItemView_ instance = new PollWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PollWallItemView build(Context context) {
        PollWallItemView_ instance = new PollWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @ Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the current hierarchy, so fields stay
        // null for views the layout lacks.
        itemContainer = ((View) hasViews.internalFindViewById(R.id.item_container));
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
        // These poll fields are used by bindContent without null checks, so their ids must exist
        // in the hierarchy.
        mPollStatusView = ((ImageView) hasViews.internalFindViewById(R.id.is_poll_closed_icon));
        mTopicView = ((TextView) hasViews.internalFindViewById(R.id.poll_title));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mOptionsLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.poll_item_layout));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.list_assignee_infoview));
        // Click handlers are attached only to views that were found, since a missing view leaves
        // its field null.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onUserNameClicked();
                }

            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onPhotoClicked();
                }

            });
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    changeLike();
                }

            });
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    goComments();
                }

            });
        }
        // Called last so that afterViews sees every field and listener above already set.
        afterViews();
    }

    /**
     * Hands the superclass implementation to the UI thread with no delay. The call may return
     * before that work has run, so callers cannot rely on its effects right afterwards.
     */
    protected void setBizUserInfo(final boolean f, final boolean fromPostListPage) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PollWallItemView_.super.setBizUserInfo(f, fromPostListPage);
            }

        }
        , 0);
    }

    /**
     * Also handed to the UI thread, so the read info may be bound after the caller has moved on.
     */
    protected void bindReadInfo(final boolean fromBuddy, final boolean isOwner) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PollWallItemView_.super.bindReadInfo(fromBuddy, isOwner);
            }

        }
        , 0);
    }

    /**
     * Runs the superclass check as a BackgroundExecutor task, so the caller returns immediately.
     */
    protected void checkBizAdminBeforeShowReadInfo(final boolean f) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PollWallItemView_.super.checkBizAdminBeforeShowReadInfo(f);
                } catch (Throwable e) {
                    // Any Throwable from the superclass goes to the default uncaught exception
                    // handler. A failure in the background task is therefore reported like a crash
                    // on this thread instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Like the two read-info checks, this runs its superclass body off the calling thread with the
     * same error routing.
     */
    protected void bindSystemUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PollWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkOwnerBeforeShowReadInfo(final boolean fromBuddy, final boolean isOwner) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PollWallItemView_.super.checkOwnerBeforeShowReadInfo(fromBuddy, isOwner);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void readSvcItem() {
        // The serial key "read_thread" makes read calls queue and run one after another rather
        // than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            public void execute() {
                try {
                    PollWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void sendLike(final boolean isToLike) {
        // The task id "ID_BG_SEND_LIKE" lets BackgroundExecutor cancel pending like requests
        // together by that id. The like or unlike itself is done by the superclass.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            public void execute() {
                try {
                    PollWallItemView_.super.sendLike(isToLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
