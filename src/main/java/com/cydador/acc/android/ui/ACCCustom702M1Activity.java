package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.ui.boomButton.BoomButtonActionHandler;
import com.cydador.acc.android.ui.boomButton.BoomButtonManager;
import com.cydador.acc.android.ui.dashboard.BDD779MDashBoardFragment_;
import com.cydador.acc.android.ui.widget.ACCCustom702M1RadioButtonView;
import com.cydador.acc.android.util.FakeInvitelinkFactory;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BDD760M1ChatListFragment;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchGlobalActivity;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4WorkDoBrandChatSearchGlobalActivity;
import com.cydador.bdd.android.ui.social.BDD750M1SocialListFragment_;
import com.cydador.bdd.android.ui.social.SocialListPageAction;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DailyConfigManager;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DrawerUtil;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.UnreadCountManager;
import com.cydador.bdd.android.util.Utils;
import com.nightonke.boommenu.BoomMenuButton;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.ui.SmoothProgressBarActivity;
import com.ralvovo.ama.ui.SmoothProgressBarController;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.WorkspaceLayout;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main screen ("global home"). Four bottom radio tabs switch the screens of a WorkspaceLayout:
 * social list, dashboard, chat list and more. The "+" in the middle of the tab bar opens the boom
 * menu, the action bar's home button opens the domain drawer, and a banner shows the current
 * domain's plan warning. Everything shown belongs to the current domain, so a domain switch
 * rebuilds the tab fragments.
 */
@EActivity(resName = "acc_custom702m1")
public class ACCCustom702M1Activity extends BadgeEventActivity implements WorkspaceLayout.OnScreenChangeListener {

    private static final Logger logger = LoggerFactory.getLogger(ACCCustom702M1Activity.class);

    /**
     * Request codes the boom menu's action handler starts from this activity: the file chooser of
     * a new file, and the tenant picker of a new note/task/event/poll/album/file/link.
     */
    private static final int REQUEST_FILE_CHOOSER = 201;
    private static final int REQUEST_SELECT_TENANT = 304;

    private static final String FRAGMENT_TAG_PREFIX = "ACCCustom702M1_tab_";

    /**
     * Device event ids that change the red dots of the dashboard (moment) and of the more tab.
     */
    private static final int EVENT_MOMENT_RED_DOT = 11879;
    private static final int EVENT_MORE_RED_DOT = 11824;

    /**
     * The service last opened per tenant, see {@link #saveCurSvc(String, String)}.
     */
    private static final Map<String, String> sCurSvcMap = new HashMap<String, String>();

    @App
    protected CoreApplication app;

    @Bean
    protected FakeInvitelinkFactory factory;

    @Bean
    protected NoteInfoUtil noteinfoUtil;

    @Bean
    protected GroupDao groupDao;

    @Bean
    protected PaidLockUtil paidLockUtil;

    /**
     * Id of the radio button to check: R.id.global_social_btn, global_dashboard_btn,
     * global_chat_btn, global_more_btn, or global_domain_btn for the domain's own page (the
     * dashboard). 0 keeps the tab that was shown last.
     */
    @Extra
    protected int checkRadio;

    /**
     * When true, checkRadio is applied even if this screen is already showing another tab (a new
     * intent delivered to a running instance).
     */
    @Extra
    protected boolean forceChangeByCheckRadio;

    /**
     * What the social list does once it is shown, with userOid and tid as its target.
     */
    @Extra
    protected SocialListPageAction pageAction;

    @Extra
    protected long userOid;

    @Extra
    protected String tid;

    /**
     * Opens the chat tab when no radio is given.
     */
    @Extra
    protected boolean isChats;

    /**
     * Set after joining the demo domain: the drawer opens once so the new domain is seen in the
     * domain list.
     */
    @Extra
    protected boolean isFirstGoDemoDomain;

    @ViewById(resName = "workspace")
    protected WorkspaceLayout workspace;

    @ViewById(resName = "global_radio_group")
    protected RadioGroup globalRadioGroup;

    @ViewById(resName = "global_social_btn")
    protected ACCCustom702M1RadioButtonView socialRadioButton;

    @ViewById(resName = "global_dashboard_btn")
    protected ACCCustom702M1RadioButtonView dashboardRadioButton;

    @ViewById(resName = "global_chat_btn")
    protected ACCCustom702M1RadioButtonView chatRadioButton;

    @ViewById(resName = "global_more_btn")
    protected ACCCustom702M1RadioButtonView moreRadioButton;

    @ViewById(resName = "drawer_layout")
    protected DrawerLayout drawerLayout;

    @ViewById(resName = "fake_add")
    protected RelativeLayout fakeAddLayout;

    @ViewById(resName = "bmb_frame")
    protected FrameLayout boomFrameLayout;

    @ViewById(resName = "bmb")
    protected BoomMenuButton bmb;

    @ViewById(resName = "content_frame")
    protected FrameLayout contentFrame;

    @ViewById(resName = "waring_layout")
    protected LinearLayout warningLayout;

    @ViewById(resName = "waring_cancel_img")
    protected ImageView warningCancelImg;

    @ViewById(resName = "waring_text")
    protected TextView warningText;

    @ViewById(resName = "extend_text")
    protected TextView extendText;

    /**
     * Container ids of the workspace screens, one per tab.
     */
    private final int[] screenIds = new int[]{
            R.id.ID_ONE,
            R.id.ID_TWO,
            R.id.ID_THREE,
            R.id.ID_FOUR
    };

    private final DrawerUtil drawerUtil = new DrawerUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnAccCustom702M1ActivityTabChangeListener> tabChangeListeners = new ArrayList<OnAccCustom702M1ActivityTabChangeListener>();

    private String did;
    private int curTab = -1;
    private boolean viewsReady = false;
    private boolean dashboardRedHotByWall = false;
    private boolean dashboardRedHotByMoment = false;
    private volatile int chatUnreadCount = 0;
    private Job chatUnreadCountJob;
    private BoomButtonManager boomButtonManager;
    private BoomButtonActionHandler boomButtonActionHandler;
    private DoubleBackToExistHelper doubleBackToExistHelper;

    /**
     * A service (app) icon of the dynamic boom buttons.
     */
    public static class DynamicSvc {
        public String appCode;
        public Bitmap img;

        public DynamicSvc(String appCode, Bitmap img) {
            this.appCode = appCode;
            this.img = img;
        }
    }

    /**
     * Told which tab fragment class is shown after each tab change.
     */
    public interface OnAccCustom702M1ActivityTabChangeListener {
        void onAccCustom702M1ActivityTabChangeListener(Class<?> fragmentClass);
    }

    /**
     * Remembers the service (app code) a tenant was last opened with, so the in-group frame can
     * show that service's menu when it is started for the tenant without an app code. A null tid
     * is kept too: it stands for "no tenant" (global home).
     */
    public static void saveCurSvc(String tid, String appCode) {
        logger.debug("saveCurSvc(), tid: " + tid + ", appCode: " + appCode);
        synchronized (sCurSvcMap) {
            sCurSvcMap.put(tid, appCode);
        }
    }

    /**
     * The app code saved for the tenant by saveCurSvc, or null.
     */
    public static String getCurSvc(String tid) {
        synchronized (sCurSvcMap) {
            return sCurSvcMap.get(tid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The drawer theme must be set before the window is built.
        setTheme(R.style.AppBaseTheme_AppTheme_GlobalHome);
        super.onCreate(savedInstanceState);

        chatUnreadCountJob = UnreadCountManager.INSTANCE.registerCurrentDomainChatUnreadCountFlow(count -> {
            chatUnreadCount = count;
            scheduleRefresh();
            return null;
        });

        CacheUpdatedActionHelper.registerReceiver(this, cacheUpdatedActionReceiver,
                "ACTION_swithcDomain",
                "ACTION_updateDomainPlanTypeOrPlanStates",
                "ACTION_updateDomainProfile",
                "ACTION_updateTenantProfile");
        DeviceEventBroadcastUtil.register(this, redDotEventReceiver, EVENT_MOMENT_RED_DOT, EVENT_MORE_RED_DOT);
        DeviceEventBroadcastUtil.register(this, redDotEventReceiver, EventGroup.GroupRedDot);
    }

    @AfterInject
    protected void initAfterInject() {
        // The main screen shows the notification center and search options; chat is a tab here.
        Intent intent = getIntent();
        if (!intent.hasExtra("displayEventCenterOption")) {
            displayEventCenterOption = true;
        }
        if (!intent.hasExtra("displaySearchOption")) {
            displaySearchOption = true;
        }
        if (!intent.hasExtra("displayChatOption")) {
            displayChatOption = false;
        }
        did = currentDid();
        boomButtonActionHandler = new BoomButtonActionHandler(this);
        doubleBackToExistHelper = new DoubleBackToExistHelper(this, handler);
    }

    @AfterViews
    protected void initAfterViews() {
        // The notifier may call this again when the content view is replaced; the screens are
        // built once.
        if (viewsReady) {
            return;
        }
        viewsReady = true;

        setupActionBar();
        setupWorkspace();

        // Fragments restored by the fragment manager after a recreation are kept.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(FRAGMENT_TAG_PREFIX + 0) == null) {
            loadScreens();
            fm.executePendingTransactions();
        }

        // The first tab is checked before the listener is set, so only the user's choices are
        // tracked.
        int initialTab = initialTabIndex();
        checkTab(initialTab);
        showTab(initialTab);

        globalRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = tabIndexOfRadioId(checkedId);
                if (index >= 0 && index != curTab) {
                    trackTab(index);
                    showTab(index);
                }
            }
        });

        if (bmb != null) {
            boomButtonManager = new BoomButtonManager(this, did, bmb, boomButtonActionHandler);
        }
        if (warningText != null) {
            warningText.setMaxLines(2);
        }
        updateWarningView();
        checkRedHot();

        if (isFirstGoDemoDomain && drawerLayout != null) {
            isFirstGoDemoDomain = false;
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            drawerUtil.setActionBar(actionBar);
        }
        drawerUtil.initLeftDrawer(getSupportFragmentManager());
    }

    private void setupWorkspace() {
        workspace.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (int screenId : screenIds) {
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(params);
            frameLayout.setId(screenId);
            workspace.addView(frameLayout);
        }
        // Screens change only through the tab bar.
        workspace.setEnablePanning(false);
        workspace.setOnScreenChangeListener(this);
    }

    /**
     * Builds the four tab fragments for the current domain and puts each into its screen,
     * replacing the fragments of a previous domain.
     */
    private void loadScreens() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < screenIds.length; i++) {
            ft.replace(screenIds[i], newTabFragment(i), FRAGMENT_TAG_PREFIX + i);
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return BDD750M1SocialListFragment_.builder()
                        .pageAction(pageAction)
                        .userOid(userOid)
                        .tid(tid)
                        .build();
            case 1:
                return BDD779MDashBoardFragment_.builder().build();
            case 2:
                return new BDD760M1ChatListFragment();
            default:
                return ACCCustom702M1MoreFragment_.builder().did(did).build();
        }
    }

    private Fragment getTabFragment(int index) {
        if (index < 0) {
            return null;
        }
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREFIX + index);
    }

    private Class<?> tabFragmentClass(int index) {
        switch (index) {
            case 0:
                return BDD750M1SocialListFragment_.class;
            case 1:
                return BDD779MDashBoardFragment_.class;
            case 2:
                return BDD760M1ChatListFragment.class;
            default:
                return ACCCustom702M1MoreFragment_.class;
        }
    }

    private int[] tabRadioIds() {
        return new int[]{
                R.id.global_social_btn,
                R.id.global_dashboard_btn,
                R.id.global_chat_btn,
                R.id.global_more_btn
        };
    }

    /**
     * The tab of a radio id; global_domain_btn is the domain's own page, the dashboard. -1 for an
     * unknown id.
     */
    private int tabIndexOfRadioId(int radioId) {
        if (radioId == 0) {
            return -1;
        }
        if (radioId == R.id.global_domain_btn) {
            return 1;
        }
        int[] ids = tabRadioIds();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == radioId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The checkRadio extra first, then the chat tab for isChats, then the tab shown last (kept in
     * the settings as its fragment class), else the social list.
     */
    private int initialTabIndex() {
        int index = tabIndexOfRadioId(checkRadio);
        if (index >= 0) {
            return index;
        }
        if (isChats) {
            return 2;
        }
        String lastFragment = settings.getCurrentFragment();
        if (StringUtil.isNonEmpty(lastFragment)) {
            for (int i = 0; i < screenIds.length; i++) {
                if (lastFragment.equals(tabFragmentClass(i).getCanonicalName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void checkTab(int index) {
        int radioId = tabRadioIds()[index];
        if (globalRadioGroup.getCheckedRadioButtonId() != radioId) {
            globalRadioGroup.check(radioId);
        }
    }

    private void showTab(int index) {
        if (index == curTab) {
            return;
        }
        workspace.setToScreen(index);
        // setToScreen reports the change only when the screen really moves.
        if (curTab != index) {
            onScreenSelected(index);
        }
    }

    @Override
    public void onScreenSelected(int screen) {
        if (screen < 0 || screen >= screenIds.length || screen == curTab) {
            return;
        }
        setUserVisibleHint(getTabFragment(curTab), false);
        curTab = screen;
        setUserVisibleHint(getTabFragment(curTab), true);
        settings.setCurrentFragment(tabFragmentClass(curTab));
        updateTitle();
        syncLoadingEffectWithCurrentFragment();
        notifyTabChanged(tabFragmentClass(curTab));
    }

    private void setUserVisibleHint(Fragment fragment, boolean visible) {
        if (fragment != null) {
            fragment.setUserVisibleHint(visible);
        }
    }

    private void trackTab(int index) {
        switch (index) {
            case 0:
                BddDataPoint.track116A(AppType.isWorkType(this)
                        ? AbsCoreDataPoint.ActionEnum116A.Workplace
                        : AbsCoreDataPoint.ActionEnum116A.Community);
                break;
            case 1:
                BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.Dashboard);
                break;
            case 2:
                BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.Chats);
                break;
            default:
                BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.More);
                break;
        }
    }

    /**
     * The more tab shows its own header; the other tabs show the current domain's name.
     */
    private void updateTitle() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(true);
        if (curTab == 3) {
            actionBar.setTitle(R.string.bdd_703m_1_header_my);
        } else if (StringUtil.isNonEmpty(did)) {
            actionBar.setTitle(DisplayNameRetriever.INSTANCE.obtainDomainName(did));
        }
    }

    private void notifyTabChanged(Class<?> fragmentClass) {
        List<OnAccCustom702M1ActivityTabChangeListener> listeners;
        synchronized (tabChangeListeners) {
            listeners = new ArrayList<OnAccCustom702M1ActivityTabChangeListener>(tabChangeListeners);
        }
        for (OnAccCustom702M1ActivityTabChangeListener listener : listeners) {
            listener.onAccCustom702M1ActivityTabChangeListener(fragmentClass);
        }
    }

    public void addOnAccCustom702M1ActivityTabChangeListener(OnAccCustom702M1ActivityTabChangeListener listener) {
        synchronized (tabChangeListeners) {
            if (listener != null && !tabChangeListeners.contains(listener)) {
                tabChangeListeners.add(listener);
            }
        }
    }

    public void removeOnAccCustom702M1ActivityTabChangeListener(OnAccCustom702M1ActivityTabChangeListener listener) {
        synchronized (tabChangeListeners) {
            tabChangeListeners.remove(listener);
        }
    }

    /**
     * The progress bar controller of the notification center hosted here (it registers itself as
     * a tab change listener), or null when there is none.
     */
    public SmoothProgressBarController getNotiCenterSmoothProgressBarController() {
        synchronized (tabChangeListeners) {
            for (OnAccCustom702M1ActivityTabChangeListener listener : tabChangeListeners) {
                if (listener instanceof SmoothProgressBarActivity) {
                    return ((SmoothProgressBarActivity) listener).getSmoothProgressBar();
                }
            }
        }
        return null;
    }

    @Override
    protected Fragment getCurrentFragment() {
        return getTabFragment(curTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keys absent from the new intent keep their values, so the one-shot ones are reset first.
        pageAction = null;
        checkRadio = 0;
        forceChangeByCheckRadio = false;
        isFirstGoDemoDomain = false;
        setIntent(intent);
        if (!viewsReady) {
            return;
        }

        // A new social list action needs a new social list fragment, which reads it on creation.
        if (pageAction != null && pageAction != SocialListPageAction.NORMAL) {
            getSupportFragmentManager().beginTransaction()
                    .replace(screenIds[0], newTabFragment(0), FRAGMENT_TAG_PREFIX + 0)
                    .commitAllowingStateLoss();
        }

        int index = tabIndexOfRadioId(checkRadio);
        if (index < 0 && isChats) {
            index = 2;
        }
        if (index >= 0 && (forceChangeByCheckRadio || curTab < 0)) {
            checkTab(index);
            showTab(index);
        }

        if (isFirstGoDemoDomain && drawerLayout != null) {
            isFirstGoDemoDomain = false;
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The domain may have been switched while another screen was on top.
        String currentDid = currentDid();
        if (viewsReady && !StringUtil.equals(currentDid, did)) {
            onDomainSwitched();
        }

        // An invite link copied to the clipboard, or kept from a notification, is opened here.
        try {
            factory.saveClipBoardToPreference();
            factory.checkClipBoardInviteLink();
        } catch (Exception e) {
            logger.warn("checking invite link failed: " + e.getMessage());
        }

        // The tabs' views are made after onCreate showed the first tab, and the more tab's sets its
        // own header: the title is the shown tab's again.
        updateTitle();
        updateWarningView();
        checkRedHot();
        scheduleRefresh();
        // The server's app settings (version status, shop ...) at most once per check interval, and
        // the upgrade reminder that they call for.
        DailyConfigManager.INSTANCE.check(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatUnreadCountJob != null) {
            chatUnreadCountJob.cancel(null);
        }
        CacheUpdatedActionHelper.unregisterReceiver(this, cacheUpdatedActionReceiver);
        try {
            DeviceEventBroadcastUtil.unregister(this, redDotEventReceiver);
        } catch (Throwable e) {
            //Ignore
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every tab and the boom menu show the current domain, so all of them are rebuilt for the new
     * one.
     */
    private void onDomainSwitched() {
        did = currentDid();
        logger.debug("onDomainSwitched(), did: " + did);
        setCurrentDid(did);
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        // The social list action belonged to the previous domain.
        pageAction = null;
        tid = null;
        userOid = 0;
        int shownTab = curTab < 0 ? 0 : curTab;
        loadScreens();
        curTab = -1;
        getSupportFragmentManager().executePendingTransactions();
        showTab(shownTab);
        if (boomButtonManager != null) {
            boomButtonManager.update(did);
        }
        updateTitle();
        updateWarningView();
        checkRedHot();
        scheduleRefresh();
    }

    private String currentDid() {
        String currentDid = settings.getCurrentDomainId();
        if (StringUtil.isEmpty(currentDid)) {
            currentDid = settings.getBuddyOrDomainIdByAppType();
        }
        return currentDid;
    }

    @Override
    public void onHomeButtonClick() {
        BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.DomainList);
        if (drawerLayout != null) {
            drawerUtil.invalidateDrawer(this, drawerLayout);
        }
    }

    @Override
    protected void onNotificationClicked() {
        BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.Bell);
        super.onNotificationClicked();
    }

    @Override
    protected void onSearchClicked() {
        BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.Search);
        if (FeatureUtils.isBizChatEnabled(this)) {
            BDD749M4WorkDoBrandChatSearchGlobalActivity.startChatSearchGlobal(this, did);
        } else {
            BDD749M4ChatSearchGlobalActivity.startChatSearchGlobal(this, did);
        }
    }

    /**
     * The menu options are redrawn on the UI thread (the unread counts arrive on others); the chat
     * tab's badge is refreshed with them.
     */
    @UiThread
    @Override
    protected void triggerinvalidateOptions() {
        super.triggerinvalidateOptions();
        if (chatRadioButton != null) {
            chatRadioButton.setUnreadCount(chatUnreadCount);
        }
    }

    @Click(resName = "fake_add")
    protected void fakeAddClick() {
        BddDataPoint.track116A(AbsCoreDataPoint.ActionEnum116A.Plus);
        if (bmb != null && boomButtonManager != null && !boomButtonManager.isBooming()) {
            bmb.boom();
        }
    }

    //============================
    // Plan warning
    //============================

    /**
     * Shows the current domain's plan warning when the plan needs one and it was not dismissed
     * within the warning period.
     */
    protected void updateWarningView() {
        if (warningLayout == null || StringUtil.isEmpty(did)) {
            return;
        }
        boolean show = false;
        try {
            show = paidLockUtil.isShowWarning(did);
            if (show) {
                warningText.setText(paidLockUtil.getWarningText(did));
            }
        } catch (Exception e) {
            logger.warn("updateWarningView() failed: " + e.getMessage());
            show = false;
        }
        warningLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the warning and records when it was dismissed for this domain, so it stays hidden for
     * the warning period. The record is the JSON object (did to millis) that
     * PaidLockUtil.isShowWarning reads.
     */
    @Click(resName = "waring_cancel_img")
    protected void cancelWarningView() {
        warningLayout.setVisibility(View.GONE);
        if (StringUtil.isEmpty(did)) {
            return;
        }
        JSONObject record = null;
        String stored = settings.getUserPreference().getString("waring_showed_time", null);
        if (stored != null && !stored.contains("=")) {
            try {
                record = new JSONObject(stored);
            } catch (JSONException e) {
                logger.debug("Parse plan type warning time failed! :" + e.toString());
            }
        }
        if (record == null) {
            record = new JSONObject();
        }
        try {
            record.put(did, System.currentTimeMillis());
        } catch (JSONException e) {
            logger.debug("Save plan type warning time failed! :" + e.toString());
            return;
        }
        settings.getUserPreference().put("waring_showed_time", record.toString());
    }

    /**
     * The plan of the domain is managed on its settings page.
     */
    @Click(resName = "waring_layout")
    protected void clickWarningLayout() {
        if (StringUtil.isNonEmpty(did)) {
            Starter.startDomainSettingPage(this, did);
        }
    }

    /**
     * Shows the whole warning text, which is cut to two lines at first.
     */
    @Click(resName = "extend_text")
    protected void clickExtendLayout() {
        warningText.setMaxLines(Integer.MAX_VALUE);
        extendText.setVisibility(View.GONE);
    }

    //============================
    // Red dots
    //============================

    @UiThread
    public void setDashBoardRedHotByWall(boolean needShow) {
        dashboardRedHotByWall = needShow;
        updateDashboardRedHot();
    }

    @UiThread
    public void setDashBoardRedHotByMoment(boolean needShow) {
        dashboardRedHotByMoment = needShow;
        updateDashboardRedHot();
    }

    private void updateDashboardRedHot() {
        if (dashboardRadioButton != null) {
            dashboardRadioButton.setRedHot(dashboardRedHotByWall || dashboardRedHotByMoment);
        }
    }

    /**
     * Reads the stored red dots of the signed-in user: the dashboard tab shows one for a new wall
     * post or moment, the more tab for any of its items.
     */
    @UiThread
    public void checkRedHot() {
        if (!bam.isUserLogin()) {
            return;
        }
        long entityId = bam.getUserOid();
        dashboardRedHotByWall = noteinfoUtil.getMyWallRedHot(entityId);
        dashboardRedHotByMoment = noteinfoUtil.getMomentRedHot(entityId);
        updateDashboardRedHot();

        boolean moreRedHot = noteinfoUtil.getUserInfoRedHot(entityId)
                || noteinfoUtil.getMyUpcomingRedHot(entityId)
                || noteinfoUtil.getMyQRCodeRedHot(entityId)
                || noteinfoUtil.getAppSettingRedHot(entityId)
                || noteinfoUtil.getAccountsRedHot(entityId)
                || noteinfoUtil.getToolIntroRedHot(entityId)
                || noteinfoUtil.getQuickStartRedHot(entityId)
                || noteinfoUtil.getFaqRedHot(entityId)
                || noteinfoUtil.getRecommendedRedHot(entityId);
        if (moreRadioButton != null) {
            moreRadioButton.setRedHot(moreRedHot);
        }
    }

    private final BroadcastReceiver redDotEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Utils.isContextExist((Activity) ACCCustom702M1Activity.this)) {
                return;
            }
            checkRedHot();
        }
    };

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing() || isDestroyed() || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "ACTION_swithcDomain":
                    if (viewsReady && !StringUtil.equals(currentDid(), did)) {
                        onDomainSwitched();
                    }
                    break;
                case "ACTION_updateDomainPlanTypeOrPlanStates":
                    if (CacheUpdatedActionHelper.needHandle(intent, did, null)) {
                        paidLockUtil.clearDomainPlanDataMemoryCache(did);
                        updateWarningView();
                    }
                    break;
                case "ACTION_updateDomainProfile":
                case "ACTION_updateTenantProfile":
                    if (CacheUpdatedActionHelper.needHandle(intent, did, null)) {
                        updateTitle();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //============================
    // Results and back
    //============================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both requests are started by the boom menu's action handler.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            boomButtonActionHandler.createFMS(data, settings.isMyShelf(did));
        } else if (requestCode == REQUEST_SELECT_TENANT && data != null) {
            String selectedTid = SelectTenantHelper.parseResult(data).getFirstTid();
            if (StringUtil.isNonEmpty(selectedTid)) {
                boomButtonActionHandler.startCreateTask(selectedTid);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
            return;
        }
        if (boomButtonManager != null && boomButtonManager.isBooming()) {
            boomButtonManager.reBoom();
            return;
        }
        // The main screen is the root: a second back within two seconds leaves the app.
        doubleBackToExistHelper.onBackPress();
    }
}
