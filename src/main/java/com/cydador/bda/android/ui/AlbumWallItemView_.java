/*
 * Finishes AlbumWallItemView through the AndroidAnnotations runtime API: it injects dependencies,
 * looks up views, wires clicks and moves selected methods onto other threads. The constructor
 * calls init_, which installs this instance's notifier, registers the view as a listener, assigns
 * the shared helpers, calls afterInject, then restores the previous notifier. build() then calls
 * onFinishInflate. Its first call fires the notifier, so onViewChanged looks up every view field,
 * attaches click listeners and calls afterViews. After that, the overridden parent methods are
 * re-dispatched: some are queued on the main thread, others run on the background executor.
 */
package com.cydador.bda.android.ui;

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

public final class AlbumWallItemView_
        extends AlbumWallItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure view lookup and listener wiring run at most once per instance, even if
     * onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Collects the listeners registered while init_ runs and notifies them on the first
     * onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlbumWallItemView_(Context context) {
        super(context);
        // Runs during construction, so the injected fields and afterInject are done before build()
        // triggers view binding.
        init_();
    }

    /**
     * Lets code create the view directly instead of from XML. Calling onFinishInflate here is what
     * binds the views and wires the listeners.
     */
    public static AlbumWallItemView build(Context context) {
        AlbumWallItemView_ instance = new AlbumWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after binding, so it already sees every view field
        // assigned.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the static current notifier so the registration on the next line goes to this
        // instance. The swap is undone at the end, so objects built later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
        // Called only after every injected field is assigned, so afterInject can rely on all of
        // them.
        afterInject();
        // Puts back whatever notifier was current before this view was built.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A caller that expects the wrong view type gets a
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout lacks that id. The listeners below are
        // attached only to views that were found.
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
        // These two lookups fill the fields declared by AlbumWallItemView itself. The fields above
        // belong to the parent.
        albumUploadNumText = ((TextView) hasViews.internalFindViewById(R.id.photo_num));
        tv_memo = ((TextView) hasViews.internalFindViewById(R.id.tv_memo));
        // A tap on the user name calls onUserNameClicked.
        if (userName != null) {
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumWallItemView_.this.onUserNameClicked();
                }
            });
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumWallItemView_.this.onPhotoClicked();
                }
            });
        }
        // The like and comment areas route taps to changeLike and goComments.
        if (layout_btn_like != null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumWallItemView_.this.changeLike();
                }
            });
        }
        if (layout_btn_comment != null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumWallItemView_.this.goComments();
                }
            });
        }
        // Runs only after every view field and listener is in place.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Queues the parent's body on the main thread with no delay. It runs later, not before
        // this method returns, even when called from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AlbumWallItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Read info is bound on the main thread, because views may only be changed there.
        // Background callers can use this safely.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AlbumWallItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the parent's check on a background thread. The empty serial means it does not wait
        // for other tasks. Results presumably reach the UI through the main-thread overrides
        // above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AlbumWallItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // An exception from the background task goes to the thread's default
                    // uncaught-exception handler instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // System user info is bound off the main thread in the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AlbumWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // The owner check also runs in the background with no serial, so it may overlap the other
        // checks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AlbumWallItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" runs read tasks one after another in the order they were
        // submitted, never at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {
            @Override
            public void execute() {
                try {
                    AlbumWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The task id "ID_BG_SEND_LIKE" lets pending like requests be cancelled as a group through
        // BackgroundExecutor. The isLike value is captured when the task is submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {
            @Override
            public void execute() {
                try {
                    AlbumWallItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
