/*
 * Subclass of AlbumListItemView that fills in its collaborators, view references and click
 * handlers, and moves several superclass methods onto the main thread or a background executor
 * using AndroidAnnotations helpers. Construction runs init_, which resolves services and
 * singletons and then calls afterInject. Later, onFinishInflate fires the view-changed
 * notification, whose callback onViewChanged looks up child views by id, attaches listeners and
 * calls afterViews. Overridden methods such as sendLike and readSvcItem return at once and run the
 * superclass body asynchronously, so their effects are not yet visible to the caller when the call
 * returns.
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

public final class AlbumListItemView_ extends AlbumListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the view-changed notification, and with it onViewChanged and
     * afterViews, runs at most once even when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; init_ registers this view as its only listener, and onFinishInflate
     * fires it once the child views can be looked up.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlbumListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Factory for creating the view in code: no layout inflater calls onFinishInflate on this
     * path, so it is called here and the view fields and listeners are bound before the instance
     * is returned.
     */
    public static AlbumListItemView build(Context context) {
        AlbumListItemView_ instance = new AlbumListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Runs before super.onFinishInflate so the fields assigned in onViewChanged are
            // already set when the superclass hook runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier installs this instance's notifier as the current static one and returns
        // the old one, so registerOnViewChangedListener below attaches to this view's notifier;
        // restoring the previous one at the end keeps views constructed around this one from being
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every collaborator is assigned before afterInject is called, so afterInject can rely on
        // all of them being set.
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
        svcView = ServicePhotoView_.getInstance_(getContext(), null);
        uploadPhotoUtil = UploadPhotoUtil_.getInstance_(getContext(), null);
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type expected at the call site decides T, so a mismatched id shows
        // up as a ClassCastException at the assignment in onViewChanged, while an id that is not
        // found yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is not among this view's current children; the
        // fields are assigned regardless, and only the four clickable views below are null-checked
        // before use.
        itemContainer = (View) hasViews.internalFindViewById(R.id.item_container);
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
        albumLabel = (TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_label);
        album_tv_tenantName = (TextView) hasViews.internalFindViewById(R.id.album_tv_tenantName);
        uploadTip = hasViews.internalFindViewById(R.id.fl_uplaoding);
        ownerName = (TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_owner);
        photoCnt = (TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_photos);
        time = (TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_time);
        memo = (TextView) hasViews.internalFindViewById(R.id.album_item_view_tv_memo);
        previewArea = (LinearLayout) hasViews.internalFindViewById(R.id.ll_photoArea);
        empty = (ImageView) hasViews.internalFindViewById(R.id.iv_empty);
        // Each listener forwards to a superclass handler and is attached only when its view
        // exists, so a layout without that view simply has no handler.
        if (userName != null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumListItemView_.this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto != null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumListItemView_.this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like != null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumListItemView_.this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment != null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumListItemView_.this.goComments();
                }

            }
            );
        }
        // Called last so afterViews sees every view field and click listener already bound.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
        // Posts the superclass call to the main thread through UiThreadExecutor with an empty id
        // and a delay of 0, so it can be requested from any thread; the arguments are captured as
        // finals for the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {


                        @Override
                        public void run() {
                            AlbumListItemView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
                        }

                    }
                    , 0);
    }

    @Override
    protected void bindReadInfo(final boolean isFromBuddy, final boolean showReadInfo) {
        // Same main-thread hand-off as setBizUserInfo, here for binding the read information.
        UiThreadExecutor.runTask("", new Runnable() {


                        @Override
                        public void run() {
                            AlbumListItemView_.super.bindReadInfo(isFromBuddy, showReadInfo);
                        }

                    }
                    , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
        // Runs the superclass check on a BackgroundExecutor thread with no id, no delay and no
        // serial, so it may run in parallel with other tasks, and this method returns before the
        // check completes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                    private void execute0() {
                        try {
                            AlbumListItemView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
                        } catch (Throwable e) {
                            // Any Throwable is passed to the default uncaught exception handler,
                            // so a failure is reported as an uncaught exception on this worker
                            // thread instead of being dropped by the executor.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                    @Override
                    public void execute() {
                        execute0();
                    }

                }
                );
    }

    @Override
    protected void bindSystemUserInfo() {
        // Background execution and error forwarding as in checkBizAdminBeforeShowReadInfo.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                    private void execute0() {
                        try {
                            AlbumListItemView_.super.bindSystemUserInfo();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                    @Override
                    public void execute() {
                        execute0();
                    }

                }
                );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean isFromBuddy, final boolean checkRead) {
        // Background execution and error forwarding as in checkBizAdminBeforeShowReadInfo, here
        // with both flags captured for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                    private void execute0() {
                        try {
                            AlbumListItemView_.super.checkOwnerBeforeShowReadInfo(isFromBuddy, checkRead);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                    @Override
                    public void execute() {
                        execute0();
                    }

                }
                );
    }

    @Override
    public void readSvcItem() {
        // The serial read_thread makes BackgroundExecutor run tasks sharing that serial one after
        // another, so read requests from many list items execute in order rather than
        // concurrently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


                    private void execute0() {
                        try {
                            AlbumListItemView_.super.readSvcItem();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                    @Override
                    public void execute() {
                        execute0();
                    }

                }
                );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id ID_BG_SEND_LIKE lets BackgroundExecutor cancel pending tasks by that id; with an
        // empty serial, successive like requests are not queued behind each other and may run
        // concurrently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


                    private void execute0() {
                        try {
                            AlbumListItemView_.super.sendLike(isLike);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }

                    @Override
                    public void execute() {
                        execute0();
                    }

                }
                );
    }

}
