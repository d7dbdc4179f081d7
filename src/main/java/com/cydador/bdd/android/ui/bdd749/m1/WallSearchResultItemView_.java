/*
 * A list-item view that sets up its helpers, binds its child views and moves several base-class
 * methods onto the main thread or background threads. The constructor runs init_, which points the
 * static notifier at this instance, fetches system services and singletons, calls afterInject, and
 * then puts the previous notifier back. build then calls onFinishInflate, which fires the notifier
 * once so that onViewChanged can look up every child view, attach the click handlers and call
 * afterViews. The overridden methods below wrap their super call in an executor task, so they
 * return to the caller before the work is done.
 */
package com.cydador.bdd.android.ui.bdd749.m1;

import android.content.Context;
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

public final class WallSearchResultItemView_
    extends WallSearchResultItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the notifier fire only on the first onFinishInflate call, so the views are bound and
     * afterViews runs once; later calls still reach super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Owned by this view alone; init_ registers this view on it, and onFinishInflate is the only
     * place that fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WallSearchResultItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The constructor alone never reaches onViewChanged, so the explicit onFinishInflate call is
     * what fills the view fields and runs afterViews before the instance is returned.
     */
    public static WallSearchResultItemView build(Context context) {
        WallSearchResultItemView_ instance = new WallSearchResultItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the fields are bound, so the base class's own onFinishInflate already sees
        // them set.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current in the static slot,
        // so this swap is what makes the registration land on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every helper field is set before afterInject below, so afterInject can use any of them;
        // the views are not bound yet at this point.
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
        // Restoring the saved notifier keeps this view's setup from catching listeners meant for
        // an outer object that is still being built.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is not in the layout; of the fields set here, only the
        // four click targets below are checked for null.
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
        topicView = ((TextView) hasViews.internalFindViewById(R.id.topic));
        snippetView = ((TextView) hasViews.internalFindViewById(R.id.snippet));
        linearLayout_searchContent = ((LinearLayout) hasViews.internalFindViewById(R.id.linearLayout_searchContent));
        // Each handler only forwards to a base-class method, so click behaviour is changed in the
        // base class, not here.
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onPhotoClicked();
                }
            });
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    changeLike();
                }
            });
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    goComments();
                }
            });
        }
        // Called last so that afterViews finds every field above already looked up and every
        // listener attached.
        afterViews();
    }

    /**
     * The super call is handed to UiThreadExecutor with no delay, so the base logic runs on the
     * main thread even when this is called from a background task.
     */
    protected void setBizUserInfo(final boolean isBddBuddy, final boolean isGroup) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WallSearchResultItemView_.super.setBizUserInfo(isBddBuddy, isGroup);
            }
        }, 0L);
    }

    /**
     * Same main-thread hand-off as setBizUserInfo, with both flags captured as finals for the
     * Runnable.
     */
    protected void bindReadInfo(final boolean isOwn, final boolean checkTenantAdmin) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WallSearchResultItemView_.super.bindReadInfo(isOwn, checkTenantAdmin);
            }
        }, 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isOwn) {
        // Runs the base check on a BackgroundExecutor thread with no delay, so the caller does not
        // wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    WallSearchResultItemView_.super.checkBizAdminBeforeShowReadInfo(isOwn);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler, so a failure
                    // in the task is still reported as a crash rather than lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void bindSystemUserInfo() {
        // Background task with the same reporting of errors as checkBizAdminBeforeShowReadInfo.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    WallSearchResultItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    protected void checkOwnerBeforeShowReadInfo(final boolean needUpdateUI, final boolean isOwn) {
        // Both flags are captured as finals; the base method runs on a background thread with the
        // same error forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    WallSearchResultItemView_.super.checkOwnerBeforeShowReadInfo(needUpdateUI, isOwn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void readSvcItem() {
        // The serial "read_thread" makes BackgroundExecutor run tasks that share it one at a time,
        // in the order they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {
            @Override
            public void execute() {
                try {
                    WallSearchResultItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void sendLike(final boolean setLike) {
        // The id "ID_BG_SEND_LIKE" marks this task, so BackgroundExecutor.cancelAll with that id
        // can cancel like requests that are still pending.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {
            @Override
            public void execute() {
                try {
                    WallSearchResultItemView_.super.sendLike(setLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
