/*
 * Wires a PinLinkWallItemView to its dependencies, child views and threads. Every constructor ends
 * in init_, which fills the service fields and calls afterInject. The first onFinishInflate,
 * whether from XML inflation or from a build method, then fires onViewChanged. onViewChanged looks
 * up each child view by id, attaches click listeners, points pin_view at the pin icon and calls
 * afterViews. Several parent methods are overridden to send their work to the main thread or to a
 * background executor.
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

public final class PinLinkWallItemView_
    extends PinLinkWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the notifier so the view lookups and afterViews run once, even if onFinishInflate is
     * called again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds the listeners registered while init_ runs, and is fired on the first onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PinLinkWallItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor calls init_ after the parent constructor, so whichever constructor is
        // used, dependencies are set before any view lookup.
        init_();
    }

    public PinLinkWallItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PinLinkWallItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Builds the view in code. No inflater will call onFinishInflate in that case, so it is called
     * here to run the view lookup and afterViews before the instance is returned.
     */
    public static PinLinkWallItemView build(Context context, AttributeSet attrs, int defStyle) {
        PinLinkWallItemView_ instance = new PinLinkWallItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call sets the flag and notifies. Later calls skip straight to the parent.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current so the registration below attaches to it. The
        // notifier that was current before is put back at the end, so other views being built are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the dependency fields from system services and the getInstance_ accessors.
        // afterInject is called only after all of them are set.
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
        // afterInject runs while this view's notifier is still current, so anything it registers
        // is also notified on first inflation.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T makes the caller's assignment throw
        // ClassCastException. findViewById returns null when no child has this id.
        return ((T) findViewById(id));
    }

    /**
     * Same as the three-argument build, without a default style.
     */
    public static PinLinkWallItemView build(Context context, AttributeSet attrs) {
        PinLinkWallItemView_ instance = new PinLinkWallItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Same as the other build methods, with only a context.
     */
    public static PinLinkWallItemView build(Context context) {
        PinLinkWallItemView_ instance = new PinLinkWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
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
        linkSubject = ((TextView) hasViews.internalFindViewById(R.id.tv_link_subject));
        previewLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.link_layout));
        // Each listener is attached only when its view was found, so a layout without that view
        // does not cause a NullPointerException.
        if (userName!= null) {
            userName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the user name calls onUserNameClicked.
                    onUserNameClicked();
                }

            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the user photo calls onPhotoClicked.
                    onPhotoClicked();
                }

            });
        }
        // A tap anywhere on the like layout calls changeLike, not only a tap on the tb_like toggle
        // inside it.
        if (layout_btn_like != null) {
            layout_btn_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    changeLike();
                }

            });
        }
        if (layout_btn_comment != null) {
            layout_btn_comment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the comment layout calls goComments.
                    goComments();
                }

            });
        }
        // setPinViewState reads pin_view, so it is pointed at the same ImageView found for
        // pinView.
        pin_view = pinView;
        // Runs only after every view field and listener above is in place.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean tyrFromBuddy, final boolean findUserInGroup) {
        // Hands the parent's setBizUserInfo to the main thread with no delay, so callers on
        // background threads can use it. The call may return before the parent method runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The parameters are final so the Runnable can capture them; the parent method
                // gets the same values.
                PinLinkWallItemView_.super.setBizUserInfo(tyrFromBuddy, findUserInGroup);
            }

        }
        , 0);
    }

    @Override
    protected void bindReadInfo(final boolean checkBizAdmin, final boolean checkIsOwner) {
        // The parent's bindReadInfo also runs on the main thread, for the same reason as
        // setBizUserInfo above.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PinLinkWallItemView_.super.bindReadInfo(checkBizAdmin, checkIsOwner);
            }

        }
        , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the parent's checkBizAdminBeforeShowReadInfo on the background executor and returns
        // without waiting for it to finish.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinLinkWallItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                } catch (Throwable e) {
                    // Any Throwable is passed to the thread's default uncaught-exception handler,
                    // so a failure reaches the process-wide handler instead of being lost inside
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void bindSystemUserInfo() {
        // The parent's bindSystemUserInfo also runs on the background executor, with the same
        // error forwarding.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinLinkWallItemView_.super.bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // The parent's checkOwnerBeforeShowReadInfo also runs in the background. Both flags are
        // captured as final and passed through unchanged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PinLinkWallItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // The "read_thread" serial makes readSvcItem tasks run one at a time, in the order they
        // were submitted, rather than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            @Override
            public void execute() {
                try {
                    PinLinkWallItemView_.super.readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean likey) {
        // The "ID_BG_SEND_LIKE" id tags each like task, so the executor can cancel pending sends
        // by that id. The likey value is captured at call time, so each task sends the state that
        // was current when it was queued.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            @Override
            public void execute() {
                try {
                    PinLinkWallItemView_.super.sendLike(likey);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
