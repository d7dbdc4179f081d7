/*
 * Adds child-view lookup, click wiring, helper setup and thread dispatch on top of NoteItemView.
 * Each constructor runs init_, which assigns the helper fields under this view's own change
 * notifier. The first onFinishInflate then fires that notifier, so onViewChanged binds child views
 * by id, attaches click handlers and calls afterViews. The build factories construct the view and
 * finish inflation in one step. Several inherited methods are overridden only to move their body
 * onto the main thread or onto a background executor, so callers return before that body runs.
 */
package com.cydador.nts.android.ui;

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

public final class NoteItemView_
    extends NoteItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that view binding, listener wiring and afterViews happen
     * at most once per instance, whether a build factory or the framework finishes inflation.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Owned by this view alone; init_ installs it as the current notifier while registering, and
     * onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public NoteItemView_(Context context) {
        super(context);
        init_();
    }

    public NoteItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NoteItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view made with new is not inflated from XML, so
     * without this call the child fields and click handlers would stay unset. Any id the lookup
     * cannot find leaves its field null.
     */
    public static NoteItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        NoteItemView_ instance = new NoteItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Binding runs before super.onFinishInflate, so the base class's own finish step already
        // sees the child fields set.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is held in a static slot. Swapping in this view's notifier makes
        // the registration below attach to it, and the previous one is put back at the end so that
        // an enclosing view still being built keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Runs after every helper field above is assigned but before onViewChanged binds any child
        // view field.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here: a view whose type differs from the target field's type fails
        // with ClassCastException at the explicit cast in onViewChanged, not in this method.
        return ((T) findViewById(id));
    }

    /**
     * Like {@link #build(Context, AttributeSet)}, but without attrs.
     */
    public static NoteItemView build(Context context) {
        NoteItemView_ instance = new NoteItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NoteItemView build(Context context, AttributeSet attrs) {
        NoteItemView_ instance = new NoteItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the widget types the layout declares; views without a cast are kept as
        // plain View.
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
        text_message = ((TextView) hasViews.internalFindViewById(R.id.text_message));
        layout_subject = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_subject));
        tv_subject = ((TextView) hasViews.internalFindViewById(R.id.tv_subject));
        bulletin_time = ((TextView) hasViews.internalFindViewById(R.id.bulletin_time));
        bulletin_zone = ((LinearLayout) hasViews.internalFindViewById(R.id.bulletin_zone));
        icon_iv = ((ImageView) hasViews.internalFindViewById(R.id.icon_iv));
        // These two views are kept only in locals, used just to attach click handlers, and are not
        // stored as fields.
        View view_message = hasViews.internalFindViewById(R.id.message);
        View view_more = hasViews.internalFindViewById(R.id.more);
        // Each listener is attached only when its view exists in the layout, so a layout that
        // lacks an id skips that handler instead of throwing.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.goComments();
                }

            }
            );
        }
        if (view_message!= null) {
            view_message.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.onMessageClicked();
                }

            }
            );
        }
        // Tapping this view runs the same handler as the message view.
        if (view_more!= null) {
            view_more.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NoteItemView_.this.onMessageClicked();
                }

            }
            );
        }
        // Called last, once every field above is bound and every listener attached.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Posted to the main thread's handler with no delay. Even when called from the main
        // thread, the inherited body runs later, after the caller has returned.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NoteItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0L);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Posted to the main thread in the same way as setBizUserInfo, so read info is bound on
        // the thread that owns the views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NoteItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0L);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the inherited check on a background thread. The caller gets no result and returns
        // at once, so any view changes from the check have to reach the main thread, for example
        // through the posted overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NoteItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // Hands the failure to the default uncaught-exception handler, so it is
                    // reported as an uncaught exception on a plain thread would be, rather than
                    // being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Moved to a background thread in the same way as the read-info checks, so the caller
        // returns before the system user info is bound.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NoteItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NoteItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial key read_thread makes BackgroundExecutor run tasks that share the key one
        // after another in submission order, so overlapping reads run one at a time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "read_thread") {


            @Override
            public void execute() {
                try {
                    NoteItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The task id ID_BG_SEND_LIKE lets pending like requests be cancelled as a group through
        // BackgroundExecutor's cancel-by-id. Each call still queues its own task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0L, "") {


            @Override
            public void execute() {
                try {
                    NoteItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
