/*
 * Wires the group frame screen to its services, views and threads. On creation it fills inherited
 * service and singleton fields, copies launch extras and saved state into inherited fields, and
 * calls afterInject. Setting the content view then makes onViewChanged look up the views, attach
 * click handlers that call inherited methods, and call initAfterViews. Several inherited methods
 * are overridden only to move their work onto the main thread or a background executor. The nested
 * builder assembles a launch intent whose extra keys are the same strings that injectExtras_ reads
 * back.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.acc.android.service.NetworkStateAlert_;
import com.cydador.acc.android.ui.widget.AppListDomainTableLayout;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DoPageHelper_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.common.android.widget.ReSizePicTextView;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.ExpandablePanel;
import com.ralvovo.ama.widget.TextImageRadioButton;
import com.ralvovo.ama.widget.WorkspaceLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so the notifier can look views up through internalFindViewById,
 * OnViewChangedListener so it is told when a content view is set, and BeanHolder so objects can be
 * stored per class on the activity.
 */
public final class BDD713M1InGroupFrameActivity_
    extends BDD713M1InGroupFrameActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys accepted by this screen. injectExtras_ and the builder use string literals with
     * the same values rather than these constants, so renaming a key means changing all three
     * places.
     */
    public static final String APP_CODE_EXTRA = "appCode";
    public static final String ASSIGNED_SVC_EXTRA = "assignedSvc";
    public static final String BUDDY_EBO_EXTRA = "buddyEbo";
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String DISPLAY_CHAT_OPTION_EXTRA = "displayChatOption";
    public static final String DISPLAY_EVENT_CENTER_OPTION_EXTRA = "displayEventCenterOption";
    public static final String DISPLAY_SEARCH_OPTION_EXTRA = "displaySearchOption";
    public static final String ERR_EBO_EXTRA = "errEbo";
    public static final String EXPEND_DO_PAGE_EXTRA = "expendDoPage";
    public static final String FIRST_MENU_URI_EXTRA = "firstMenuUri";
    public static final String FRAGMENT_ARGS_EXTRA = "fragmentArgs";
    public static final String IS_CREATE_ALBUM_EXTRA = "isCreateAlbum";
    public static final String IS_FROM_ADD_BUTTON_EXTRA = "isFromAddButton";
    public static final String IS_FROM_DOMAIN_PAGE_EXTRA = "isFromDomainPage";
    public static final String IS_FROM_GCM_NOTIFY_EXTRA = "isFromGCMNotify";
    public static final String KEYWORD_EXTRA = "keyword";
    public static final String MENU_POSITION_EXTRA = "menuPosition";
    public static final String MOBILE_PATH_EXTRA = "mobilePath";
    public static final String MOB_DISP_GROUP_DATA_EXTRA = "mobDispGroupData";
    public static final String SEARCH_FOR_MSG_ID_EXTRA = "searchForMsgId";
    public static final String SHOW_DO_PAGE_EXTRA = "showDoPage";
    public static final String SHOW_TAB_EXTRA = "showTab";
    public static final String SUB_MENU_POSITION_EXTRA = "subMenuPosition";
    public static final String TASK_TAB_EXTRA = "taskTab";
    public static final String TID_EXTRA = "tid";
    /**
     * Notifier owned by this activity. Listeners registered while it is the current notifier are
     * called each time a content view is set here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class for getBean and putBean. A second put for the same class replaces
     * the first, and HashMap gives no synchronization across threads.
     */
    private final java.util.Map<Class<?> , Object> beans_ = new java.util.HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one while init_ runs, because
        // registerOnViewChangedListener adds to whichever notifier is current. Without the swap,
        // onViewChanged would be registered elsewhere and the views here would never be bound.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the superclass already sees services, extras
        // and restored state when it starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the previous notifier so that injections made later elsewhere do not register
        // with this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which calls onViewChanged to bind views and
        // then initAfterViews. This happens only after super.onCreate has returned, so view fields
        // are still null during the superclass onCreate.
        setContentView(R.layout.bdd_custom713m1);
    }

    /**
     * Unchecked cast to the type the caller expects. If the view has another type, the
     * ClassCastException surfaces at the caller's assignment, and an id missing from the layout
     * yields null.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate made current, which is why this must run
        // inside that swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // settings and setting are both filled from SkyMobileSetting_.getInstance_ with this
        // activity as context.
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        buddyDao = BuddyDao_.getInstance_(this);
        groupDao = GroupDao_.getInstance_(this);
        doPageHelper = DoPageHelper_.getInstance_(this);
        networkStateAlert = NetworkStateAlert_.getInstance_(this);
        paidLockUtil = PaidLockUtil_.getInstance_(this);
        setting = SkyMobileSetting_.getInstance_(this);
        // Extras are copied first and saved state second; afterInject is called last so it can
        // rely on services, extras and restored state all being in place.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies only after the layout is in place. As a result
        // onViewChanged reruns on each call, rebinding every view field, replacing click listeners
        // and calling initAfterViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for launching this screen. Each returns a builder tied to the given context or
     * fragment, so startForResult can pick the matching way to start.
     */
    public static BDD713M1InGroupFrameActivity_.IntentBuilder_ intent(Context context) {
        return new BDD713M1InGroupFrameActivity_.IntentBuilder_(context);
    }

    public static BDD713M1InGroupFrameActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD713M1InGroupFrameActivity_.IntentBuilder_(fragment);
    }

    public static BDD713M1InGroupFrameActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BDD713M1InGroupFrameActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was stored for the class. The cast is unchecked, but putBean
        // ties the stored value's type to its class key.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // contentView is the platform content frame, which exists in every activity window
        // regardless of layout.
        contentView = hasViews.internalFindViewById(android.R.id.content);
        ll_subHeader = hasViews.internalFindViewById(R.id.sub_header);
        // Where a cast is written, the layout's widget must have that type or the assignment
        // throws ClassCastException. Lines without a cast take the inherited field's declared type
        // through the generic lookup.
        mSubHeader = ((android.widget.RadioGroup) hasViews.internalFindViewById(R.id.sub_header_radiogroup));
        mWall = ((android.widget.RadioButton) hasViews.internalFindViewById(R.id.wall));
        mChat = ((TextImageRadioButton) hasViews.internalFindViewById(R.id.chat));
        mDynamic = ((TextImageRadioButton) hasViews.internalFindViewById(R.id.dynamic));
        mMenuImg = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.menu_img));
        mWorkspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.workspace));
        llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
        expandableDoPage = ((ExpandablePanel) hasViews.internalFindViewById(R.id.expandable_dopage));
        llmenu = hasViews.internalFindViewById(R.id.ll_menu);
        dopageBackground = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.dopage_background));
        appListView = ((AppListDomainTableLayout) hasViews.internalFindViewById(R.id.embedded_app_list));
        doPageCallButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mCall));
        doPageWallButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mWall));
        doPageChatButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mChat));
        doPageBbsButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mBbs));
        doPageNoteButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mNote));
        doPageTaskButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mTask));
        doPageEventButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mEvent));
        doPageAlbumButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mAlbum));
        doPageFileButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mFile));
        doPageLinkButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mLink));
        doPagePollButton = ((ReSizePicTextView) hasViews.internalFindViewById(R.id.bdd752mPoll));
        doPageDefaultToolSpace = hasViews.internalFindViewById(R.id.bdd752mDefaultToolSpace);
        expand = ((android.widget.Button) hasViews.internalFindViewById(R.id.expand));
        svcMenuheader = hasViews.internalFindViewById(R.id.svc_menu_header);
        rl_selected_tools = hasViews.internalFindViewById(R.id.rl_selected_tools);
        svcMenuTitle = ((android.widget.TextView) hasViews.internalFindViewById(R.id.svc_menu_title));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        {
            // Each listener is attached only when the id exists in the current layout. A layout
            // lacking an id leaves that field null and that click action unwired, without any
            // error.
            View view = hasViews.internalFindViewById(R.id.dopage_background);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.onBackgroundClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ll_menu);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.onMenuImgClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.svc_menu_header);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.onMenuHeaderClicked();
                    }

                }
                );
            }
        }
        {
            // Each do-page tool button routes to one inherited method: wall to goWall, chat to
            // goChat, call to goCall, and likewise for note, album, task, event, poll, link, file
            // and bbs. doPageDefaultToolSpace gets no listener.
            View view = hasViews.internalFindViewById(R.id.bdd752mWall);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goWall();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mChat);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goChat();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mCall);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goCall();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mNote);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goNote();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mAlbum);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goAlbum();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mTask);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goTask();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mEvent);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goEvent();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mPoll);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goPoll();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mLink);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goLink();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mFile);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goFile();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bdd752mBbs);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD713M1InGroupFrameActivity_.this.goBbs();
                    }

                }
                );
            }
        }
        // Called only after every field and listener above is set, so initAfterViews can use any
        // bound view. It reruns whenever a content view is set again.
        initAfterViews();
    }

    /**
     * Copies launch extras into inherited fields, writing each field only when its key is present.
     * Missing keys keep the field's current value: the declared default on first creation, or what
     * an earlier intent set when reached again from setIntent. A null extras bundle changes
     * nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("checkLoginStatus")) {
                // A key present with a value of another type makes Bundle.getBoolean return false
                // and getInt return 0 instead of throwing. A key present with a null value sets
                // object fields to null.
                checkLoginStatus = extras_.getBoolean("checkLoginStatus");
            }
            if (extras_.containsKey("displayEventCenterOption")) {
                displayEventCenterOption = extras_.getBoolean("displayEventCenterOption");
            }
            if (extras_.containsKey("displayChatOption")) {
                displayChatOption = extras_.getBoolean("displayChatOption");
            }
            if (extras_.containsKey("displaySearchOption")) {
                displaySearchOption = extras_.getBoolean("displaySearchOption");
            }
            if (extras_.containsKey("assignedSvc")) {
                assignedSvc = extras_.getString("assignedSvc");
            }
            if (extras_.containsKey("errEbo")) {
                // getSerializable results are cast, so an extra holding an object of the wrong
                // class throws ClassCastException here, during onCreate.
                errEbo = ((FileStorageEbo) extras_.getSerializable("errEbo"));
            }
            if (extras_.containsKey("tid")) {
                tid = extras_.getString("tid");
            }
            if (extras_.containsKey("mobDispGroupData")) {
                mobDispGroupData = ((DispGroupData) extras_.getSerializable("mobDispGroupData"));
            }
            if (extras_.containsKey("showDoPage")) {
                showDoPage = extras_.getBoolean("showDoPage");
            }
            if (extras_.containsKey("buddyEbo")) {
                buddyEbo = ((DispBuddyData) extras_.getSerializable("buddyEbo"));
            }
            if (extras_.containsKey("showTab")) {
                showTab = ((Tab) extras_.getSerializable("showTab"));
            }
            if (extras_.containsKey("isFromDomainPage")) {
                isFromDomainPage = extras_.getBoolean("isFromDomainPage");
            }
            if (extras_.containsKey("isFromAddButton")) {
                isFromAddButton = extras_.getBoolean("isFromAddButton");
            }
            if (extras_.containsKey("mobilePath")) {
                mobilePath = extras_.getString("mobilePath");
            }
            if (extras_.containsKey("appCode")) {
                appCode = extras_.getString("appCode");
            }
            if (extras_.containsKey("isCreateAlbum")) {
                isCreateAlbum = extras_.getBoolean("isCreateAlbum");
            }
            if (extras_.containsKey("taskTab")) {
                taskTab = extras_.getInt("taskTab");
            }
            if (extras_.containsKey("expendDoPage")) {
                expendDoPage = extras_.getBoolean("expendDoPage");
            }
            if (extras_.containsKey("menuPosition")) {
                menuPosition = extras_.getInt("menuPosition");
            }
            if (extras_.containsKey("subMenuPosition")) {
                subMenuPosition = extras_.getInt("subMenuPosition");
            }
            if (extras_.containsKey("fragmentArgs")) {
                // The nested bundle from the builder's fragmentArgs setter comes back whole, under
                // the same key.
                fragmentArgs = ((android.os.Bundle) extras_.getBundle("fragmentArgs"));
            }
            if (extras_.containsKey("keyword")) {
                keyword = extras_.getString("keyword");
            }
            if (extras_.containsKey("searchForMsgId")) {
                searchForMsgId = extras_.getString("searchForMsgId");
            }
            if (extras_.containsKey("firstMenuUri")) {
                firstMenuUri = extras_.getString("firstMenuUri");
            }
            if (extras_.containsKey("isFromGCMNotify")) {
                isFromGCMNotify = extras_.getBoolean("isFromGCMNotify");
            }
        }
    }

    /**
     * A replacement intent reruns extra injection, so fields for keys present in the new intent
     * are overwritten. afterInject and onViewChanged are not called again from here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only mSkyUserInfo is kept through this bundle. On recreation the other injected fields
        // come back from getIntent's extras, which injectExtras_ reads again.
        outState.putSerializable("mSkyUserInfo", mSkyUserInfo);
    }

    /**
     * A null bundle means a fresh start and leaves mSkyUserInfo as it was. Otherwise the field is
     * overwritten, with null if the key was never saved.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        mSkyUserInfo = ((SkyUserInfo) savedInstanceState.getSerializable("mSkyUserInfo"));
    }

    @Override
    protected void triggerinvalidateOptions() {
        // Posts the superclass call to the main thread with zero delay and returns at once, even
        // when already on the main thread. Callers therefore cannot rely on the work being done
        // when the call returns. The same applies to the other runTask wrappers below.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.triggerinvalidateOptions();

            }

        }
        , 0L);
    }

    void initAppListView() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.initAppListView();

            }

        }
        , 0L);
    }

    @Override
    protected void expandDopage() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.expandDopage();

            }

        }
        , 0L);
    }

    /**
     * The parameters are final so the posted runnable can capture them; they reach the superclass
     * unchanged.
     */
    void updateMuteState(final boolean needLoadingBar, final boolean needSnackbar) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.updateMuteState(needLoadingBar, needSnackbar);

            }

        }
        , 0L);
    }

    @Override
    protected void onGroupDataLoadingFail() {
        // Unlike the plain runTask wrappers, this runs the superclass method directly when called
        // on the main thread, so there the work is finished before the call returns. From any
        // other thread it posts the call to the main thread.
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (myLooper == mainLooper) {
            super.onGroupDataLoadingFail();
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD713M1InGroupFrameActivity_.super.onGroupDataLoadingFail();

                }

            }
            , 0L);
        }
    }

    @Override
    protected void onGroupDataLoad() {
        // Same dispatch rule as onGroupDataLoadingFail: direct on the main thread, posted
        // otherwise.
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (myLooper == mainLooper) {
            super.onGroupDataLoad();
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD713M1InGroupFrameActivity_.super.onGroupDataLoad();

                }

            }
            , 0L);
        }
    }

    @Override
    protected void updateDynamic(final String showTxet) {
        // showTxet is captured by the runnable and handed through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.updateDynamic(showTxet);

            }

        }
        , 0L);
    }

    void showDoButtonActionGuide() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.showDoButtonActionGuide();

            }

        }
        , 0L);
    }

    void showSettingButtonActionGuide() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD713M1InGroupFrameActivity_.super.showSettingButtonActionGuide();

            }

        }
        , 0L);
    }

    @Override
    protected void prepareMessageListManager(final String searchForMsgId, final String searchText) {
        // Runs the superclass work on BackgroundExecutor and returns at once. Tasks sharing the
        // backgroundSilent serial name run one after another rather than in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "backgroundSilent") {


            @Override
            public void execute() {
                try {
                    BDD713M1InGroupFrameActivity_.super.prepareMessageListManager(searchForMsgId, searchText);
                }
                catch (Throwable e) {
                    // Any Throwable is handed to the process-wide default uncaught exception
                    // handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void retrieveGroupData() {
        // The superclass retrieval runs on a background thread. If it reaches onGroupDataLoad or
        // onGroupDataLoadingFail from there, those overrides post their work to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD713M1InGroupFrameActivity_.super.retrieveGroupData();
                }
                catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    void setDynamicText() {
        // Runs on a background thread, so the superclass body cannot touch views directly.
        // updateDynamic is a path that posts back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD713M1InGroupFrameActivity_.super.setDynamicText();
                }
                catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects extras into the intent held by ActivityIntentBuilder. Each setter returns the
     * builder so calls can be chained before starting.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD713M1InGroupFrameActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by whichever constructor was used; both null means
         * starting from the plain context.
         */
        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD713M1InGroupFrameActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment needs to be attached
            // to an activity when the builder is created.
            super(fragment.getActivity(), BDD713M1InGroupFrameActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BDD713M1InGroupFrameActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses how to start in this order: support fragment, platform fragment, Activity
            // context, plain context. Starting through a fragment delivers the result to that
            // fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            }
            else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
                else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }
                    else {
                        // A context that is not an Activity cannot receive results, so the screen
                        // is started without requestCode and nothing comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context for follow-up calls after the launch.
            return new PostActivityStarter(context);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Each setter stores its value under the key injectExtras_ reads for the field of the
            // same name. For example, checkLoginStatus(true) leaves the activity's
            // checkLoginStatus field true after onCreate.
            return super.extra("checkLoginStatus", checkLoginStatus);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ displayEventCenterOption(boolean displayEventCenterOption) {
            return super.extra("displayEventCenterOption", displayEventCenterOption);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ displayChatOption(boolean displayChatOption) {
            return super.extra("displayChatOption", displayChatOption);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ displaySearchOption(boolean displaySearchOption) {
            return super.extra("displaySearchOption", displaySearchOption);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ assignedSvc(String assignedSvc) {
            return super.extra("assignedSvc", assignedSvc);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ errEbo(FileStorageEbo errEbo) {
            return super.extra("errEbo", errEbo);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ tid(String tid) {
            return super.extra("tid", tid);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            return super.extra("mobDispGroupData", mobDispGroupData);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ showDoPage(boolean showDoPage) {
            return super.extra("showDoPage", showDoPage);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ buddyEbo(DispBuddyData buddyEbo) {
            return super.extra("buddyEbo", buddyEbo);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ showTab(Tab showTab) {
            // showTab is stored as a Serializable extra and cast back to Tab when injectExtras_
            // reads it.
            return super.extra("showTab", showTab);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ isFromDomainPage(boolean isFromDomainPage) {
            return super.extra("isFromDomainPage", isFromDomainPage);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ isFromAddButton(boolean isFromAddButton) {
            return super.extra("isFromAddButton", isFromAddButton);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ mobilePath(String mobilePath) {
            return super.extra("mobilePath", mobilePath);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ appCode(String appCode) {
            return super.extra("appCode", appCode);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ isCreateAlbum(boolean isCreateAlbum) {
            return super.extra("isCreateAlbum", isCreateAlbum);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ taskTab(int taskTab) {
            // taskTab, menuPosition and subMenuPosition travel as ints and are read back with
            // getInt.
            return super.extra("taskTab", taskTab);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ expendDoPage(boolean expendDoPage) {
            return super.extra("expendDoPage", expendDoPage);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ menuPosition(int menuPosition) {
            return super.extra("menuPosition", menuPosition);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ subMenuPosition(int subMenuPosition) {
            return super.extra("subMenuPosition", subMenuPosition);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ fragmentArgs(android.os.Bundle fragmentArgs) {
            // The bundle is nested inside the extras rather than merged with them, so its keys
            // cannot clash with the keys above.
            return super.extra("fragmentArgs", fragmentArgs);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ keyword(String keyword) {
            return super.extra("keyword", keyword);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ searchForMsgId(String searchForMsgId) {
            return super.extra("searchForMsgId", searchForMsgId);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ firstMenuUri(String firstMenuUri) {
            return super.extra("firstMenuUri", firstMenuUri);
        }

        public BDD713M1InGroupFrameActivity_.IntentBuilder_ isFromGCMNotify(boolean isFromGCMNotify) {
            return super.extra("isFromGCMNotify", isFromGCMNotify);
        }

    }

}
