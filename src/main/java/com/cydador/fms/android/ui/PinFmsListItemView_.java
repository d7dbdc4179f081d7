/*
 * Subclass of PinFmsListItemView that injects services, binds child views and click handlers, and
 * moves selected parent methods onto other threads. Constructors run init_, which fills the
 * service fields and calls afterInject while this instance's notifier is current. onFinishInflate,
 * reached from the layout inflater or from build, then triggers onViewChanged once. That method
 * looks up children by id, attaches click handlers, points pin_view at the pin image and finally
 * calls afterViews. The user info and read info overrides forward to the parent on the UI thread,
 * while the checks, read marking and like sending forward on background threads.
 */
package com.cydador.fms.android.ui;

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

public final class PinFmsListItemView_
    extends PinFmsListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures that view binding and afterViews run only once, even though onFinishInflate can be
     * reached both from XML inflation and from build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PinFmsListItemView_(Context context) {
        super(context);
        init_();
    }

    public PinFmsListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PinFmsListItemView build(Context context, AttributeSet attrs) {
        PinFmsListItemView_ instance = new PinFmsListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Unlike FmsListItemView_, no layout is inflated here, so the lookups in onViewChanged
            // find only children already attached to this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is made current so that the registration below attaches to it;
        // the previous notifier is put back at the end so that construction elsewhere is
        // unaffected.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services come from this view's context; the remaining fields are obtained through
        // their static getInstance_ factories with the same context.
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
        // afterInject runs once every field above is set, but before onViewChanged, so the view
        // fields assigned there are still unset at this point.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding",
        "TypeParameterHidesVisibleType"
    })
    public<T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public static PinFmsListItemView build(Context context) {
        PinFmsListItemView_ instance = new PinFmsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts findViewById to the declared type: an id missing from the children
        // leaves the field null, and a view of another type throws ClassCastException here.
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
        mTypeLabelImg = (ImageView) hasViews.internalFindViewById(R.id.type_label_img);
        mName = (TextView) hasViews.internalFindViewById(R.id.file_name);
        mSize = (TextView) hasViews.internalFindViewById(R.id.file_size);
        fileInfo = (RelativeLayout) hasViews.internalFindViewById(R.id.file_info);
        frameContainer = (FrameLayout) hasViews.internalFindViewById(R.id.frame_container);
        // Handlers are attached only to views that were found, and each one delegates to the
        // parent's method through the outer instance.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PinFmsListItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PinFmsListItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PinFmsListItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PinFmsListItemView_.this.goComments();
                }

            }
            );
        }
        // setPinViewState in the parent uses pin_view, not pinView; aliasing them here, before
        // afterViews, lets any pin update from this point on reach the found image view.
        pin_view = pinView;
        // afterViews runs last, after every field and click handler has been set.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Posts the parent's implementation to the UI thread with no delay, so this method can be
        // called from a worker thread, but its effect may land after the method returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PinFmsListItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same UI-thread hop as setBizUserInfo, applied to the read info display.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PinFmsListItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the parent's check on a background thread; this method returns at once and passes
        // no result back to its caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinFmsListItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // A failure on the worker thread is handed to the default uncaught exception
                    // handler, so it is treated like any uncaught exception instead of being
                    // swallowed by the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void bindSystemUserInfo() {
        // Loads system user info off the UI thread, with the same error forwarding as above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinFmsListItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Owner check runs on a background thread; both flags are captured as final copies for the
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinFmsListItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes read-marking tasks run one at a time in submission order
        // rather than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {
            @Override
            public void execute() {
                try {
                    PinFmsListItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The task id lets pending like requests be cancelled together through
        // BackgroundExecutor.cancelAll with that id; isLike is captured at call time, so later
        // toggles do not change a queued request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinFmsListItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
