/*
 * Fills in an EventItemView with its helpers and child views, attaches click handlers, and moves
 * several of its methods onto the main thread or a background thread. The constructor calls init_,
 * which sets system services and AndroidAnnotations singletons, calls afterInject, and registers
 * this object with its own notifier. The first onFinishInflate call, made by the framework or by a
 * build method, fires that notifier. That runs onViewChanged, which looks up every child by id,
 * wires the listeners and ends with afterViews. The overridden task methods keep the superclass
 * logic but choose the thread it runs on.
 */
package com.cydador.evt.android.ui;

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

public final class EventItemView_ extends EventItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate call. Any later call skips the view binding and afterViews
     * and only reaches the superclass.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Belongs to this instance. init_ registers this view on it, and notifyViewChanged calls back
     * into onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EventItemView_(Context context) {
        super(context);
        init_();
    }

    public EventItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EventItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view built in code is not inflated from XML, so the
     * framework would not call it. Without this call no fields would be bound and afterViews would
     * never run.
     */
    public static EventItemView build(Context context, AttributeSet attrs, int defStyle) {
        EventItemView_ instance = new EventItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when the binding was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Services and singletons are all assigned before afterInject, so afterInject can rely on
        // them. Child views are not bound yet at that point.
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.app = CoreApplication_
            .getInstance();
        this.bam = BuddyAccountManager_
            .getInstance_(getContext());
        this.mBuddyDao = BuddyDao_
            .getInstance_(getContext());
        this.groupDao = GroupDao_
            .getInstance_(getContext());
        this.mDisplayUtil = DisplayUtil_
            .getInstance_(getContext());
        this.svcPhotoView = ServicePhotoView_
            .getInstance_(getContext(), null);
        this.settings = SkyMobileSetting_
            .getInstance_(getContext());
        this.contentEvaluateUtil = ContentEvaluateUtil_
            .getInstance_(getContext(), null);
        this.paidLockUtil = PaidLockUtil_
            .getInstance_(getContext());
        // Runs once per construction, after all injected fields are set and before any view
        // lookup.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails only at the cast in onViewChanged.
     */
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static EventItemView build(Context context, AttributeSet attrs) {
        EventItemView_ instance = new EventItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EventItemView build(Context context) {
        EventItemView_ instance = new EventItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from this hierarchy, and the field then
        // stays null. The listener blocks below guard only the views that get listeners.
        itemContainer = ((View) hasViews.internalFindViewById(R.id.item_container));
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
        mIsGoingIv = ((ImageView) hasViews.internalFindViewById(R.id.is_going_iv));
        layout_event_tag = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_event_tag));
        tv_day = ((TextView) hasViews.internalFindViewById(R.id.tv_day));
        tv_month = ((TextView) hasViews.internalFindViewById(R.id.tv_month));
        view_line = ((View) hasViews.internalFindViewById(R.id.view_line));
        mEventTopic = ((TextView) hasViews.internalFindViewById(R.id.event_topic));
        mEventDatetime = ((TextView) hasViews.internalFindViewById(R.id.event_date_info));
        mPositionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.event_positon_layout));
        mPosition = ((TextView) hasViews.internalFindViewById(R.id.event_positon));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.list_assignee_infoview));
        mapContainer = ((ImageView) hasViews.internalFindViewById(R.id.mapView));
        // The null checks let a layout without one of these views skip its listener instead of
        // throwing.
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventItemView_.this.goComments();
                }

            }
            );
        }
        // Called last, when every field and listener is in place.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean mIsFromBuddy, final boolean mIsNeedCheckBizAdmin) {
        // UiThreadExecutor hands the superclass body to the main thread with no delay. It can then
        // be called from one of the background tasks below without touching views off the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EventItemView_.super.setBizUserInfo(mIsFromBuddy, mIsNeedCheckBizAdmin);
            }

        }
        , 0);

    }

    @Override
    protected void bindReadInfo(final boolean mIsFromBuddy, final boolean isFromATimeline) {
        // Same main-thread handoff as setBizUserInfo, with both flags captured as finals for the
        // Runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EventItemView_.super.bindReadInfo(mIsFromBuddy, isFromATimeline);
            }

        }
        , 0);

    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean mIsFromBuddy) {
        // BackgroundExecutor runs the superclass body on a worker thread, and the caller returns
        // at once. An empty id and an empty serial mean no grouping or ordering with other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    EventItemView_.super.checkBizAdminBeforeShowReadInfo(mIsFromBuddy);
                } catch (Throwable e) {
                    // Passes any failure, including Errors, to the thread's default
                    // uncaught-exception handler, so the executor does not drop it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void bindSystemUserInfo() {
        // The same background pattern with no arguments. Any view update the superclass makes from
        // here has to go through a main-thread method such as setBizUserInfo.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    EventItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean mIsFromBuddy, final boolean isFromATimeline) {
        // Background run like checkBizAdminBeforeShowReadInfo, with both flags captured for the
        // task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    EventItemView_.super.checkOwnerBeforeShowReadInfo(mIsFromBuddy, isFromATimeline);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes these read tasks run one after another in submit order
        // rather than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {


            @Override
            public void execute() {
                try {
                    EventItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id "ID_BG_SEND_LIKE" tags these tasks so they can be cancelled as a group through
        // BackgroundExecutor.cancelAll. With an empty serial, several like requests may run at the
        // same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {


            @Override
            public void execute() {
                try {
                    EventItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
