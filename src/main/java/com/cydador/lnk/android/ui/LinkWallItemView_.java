/*
 * Prepares LinkWallItemView for use: it injects inherited dependencies, finds inherited views,
 * attaches click handlers and moves several base-class methods onto other threads. Each of the
 * three constructors runs init_, which fills services, shared instances and DAOs and then calls
 * afterInject. The first onFinishInflate runs onViewChanged, which looks up views by id, wires
 * clicks and calls afterViews. No layout is inflated here, so the looked-up children must already
 * be under this view when onFinishInflate first runs. setBizUserInfo and bindReadInfo are posted
 * to the main thread, while five other overrides run their base versions on a background executor
 * and return before that work is done.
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

public final class LinkWallItemView_
        extends LinkWallItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes the view lookup and afterViews run once, even if onFinishInflate is called again after
     * build.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds the listener registered in init_ and is fired from
     * onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LinkWallItemView_(Context context) {
        // init_ runs right after the base constructor, so the injected fields are set before any
        // inflation callback; the other two constructors do the same.
        super(context);
        init_();
    }

    public LinkWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LinkWallItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Builds the view and finishes inflation in one call for views created in code; the two
     * overloads below do the same with fewer arguments.
     */
    public static LinkWallItemView build(Context context, AttributeSet attrs, int defStyle) {
        LinkWallItemView_ instance = new LinkWallItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Nothing is inflated here, unlike LinkListItemView_; only the children already
            // present are bound.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in for registration and restores the previous one at the
        // end, so an enclosing view under construction keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services are read from the view's context into inherited fields.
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
        // Runs after every field above is assigned, so the base class's setup can use them.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic cast lets each caller assign without a cast of its own; a view of the wrong
        // type fails at that assignment.
        return (T) findViewById(id);
    }

    public static LinkWallItemView build(Context context, AttributeSet attrs) {
        LinkWallItemView_ instance = new LinkWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LinkWallItemView build(Context context) {
        LinkWallItemView_ instance = new LinkWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup writes an inherited field; an id absent from the current children leaves
        // that field null.
        itemContainer = hasViews.internalFindViewById(R.id.item_container);
        urlList = (ListView) hasViews.internalFindViewById(R.id.url_list);
        fileList = (ListView) hasViews.internalFindViewById(R.id.file_list);
        userName = (TextView) hasViews.internalFindViewById(R.id.tv_userNmae);
        userPhoto = (ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto);
        readCount = (TextView) hasViews.internalFindViewById(R.id.tv_read_count);
        updateTime = (TextView) hasViews.internalFindViewById(R.id.tv_updateTime);
        tenantNameView = (TextView) hasViews.internalFindViewById(R.id.tv_tenantName);
        idEdited = hasViews.internalFindViewById(R.id.tv_edited);
        privacyView = hasViews.internalFindViewById(R.id.layout_privacy);
        privacyIcon = (ImageView) hasViews.internalFindViewById(R.id.img_privacy);
        tv_like_count = (TextView) hasViews.internalFindViewById(R.id.tv_like_count);
        tb_like = (ToggleButton) hasViews.internalFindViewById(R.id.tb_like);
        tv_comment_count = (TextView) hasViews.internalFindViewById(R.id.tv_comment_count);
        tb_comment = (ToggleButton) hasViews.internalFindViewById(R.id.tb_comment);
        mMemoZone = (LinearLayout) hasViews.internalFindViewById(R.id.memo_zone);
        memo_zone_for_album = (LinearLayout) hasViews.internalFindViewById(R.id.memo_zone_for_album);
        mLinkZone = (LinearLayout) hasViews.internalFindViewById(R.id.link_zone);
        mPhotoZone = (LinearLayout) hasViews.internalFindViewById(R.id.photo_zone);
        mFileZone = (LinearLayout) hasViews.internalFindViewById(R.id.file_zone);
        mContent = (TextView) hasViews.internalFindViewById(R.id.memo_content);
        memo_content_for_album = (TextView) hasViews.internalFindViewById(R.id.memo_content_for_album);
        photoArea = (LinearLayout) hasViews.internalFindViewById(R.id.ll_svc_images);
        taskLabel = (TextView) hasViews.internalFindViewById(R.id.task_label);
        mContentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.item_content_layout);
        cmtLike = (LinearLayout) hasViews.internalFindViewById(R.id.ll_cmtlike);
        viewFullTask = (TextView) hasViews.internalFindViewById(R.id.view_full_task);
        subtasksZone = (LinearLayout) hasViews.internalFindViewById(R.id.subtasks_zone);
        subtaskZone = (LinearLayout) hasViews.internalFindViewById(R.id.subtask_zone);
        subtaskTitle = (TextView) hasViews.internalFindViewById(R.id.subtasks_title);
        mEditted = (TextView) hasViews.internalFindViewById(R.id.editted);
        img_editted = (ImageView) hasViews.internalFindViewById(R.id.img_editted);
        layout_btn_like = (LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_like);
        layout_btn_comment = (LinearLayout) hasViews.internalFindViewById(R.id.layout_btn_comment);
        layout_textcount = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_textcount);
        view_likecmt_bar = hasViews.internalFindViewById(R.id.view_likecmt_bar);
        tv_numOfLike = (TextView) hasViews.internalFindViewById(R.id.tv_numOfLike);
        space_when_notshow_likecmt = hasViews.internalFindViewById(R.id.space_when_notshow_likecmt);
        serviceName = (TextView) hasViews.internalFindViewById(R.id.tv_service_name);
        attach_line = hasViews.internalFindViewById(R.id.attach_line);
        itemIdLayout = (LinearLayout) hasViews.internalFindViewById(R.id.item_id_layout);
        postId = (TextView) hasViews.internalFindViewById(R.id.tv_post_id);
        pinView = (ImageView) hasViews.internalFindViewById(R.id.pin_view);
        // These are the link-specific views that bindContent uses without null checks, so both ids
        // must be present.
        linkSubject = (TextView) hasViews.internalFindViewById(R.id.tv_link_subject);
        previewLayout = (FrameLayout) hasViews.internalFindViewById(R.id.link_layout);
        // Listeners are attached only to views that were found, so layouts without these ids still
        // bind.
        if (userName != null) {
            userName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards to the base handler; the same pattern wires the photo, like and
                    // comment areas below.
                    LinkWallItemView_.this.onUserNameClicked();
                }
            });
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkWallItemView_.this.onPhotoClicked();
                }
            });
        }
        if (layout_btn_like != null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkWallItemView_.this.changeLike();
                }
            });
        }
        if (layout_btn_comment != null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkWallItemView_.this.goComments();
                }
            });
        }
        // Called after all fields and listeners are set, so it can rely on them.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // The base method is handed to the main-thread executor with no delay instead of running
        // on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Calls the base implementation explicitly; calling the method by its plain name
                // would reach this override and post again.
                LinkWallItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }, 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Uses the same main-thread hand-off as setBizUserInfo, with both flags captured as final.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LinkWallItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }, 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the base check on a background thread; the caller continues at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LinkWallItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // Any throwable from the base method is passed to the default uncaught
                    // exception handler for the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void bindSystemUserInfo() {
        // Runs in the background with the same error routing as the check above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LinkWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Runs in the background; both flags are captured as final when the call is made.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LinkWallItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void readSvcItem() {
        // The "read_thread" serial makes read tasks that share it run one after another rather
        // than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {
            @Override
            public void execute() {
                try {
                    LinkWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void sendLike(final boolean isLike) {
        // Tasks carry the id "ID_BG_SEND_LIKE", so pending like requests can be cancelled together
        // by that id; each call queues a separate request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {
            @Override
            public void execute() {
                try {
                    // isLike is captured as final, so the background task sends the value given at
                    // call time.
                    LinkWallItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
