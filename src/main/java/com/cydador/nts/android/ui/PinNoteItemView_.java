/*
 * Subclass of PinNoteItemView that fills its dependencies, binds its child views by id, attaches
 * click handlers and moves several parent methods onto the main thread or a worker pool. Each
 * constructor calls init_, which fills the service and singleton fields, registers this instance
 * with its own notifier and then calls afterInject. The first onFinishInflate fires that notifier,
 * which calls onViewChanged to look up views and then afterViews. The overridden methods return at
 * once and run the parent's version later on the main thread or on BackgroundExecutor.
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

public final class PinNoteItemView_
    extends PinNoteItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate so that view lookup, listener wiring and afterViews happen
     * once per instance.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance listener list; init_ puts this object in it and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Each constructor runs init_ right after the parent constructor, so the injected fields and
     * afterInject are set up before any inflation callback.
     */
    public PinNoteItemView_(Context context) {
        super(context);
        init_();
    }

    public PinNoteItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PinNoteItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creates the view in code rather than from XML; since no inflater will call onFinishInflate,
     * it is called here to run view binding and afterViews.
     */
    public static PinNoteItemView build(Context context, AttributeSet attrs, int defStyle) {
        PinNoteItemView_ instance = new PinNoteItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // A second call, such as the framework calling again after build, skips the notification,
        // so listeners are not attached twice and afterViews does not run twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate still runs on every call, after the first-time binding.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the current static one and returns the
        // previous one, so the register call below adds this listener to our own list, not to
        // someone else's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // System services and shared singletons are assigned before afterInject, so afterInject
        // can use any of them but no views are bound yet.
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        imm = ((InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE));
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getContext());
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        svcPhotoView = ServicePhotoView_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        contentEvaluateUtil = ContentEvaluateUtil_.getInstance_(getContext(), null);
        paidLockUtil = PaidLockUtil_.getInstance_(getContext());
        // Runs after every injected field is set and before onViewChanged, so view fields are
        // still null at this point.
        afterInject();
        // Restores the earlier notifier so that views built later, or an enclosing view under
        // construction, register with their own notifier instead of this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so T is inferred from the caller's assignment; a mismatched view type
     * fails with ClassCastException at the caller, not here. It returns null when no child has
     * that id.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * The mere act of calling this method ensures that the view is built.
     */
    public static PinNoteItemView build(Context context, AttributeSet attrs) {
        PinNoteItemView_ instance = new PinNoteItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The mere act of calling this method ensures that the view is built.
     */
    public static PinNoteItemView build(Context context) {
        PinNoteItemView_ instance = new PinNoteItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called by the notifier with this instance, so every lookup searches this view's own
     * hierarchy; an id missing from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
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
        // These two views are kept only as locals because they serve as click targets; both route
        // to onMessageClicked.
        View view_message = hasViews.internalFindViewById(R.id.message);
        View view_more = hasViews.internalFindViewById(R.id.more);
        // Each listener is attached only when its view was found, so a layout without that id
        // yields no click handler instead of a NullPointerException.
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.onUserNameClicked();
                }

            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.onPhotoClicked();
                }

            });
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.changeLike();
                }

            });
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.goComments();
                }

            });
        }
        if (view_message!= null) {
            view_message.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.onMessageClicked();
                }

            });
        }
        if (view_more!= null) {
            view_more.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PinNoteItemView_.this.onMessageClicked();
                }

            });
        }
        // pin_view and pinView now refer to the same ImageView, so code using either name sees the
        // same widget.
        pin_view = pinView;
        // Called last, after all view fields and click handlers are in place.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Posted to the main-thread handler with no delay, so the caller returns before the
        // parent's setBizUserInfo runs and must not expect its effects right after the call.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PinNoteItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
            }

        }
        , 0);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same as setBizUserInfo: the parent's bindReadInfo runs later on the main thread with the
        // two flags captured as finals.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PinNoteItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
            }

        }
        , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Task arguments are id, delay and serial; the empty serial means this work is not queued
        // behind other tasks and may run concurrently with them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    // The parent's check runs on a worker thread, so any view updates it makes
                    // must go through the main-thread methods above.
                    PinNoteItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // Any Throwable is passed to the process-wide default handler instead of being
                    // lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Runs the parent's bindSystemUserInfo on a worker thread, returning to the caller at once
        // with no ordering against other unserialized tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PinNoteItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Both flags are captured as finals and passed unchanged to the parent's check on a worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    PinNoteItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes BackgroundExecutor run tasks with this serial one after
        // another, so overlapping readSvcItem calls execute in order rather than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            public void execute() {
                try {
                    PinNoteItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id "ID_BG_SEND_LIKE" lets BackgroundExecutor cancel pending like requests by id; the
        // empty serial lets several like requests run at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            public void execute() {
                try {
                    // The isLike value is captured when sendLike is called, so each queued task
                    // sends the state from its own call, not the current toggle state.
                    PinNoteItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
