/*
 * Finishes FMS100MDetailView with helper objects looked up in its constructors, view fields bound
 * once inflation ends, click handlers on the header and like and comment buttons, and thread
 * control for several base methods. A constructor calls init_, which registers the view on its own
 * notifier and runs afterInject. When inflation ends, from XML or through build, onFinishInflate
 * fires the notifier, and onViewChanged binds every field and then calls afterViews. The overrides
 * at the end run the superclass method inside a queued Runnable or BackgroundExecutor task, so the
 * caller returns before that work has run.
 */
package com.cydador.fms.android.ui;

import android.app.Activity;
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

public final class FMS100MDetailView_
    extends FMS100MDetailView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the views are bound and afterViews runs only once even
     * if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FMS100MDetailView_(Context context) {
        super(context);
        init_();
    }

    public FMS100MDetailView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code gets no inflation callback, so build calls onFinishInflate itself;
     * the flag above keeps this from binding twice.
     */
    public static FMS100MDetailView build(Context context) {
        FMS100MDetailView_ instance = new FMS100MDetailView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notifier fires before super.onFinishInflate, so the superclass's handling
            // already finds the fields bound and afterViews done.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while init_ registers on it, then restores the
        // previous one so other views do not attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        imm = ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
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

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy and returns null when the id is absent.
        return ((T) findViewById(id));
    }

    public static FMS100MDetailView build(Context context, AttributeSet attrs) {
        FMS100MDetailView_ instance = new FMS100MDetailView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups is null if the content layout lacks that id; only the four views
        // given click handlers are null-checked below.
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
        // The file fields that FMS100MDetailView.bindContent writes to; a missing id here would
        // make bindContent fail on a null view.
        mTypeLabelImg = ((ImageView) hasViews.internalFindViewById(R.id.type_label_img));
        mName = ((TextView) hasViews.internalFindViewById(R.id.name));
        mSize = ((TextView) hasViews.internalFindViewById(R.id.size));
        fileInfo = ((RelativeLayout) hasViews.internalFindViewById(R.id.file_info));
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMS100MDetailView_.this.onUserNameClicked();
                }
            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMS100MDetailView_.this.onPhotoClicked();
                }
            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMS100MDetailView_.this.changeLike();
                }
            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMS100MDetailView_.this.goComments();
                }
            }
            );
        }
        // Runs last, so afterViews can rely on every field above and on the click handlers.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Queues the superclass call on the main thread with no delay, so it may be called from
        // any thread and still touch views; the caller returns before the work runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FMS100MDetailView_ .super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }
        , 0);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FMS100MDetailView_ .super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }
        , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the superclass call on a BackgroundExecutor worker thread; a Throwable is passed to
        // the default uncaught exception handler, so it is not lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FMS100MDetailView_ .super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FMS100MDetailView_ .super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FMS100MDetailView_ .super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes read tasks sharing it run one at a time, in the order
        // they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            @Override
            public void execute() {
                try {
                    FMS100MDetailView_ .super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void sendLike(final boolean isLiked) {
        // The task id allows pending like requests to be cancelled through BackgroundExecutor by
        // that id; isLiked is final so the task uses the value at call time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            @Override
            public void execute() {
                try {
                    FMS100MDetailView_ .super.sendLike(isLiked);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
