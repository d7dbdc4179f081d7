/*
 * Completes PinEventItemView by supplying its collaborators, binding its child views and click
 * handlers, and moving several superclass methods onto other threads. Each constructor calls
 * init_, which assigns the shared helpers and calls afterInject while this view's own notifier is
 * the active one, so the view registers itself as that notifier's listener. The first
 * onFinishInflate then fires the notifier, which calls onViewChanged to look up child views by id,
 * attach click listeners and finally call afterViews. The build factories construct a view and
 * call onFinishInflate themselves, so a view made in code goes through the same binding. The
 * remaining overrides pass each superclass call to UiThreadExecutor or BackgroundExecutor instead
 * of running it inline.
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

public final class PinEventItemView_
        extends PinEventItemView
        implements HasViews, OnViewChangedListener
{
    /**
     * Set by the first onFinishInflate so the notifier, and with it onViewChanged and afterViews,
     * runs at most once per view even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate uses it to
     * deliver onViewChanged back to this same view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PinEventItemView_(Context context) {
        super(context);
        init_();
    }

    public PinEventItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PinEventItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so Android does not call onFinishInflate
     * for it; the factory calls it here so child views are bound and afterViews has run before the
     * view is returned.
     */
    public static PinEventItemView build(Context context, AttributeSet attrs, int defStyle) {
        PinEventItemView_ view = new PinEventItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, after the view fields have been bound on the
        // first one.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the active one so the registration on the next line lands on
        // it; whichever notifier was active before is put back at the end of init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every collaborator is assigned before afterInject runs, so that hook can use them; the
        // child view fields are still unset at this point and are only filled later by
        // onViewChanged.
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
        // Restoring the previous notifier keeps listeners registered by code that runs after this
        // constructor from landing on this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's assignment fixes T, so an id naming a widget of another
        // type fails with ClassCastException at the call site, and an id absent from this view's
        // hierarchy yields null.
        return (T) findViewById(id);
    }

    public static PinEventItemView build(Context context, AttributeSet attrs) {
        PinEventItemView_ view = new PinEventItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static PinEventItemView build(Context context) {
        PinEventItemView_ view = new PinEventItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's hierarchy; a missing id leaves its field null, and only
        // the four views that get click listeners below are checked for null here.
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
        mIsGoingIv = ((ImageView) hasViews.internalFindViewById(R.id.is_going_iv));
        layout_event_tag = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_event_tag));
        tv_day = ((TextView) hasViews.internalFindViewById(R.id.tv_day));
        tv_month = ((TextView) hasViews.internalFindViewById(R.id.tv_month));
        view_line = hasViews.internalFindViewById(R.id.view_line);
        mEventTopic = ((TextView) hasViews.internalFindViewById(R.id.event_topic));
        mEventDatetime = ((TextView) hasViews.internalFindViewById(R.id.event_date_info));
        mPositionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.event_positon_layout));
        mPosition = ((TextView) hasViews.internalFindViewById(R.id.event_positon));
        iconsView = ((BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view));
        mAssigneeInfoView = ((ListAssigneeInfoView) hasViews.internalFindViewById(R.id.list_assignee_infoview));
        mapContainer = ((ImageView) hasViews.internalFindViewById(R.id.mapView));
        // Clicks on the name, photo, like and comment areas are forwarded to superclass handlers;
        // a view missing from the layout simply gets no listener.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinEventItemView_.this.onUserNameClicked();
                }
            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinEventItemView_.this.onPhotoClicked();
                }
            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinEventItemView_.this.changeLike();
                }
            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinEventItemView_.this.goComments();
                }
            }
            );
        }
        // pin_view is set to the same ImageView as pinView, so both fields refer to one view.
        pin_view = pinView;
        // afterViews runs last, once every field and listener above is in place.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Posted to the UI thread with no delay, so this method may be called from any thread
        // while its superclass body still runs on the thread where view changes are allowed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PinEventItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }
        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same UI-thread hand-off as setBizUserInfo, applied to the read-info binding.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PinEventItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }
        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the superclass check on a background thread and returns at once; the empty serial
        // means it is not queued behind other tasks, and the caller gets no result or completion
        // signal.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        PinEventItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                    } catch (Throwable e) {
                        // Any failure, including an Error, is handed to the default
                        // uncaught-exception handler so it is reported rather than lost inside the
                        // executor.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Background run of the superclass user binding, with the same immediate return and
        // failure reporting as the other background overrides.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        PinEventItemView_.super.bindSystemUserInfo();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Background run of the owner check; both flags are captured as final values for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        PinEventItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial read_thread makes this task run one at a time, in submission order, with
        // every other task using that serial, so overlapping read requests do not run
        // concurrently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {
                @Override
                public void execute() {
                    try {
                        PinEventItemView_.super.readSvcItem();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // Tagged with the id ID_BG_SEND_LIKE so pending like requests can be cancelled together
        // through BackgroundExecutor.cancelAll with that id; the empty serial lets two quick
        // toggles run at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {
                @Override
                public void execute() {
                    try {
                        PinEventItemView_.super.sendLike(isLike);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
        }
        );
    }

}
