/*
 * Extends EventDetailView by assigning its services and singletons, binding its child views by id
 * once inflation finishes, and attaching click handlers. Every constructor runs init_, which
 * points the static notifier at this instance, registers the view as a listener, assigns the
 * dependencies and calls afterInject. On the first onFinishInflate, whether it comes from layout
 * inflation or from a build method, the notifier calls back onViewChanged. That method looks up
 * the views, wires the clicks and calls afterViews. Several overridden methods run their base
 * versions somewhere else: some on the main thread through UiThreadExecutor, the rest on
 * BackgroundExecutor tasks that pass any Throwable to the default uncaught-exception handler.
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
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.ServicePhotoView_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.evt.android.data.EventInviteeReplyArgData;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventDetailView_
    extends EventDetailView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the view lookup and click wiring in onViewChanged happen at most once per
     * instance, even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this instance; init_ registers the view on it, and onFinishInflate fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EventDetailView_(Context context) {
        super(context);
        init_();
    }

    public EventDetailView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EventDetailView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is never inflated from XML, so onFinishInflate is called here to bind
     * the child views before the caller gets the view.
     */
    public static EventDetailView build(Context context, AttributeSet attrs, int defStyle) {
        EventDetailView_ view = new EventDetailView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Sends onViewChanged to every listener registered while init_ had this notifier
            // installed, which here is the view itself.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base method runs only after the fields have been bound, so its code sees the child
        // views already set.
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the static current one so the next line registers
        // on it, and keeps the previous one so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every dependency is assigned before afterInject so that method can use them; the child
        // views are still unbound at this point.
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
        // Runs while this instance's notifier is still installed.
        afterInject();
        // Puts back the notifier that was current before, so construction of this view does not
        // change it for anyone else.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // An unchecked cast: it gives null when the id is not in the layout, and a wrong view type
        // fails only where the caller assigns the result.
        return ((T) findViewById(id));
    }

    public static EventDetailView build(Context context, AttributeSet attrs) {
        EventDetailView_ view = new EventDetailView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static EventDetailView build(Context context) {
        EventDetailView_ view = new EventDetailView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null, which is why the click
        // wiring below checks each view for null first.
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
        layout_rsvp_count = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_rsvp_count));
        mEventTopic = ((TextView) hasViews.internalFindViewById(R.id.event_detail_topic));
        dateIcon = ((ImageView) hasViews.internalFindViewById(R.id.evt_date_icon));
        mEventDate = ((TextView) hasViews.internalFindViewById(R.id.event_detail_date));
        mEventPosition = ((TextView) hasViews.internalFindViewById(R.id.event_detail_position));
        mEventPositionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.event_detail_position_layout));
        mRsvpSelectLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.rsvp_select_layout));
        rsvpTitleText = ((TextView) hasViews.internalFindViewById(R.id.rsvp_tilte));
        mGoingView = ((TextView) hasViews.internalFindViewById(R.id.event_going));
        mNoGoingView = ((TextView) hasViews.internalFindViewById(R.id.event_notgoing));
        mMaybeView = ((TextView) hasViews.internalFindViewById(R.id.event_maybe));
        mRsvpStatusInfoView = ((EvtRsvpStatusInfoView) hasViews.internalFindViewById(R.id.rsvp_info_view));
        img_event_status = ((ImageView) hasViews.internalFindViewById(R.id.img_event_status));
        tv_event_status = ((TextView) hasViews.internalFindViewById(R.id.tv_event_status));
        mAssigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_event_detail));
        mAssigneeViewLine = hasViews.internalFindViewById(R.id.assignee_view);
        mapContainer = ((ImageView) hasViews.internalFindViewById(R.id.mapView));
        if (userName!= null) {
            userName.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // From inside the anonymous listener, the outer view must be named explicitly.
                    EventDetailView_ .this.onUserNameClicked();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailView_ .this.onPhotoClicked();
                }

            }
            );
        }
        if (layout_btn_like!= null) {
            layout_btn_like.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailView_ .this.changeLike();
                }

            }
            );
        }
        if (layout_btn_comment!= null) {
            layout_btn_comment.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    EventDetailView_ .this.goComments();
                }

            }
            );
        }
        // Runs after every field is bound and every listener is attached, so afterViews can use
        // all of them.
        afterViews();
    }

    @Override
    protected void setBizUserInfo(final boolean fromWall, final boolean hide) {
        // Hands the base implementation to UiThreadExecutor with an empty id and zero delay, so
        // callers off the main thread can still update views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Only the qualified super form reaches the base implementation; calling the
                // method plainly would re-enter this override and post again.
                EventDetailView_ . super .setBizUserInfo(fromWall, hide);
            }

        }
        , 0);
    }

    @Override
    protected void bindReadInfo(final boolean fromWall, final boolean canBeSeen) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EventDetailView_ . super .bindReadInfo(fromWall, canBeSeen);
            }

        }
        , 0);
    }

    @Override
    protected void showSucessfulMsg() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EventDetailView_ . super .showSucessfulMsg();
            }

        }
        , 0);
    }

    @Override
    protected void checkBizAdminBeforeShowReadInfo(final boolean fromWall) {
        // Runs the base implementation on BackgroundExecutor; the empty id and serial mean the
        // task is neither grouped for cancellation nor ordered after other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    EventDetailView_ . super .checkBizAdminBeforeShowReadInfo(fromWall);
                } catch (Throwable e) {
                    // Without this, a failure inside the executor thread would not reach the
                    // default uncaught-exception handler.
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
                    EventDetailView_ . super .bindSystemUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkOwnerBeforeShowReadInfo(final boolean fromBuddy, final boolean canBeSeen) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    EventDetailView_ . super .checkOwnerBeforeShowReadInfo(fromBuddy, canBeSeen);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void readSvcItem() {
        // The serial "read_thread" makes read tasks run one after another, in the order they were
        // submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "read_thread") {


            @Override
            public void execute() {
                try {
                    EventDetailView_ . super .readSvcItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendLike(final boolean isLike) {
        // The id lets pending like tasks be cancelled together through BackgroundExecutor; with no
        // serial they are not ordered against each other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ID_BG_SEND_LIKE", 0, "") {


            @Override
            public void execute() {
                try {
                    EventDetailView_ . super .sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void onCallReplyRsvpToServer(final EventInviteeReplyArgData replyRsvpArg) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The reply argument is captured as final and used later on the worker thread,
                    // so the caller should not change it after this call.
                    EventDetailView_ . super .onCallReplyRsvpToServer(replyRsvpArg);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
