/*
 * Extends DashboardFmsListItemView and, through the AndroidAnnotations runtime, fills its
 * collaborators, binds its child views and moves some superclass methods onto the main thread or a
 * background executor. The constructor runs init_, which sets the injected fields and calls
 * afterInject while this view's own notifier is the active one. onFinishInflate then fires
 * onViewChanged a single time; it looks up every child view by id, attaches four click handlers
 * and calls afterViews. Two overridden methods re-post their superclass call to the main thread,
 * and five hand it to BackgroundExecutor.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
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

public final class DashboardFmsListItemView_ extends DashboardFmsListItemView implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate so view binding and afterViews run once, even when build
     * calls onFinishInflate and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds this view as its only listener after init_; onFinishInflate fires it to reach
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardFmsListItemView_(Context context)
    {
        super(context);
        init_();
    }

    /**
     * No inflater calls onFinishInflate on a view built in code, so build calls it directly;
     * children are bound and afterViews has run before the instance is returned.
     */
    public static DashboardFmsListItemView build(Context context)
    {
        DashboardFmsListItemView_ instance = new DashboardFmsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, not just the first.
        super.onFinishInflate();
    }

    private void init_()
    {
        // registerOnViewChangedListener adds to whatever notifier is current, so this view's
        // notifier is installed first. The previous one is restored at the end so an enclosing
        // component that is being built keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        app = CoreApplication_.getInstance();
        // Each helper is fetched per context; ServicePhotoView_ and ContentEvaluateUtil_ also take
        // a second argument, passed as null.
        bam = BuddyAccountManager_.getInstance_(getContext());
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        svcPhotoView = ServicePhotoView_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        contentEvaluateUtil = ContentEvaluateUtil_.getInstance_(getContext(), null);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        // Runs after every injected field is set but before onViewChanged, so child view fields
        // are still null here.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Unchecked cast: a view of another type surfaces as ClassCastException at the assignment
        // in onViewChanged, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A lookup returns null when the layout has no such id; only the four views given click
        // listeners are null-checked below.
        itemContainer = hasViews.internalFindViewById(R.id.item_container);
        urlList = hasViews.internalFindViewById(R.id.url_list);
        fileList = hasViews.internalFindViewById(R.id.file_list);
        userName = hasViews.internalFindViewById(R.id.tv_userNmae);
        userPhoto = hasViews.internalFindViewById(R.id.iv_userPhoto);
        readCount = hasViews.internalFindViewById(R.id.tv_read_count);
        updateTime = hasViews.internalFindViewById(R.id.tv_updateTime);
        tenantNameView = hasViews.internalFindViewById(R.id.tv_tenantName);
        idEdited = hasViews.internalFindViewById(R.id.tv_edited);
        privacyView = hasViews.internalFindViewById(R.id.layout_privacy);
        privacyIcon = hasViews.internalFindViewById(R.id.img_privacy);
        tv_like_count = hasViews.internalFindViewById(R.id.tv_like_count);
        tb_like = hasViews.internalFindViewById(R.id.tb_like);
        tv_comment_count = hasViews.internalFindViewById(R.id.tv_comment_count);
        tb_comment = hasViews.internalFindViewById(R.id.tb_comment);
        mMemoZone = hasViews.internalFindViewById(R.id.memo_zone);
        memo_zone_for_album = hasViews.internalFindViewById(R.id.memo_zone_for_album);
        mLinkZone = hasViews.internalFindViewById(R.id.link_zone);
        mPhotoZone = hasViews.internalFindViewById(R.id.photo_zone);
        mFileZone = hasViews.internalFindViewById(R.id.file_zone);
        mContent = hasViews.internalFindViewById(R.id.memo_content);
        memo_content_for_album = hasViews.internalFindViewById(R.id.memo_content_for_album);
        photoArea = hasViews.internalFindViewById(R.id.ll_svc_images);
        taskLabel = hasViews.internalFindViewById(R.id.task_label);
        mContentLayout = hasViews.internalFindViewById(R.id.item_content_layout);
        cmtLike = hasViews.internalFindViewById(R.id.ll_cmtlike);
        viewFullTask = hasViews.internalFindViewById(R.id.view_full_task);
        subtasksZone = hasViews.internalFindViewById(R.id.subtasks_zone);
        subtaskZone = hasViews.internalFindViewById(R.id.subtask_zone);
        subtaskTitle = hasViews.internalFindViewById(R.id.subtasks_title);
        mEditted = hasViews.internalFindViewById(R.id.editted);
        img_editted = hasViews.internalFindViewById(R.id.img_editted);
        layout_btn_like = hasViews.internalFindViewById(R.id.layout_btn_like);
        layout_btn_comment = hasViews.internalFindViewById(R.id.layout_btn_comment);
        layout_textcount = hasViews.internalFindViewById(R.id.layout_textcount);
        view_likecmt_bar = hasViews.internalFindViewById(R.id.view_likecmt_bar);
        tv_numOfLike = hasViews.internalFindViewById(R.id.tv_numOfLike);
        space_when_notshow_likecmt = hasViews.internalFindViewById(R.id.space_when_notshow_likecmt);
        serviceName = hasViews.internalFindViewById(R.id.tv_service_name);
        attach_line = hasViews.internalFindViewById(R.id.attach_line);
        itemIdLayout = hasViews.internalFindViewById(R.id.item_id_layout);
        postId = hasViews.internalFindViewById(R.id.tv_post_id);
        pinView = hasViews.internalFindViewById(R.id.pin_view);
        mTypeLabelImg = hasViews.internalFindViewById(R.id.type_label_img);
        mName = hasViews.internalFindViewById(R.id.file_name);
        mSize = hasViews.internalFindViewById(R.id.file_size);
        fileInfo = hasViews.internalFindViewById(R.id.file_info);
        frameContainer = hasViews.internalFindViewById(R.id.frame_container);
        // Clicks are forwarded to the superclass handlers; a view missing from the layout simply
        // gets no listener.
        if (userName != null)
        {
            userName.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DashboardFmsListItemView_.this.onUserNameClicked();
                    }
                });
        }
        if (userPhoto != null)
        {
            userPhoto.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DashboardFmsListItemView_.this.onPhotoClicked();
                    }
                });
        }
        if (layout_btn_like != null)
        {
            layout_btn_like.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DashboardFmsListItemView_.this.changeLike();
                    }
                });
        }
        if (layout_btn_comment != null)
        {
            layout_btn_comment.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DashboardFmsListItemView_.this.goComments();
                    }
                });
        }
        // Called last, so every view field is assigned and all listeners are attached when it
        // runs.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin)
    {
        // Queues the superclass call on the main thread with no delay and returns at once, so
        // views are touched only on that thread whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable()
            {
                @Override
                public void run()
                {
                    DashboardFmsListItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
                }
            }

            , 0);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo)
    {
        // Same main-thread hand-off as setBizUserInfo; the arguments are captured as finals for
        // the posted Runnable.
        UiThreadExecutor.runTask("", new Runnable()
            {
                @Override
                public void run()
                {
                    DashboardFmsListItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
                }
            }

            , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy)
    {
        // The superclass check runs on a BackgroundExecutor worker and this method returns before
        // it finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        DashboardFmsListItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                    }
                    catch (Throwable e)
                    {
                        // Any Throwable goes to the process-wide default handler; if none is
                        // installed that getter returns null and this line throws
                        // NullPointerException on the worker.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    protected void bindSystemUserInfo()
    {
        // Runs the superclass method off the main thread, with the same error routing as the other
        // background overrides.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        DashboardFmsListItemView_.super.bindSystemUserInfo();
                    }
                    catch (Throwable e)
                    {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead)
    {
        // Background dispatch like the other checks; both flags are captured for the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        DashboardFmsListItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                    }
                    catch (Throwable e)
                    {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void readSvcItem()
    {
        // The serial "read_thread" makes BackgroundExecutor run queued readSvcItem calls one after
        // another instead of in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        DashboardFmsListItemView_.super.readSvcItem();
                    }
                    catch (Throwable e)
                    {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void sendLike(final boolean isLike)
    {
        // The task id "ID_BG_SEND_LIKE" lets pending like sends be cancelled together by that id;
        // with no serial, several sends may run at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        DashboardFmsListItemView_.super.sendLike(isLike);
                    }
                    catch (Throwable e)
                    {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
