/*
 * Shows up to five fragments as screens of a WorkspaceLayout, switched through radio-button tabs
 * in a sub-header bar. onCreate picks the theme, fills in a missing did from settings and
 * registers for domain-deletion broadcasts. initAfterViews then builds the action bar and one
 * frame per fragment, loads the current tab first and the others after it. A tab click moves the
 * workspace, and onScreenSelected moves the user-visible hint from the old fragment to the new
 * one. menus and fragments are never assigned here, so they must be filled before initAfterViews
 * runs, or no screen is built.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.acc.android.service.NetworkStateAlert;
import com.cydador.acc.android.ui.ACCCustom702M1Activity_;
import com.cydador.acc.android.ui.ACCCustom713M1BottomTabView;
import com.cydador.acc.android.ui.ACCCustom713M1BottomTabView_;
import com.cydador.acc.android.ui.BadgeEventActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchGlobalActivity;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4WorkDoBrandChatSearchGlobalActivity;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DrawerUtil;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;
import com.ralvovo.ama.widget.WorkspaceLayout;
import com.solrotor.abs.android.AbsCoreDataPoint;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers itself as the workspace's screen-change listener only when there is more than one tab,
 * and always reports its sub-header as visible.
 */
public class BDDCommonSubHeaderActivity extends BadgeEventActivity implements WorkspaceLayout.OnScreenChangeListener, NetworkStateAlert.IHasSubHeader {

    private static final Logger logger = LoggerFactory.getLogger(BDDCommonSubHeaderActivity.class);

    @ViewById
    protected SmoothProgressBar progressBar;

    @ViewById
    protected RadioGroup mSubHeader;

    @ViewById
    protected LinearLayout mSubHeaderView;

    @ViewById
    protected WorkspaceLayout mWorkspace;

    @ViewById
    protected FrameLayout pageGuideMyShelf;

    /**
     * When empty at onCreate, replaced by the current domain id from settings; used by the search
     * pages, the title subtitle and the deletion handler.
     */
    @Extra
    protected String did;
    /**
     * Compared with the EXTRA_tid of a deletion broadcast; when non-empty it also drives the
     * biz-group check and the tenant-name subtitle.
     */
    @Extra
    protected String tid;

    /**
     * Turns on the page guide and routes search to BDD749M4ChatSearchGlobalActivity.
     */
    @Extra
    protected boolean isFromMyShelf;

    /**
     * Makes back navigation reopen ACCCustom702M1Activity_ instead of returning to the previous
     * screen.
     */
    @Extra
    protected boolean isFromMyToday;

    /**
     * Chooses between the global-home theme with a left drawer and a plain screen whose drawer is
     * locked closed.
     */
    @Extra
    protected boolean hasDrawer;

    @Extra
    protected boolean isShowSubTitle;

    /**
     * String resource id, used as the title only when no text title is set; 0 means leave the
     * title untouched.
     */
    @Extra
    protected int title;

    @Bean
    protected DrawerUtil drawerUtil;

    @Bean
    protected GroupDao          groupDao;

    @Bean
    protected DisplayUtil       mDisplayUtil;


    DisplayNameRetriever nameRetriever = DisplayNameRetriever.INSTANCE;

    protected LinearLayout llTabView;

    /**
     * Fully qualified fragment class names, one per tab, matched by index with menus and mIds.
     */
    protected ArrayList<String> fragments;

    /**
     * Optional per-tab arguments; a tab whose index is past the end gets null arguments.
     */
    protected ArrayList<Bundle> args;

    /**
     * Filled in load order, not tab order: with curTab 2 of three tabs the list holds tabs 2, 0,
     * 1.
     */
    protected ArrayList<Fragment> fragmentArrayList;

    protected int curTab = 0;

    private ActionBar actionBar;

    protected DrawerLayout drawer;

    /**
     * String resource ids of the tab labels; the length must equal fragments.size() for any view
     * to be built.
     */
    protected int[] menus;

    @Trace()
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The theme must be set before super.onCreate so it applies when the layout is inflated.
        if(hasDrawer)
            setTheme(R.style.AppBaseTheme_AppTheme_GlobalHome);

        if(StringUtil.isEmpty(did))
            did = this.settings.getCurrentDomainId();

        super.onCreate(savedInstanceState);
        // Created before the views are bound, because loadOneScreen appends to it during
        // initAfterViews.
        fragmentArrayList = new ArrayList<Fragment>();
        // Listens only for ACTION_deleteDomain; onDestroy unregisters the receiver.
        CacheUpdatedActionHelper.registerReceiver(this, cacheUpdatedActionReceiver,
                "ACTION_deleteDomain");
    }

    @AfterViews
    @Trace()
    protected void initAfterViews(){

        // A count mismatch, or more than five fragments (the size of mIds), skips all setup; for
        // example, six fragments leave the workspace empty.
        if(menus != null && fragments != null && menus.length == fragments.size() && mIds.length >= fragments.size()) {
            showPageGuide();
            initView();

            // The current tab's fragment is committed before the others so the visible screen
            // loads first.
            loadOneScreen(curTab);

            // With panning off, screens change only through tab clicks calling setToScreen.
            mWorkspace.setEnablePanning(false);
            mWorkspace.setToScreen(curTab);
            loadLeftScreens();
        }
    }

    @Override
    protected Fragment getCurrentFragment(){
        // Reads the fragment that loadOneScreen stored as the frame's tag, so it only works once
        // the frames exist.
        return (Fragment) mWorkspace.getChildAt(curTab).getTag();
    }


    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts can arrive while the activity is closing; those are ignored.
            if(isFinishing() || isDestroyed())
                return;

            if (intent.getAction() == null)
                return;

            String action = intent.getAction();

            switch (action) {
                case "ACTION_deleteDomain":
                    logger.debug("receive DELETE_TENANT");
                    // Reacts only when the deleted tenant is this page's tid; it then opens the
                    // first biz group of did and finishes, but stays open if no such group exists.
                    if (StringUtil.equals(intent.getStringExtra("EXTRA_tid"), tid)) {
                        Group group = groupDao.queryCurrentDomainFistBizzGroup(did);
                        if (group != null) {
                            MomentStarter.viewBizzGroupMomentOnTop(BDDCommonSubHeaderActivity.this, group.getTid(), group.getTenantName());
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public SmoothProgressBar getProgressBar() {
        return progressBar;
    }



    private void setActionBar(){
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        if(hasDrawer){
            setDisplayEventCenterOption(true);
            setDisplayChatOption(false);
            drawerUtil.setActionBar(actionBar);
            drawerUtil.initLeftDrawer(getSupportFragmentManager());
        }else{
            // Without a drawer, the drawer in the layout is locked closed so it cannot be swiped
            // open.
            DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        boolean isBizzGroup = false;
        if(StringUtil.isNonEmpty(this.tid)){
            // A SQLException leaves isBizzGroup false, which falls back to the plain text title.
            try {
                isBizzGroup = groupDao.isBizGroup(this.tid);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Work-type apps on a biz group get a custom title block whose tap opens the domain
        // setting page.
        if(AppType.isWorkType(this) && isBizzGroup){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(LayoutInflater.from(this).inflate(R.layout.bdd_custom713m_action_bar, null));

            View titleBlock = actionBar.getCustomView().findViewById(R.id.title_block);
            Views.setText(((TextView)actionBar.getCustomView().findViewById(R.id.title)), R.string.bdd_system_common_txt_8x1Name);
            Views.setText(((TextView)actionBar.getCustomView().findViewById(R.id.sub_title)), R.string.bdd_754m_1_separator_personalSettings);
            titleBlock.setOnClickListener((v)->{
                Starter.startDomainSettingPage(BDDCommonSubHeaderActivity.this, "11111111");
            });
        } else {
            actionBar.setDisplayShowTitleEnabled(true);
            // strTitle is null unless updateTitleBar ran earlier, in which case the title resource
            // is used instead.
            updateTitleBar(strTitle);
        }
    }

    /**
     * Puts one fragment into the frame with id mIds[index] and tags the frame with it, so
     * getCurrentFragment and onScreenSelected can find it later.
     */
    private void loadOneScreen(int index){

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        FrameLayout fl = (FrameLayout)mWorkspace.getChildAt(index);

        String fragment = fragments.get(index);

        // The size check yields null for missing entries: with two args and index 2, 2 - 1 >= 2 is
        // false.
        Fragment o = parseFragment(fragment, (args != null && args.size() - 1 >= index) ? args.get(index) : null);
        this.fragmentArrayList.add(o);
        ft.replace(fl.getId(), o);

        fl.setTag(o);

        // Allowing state loss keeps the commit from throwing if the activity state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    protected void loadLeftScreens(){
        for(int i = 0; i < fragments.size(); i++) {
            if(i != curTab)
                loadOneScreen(i);
        }
    }

    /**
     * Finds the class by name, calls its static no-argument builder() reflectively and builds the
     * fragment from the returned FragmentBuilder. Any failure, such as a missing class or method,
     * is logged and null is returned.
     */
    private Fragment parseFragment(String fragmentClassName, Bundle args){

        Fragment fragment = null;

        try {
            Class<?> fragmentClass = Class.forName(fragmentClassName);
            Method method = fragmentClass.getDeclaredMethod("builder");
            FragmentBuilder builder = (FragmentBuilder) method.invoke(null);
            fragment = (Fragment) builder.build();
            fragment.setArguments(args);
        } catch (Exception e) {
            logger.error("Error when get Fragment : " + e);
        }
        return fragment;
    }


    @Override
    public void onScreenSelected(int screen) {
        logger.debug("onScreenSelected to " + screen + ", and cur : " + curTab);
        // The previous fragment has to be read before curTab is overwritten, since curTab is what
        // locates it.
        Fragment previousFragment = (Fragment) mWorkspace.getChildAt(curTab).getTag();
        logger.debug("set previous fragment " + previousFragment + " to hide");
        setUserVisibleHint(previousFragment, false);
        curTab = screen;
        setTabIndicator(screen);
        Fragment currentFragment = (Fragment) mWorkspace.getChildAt(curTab).getTag();
        logger.debug("set current fragment " + currentFragment + " to show");
        setUserVisibleHint(currentFragment, true);
        // Updates the progress display to match the fragment now shown.
        syncLoadingEffectWithCurrentFragment();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like back, so the isFromMyToday redirect in onBackPressed also
            // applies.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One frame id per tab; its five entries cap the number of tabs.
     */
    private int [] mIds = new int [] {
            R.id.ID_ONE,
            R.id.ID_TWO,
            R.id.ID_THREE,
            R.id.ID_FOUR,
            R.id.ID_FIVE
    };

    private void initView() {

        setActionBar();

        // Clearing first keeps repeated calls from stacking duplicate frames.
        mWorkspace.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < this.fragments.size(); i++) {
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(params);
            frameLayout.setId(mIds[i]);
            mWorkspace.addView(frameLayout);
        }

        // A single fragment hides the sub-header and registers no screen listener, so
        // onScreenSelected never runs.
        if(fragments.size() == 1){
            mSubHeaderView.setVisibility(View.GONE);
        }else{
            mSubHeader.removeAllViews();
            // Tabs share the screen width equally, for example 1080 px over 3 menus gives 360 px
            // each.
            int width = mDisplayUtil.getScreenWidth() / menus.length;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i=0 ; i < menus.length ; i++) {
                RadioButton tab = new RadioButton(BDDCommonSubHeaderActivity.this);
                tab.setButtonDrawable(android.R.color.transparent);
                tab.setGravity(Gravity.CENTER);
                tab.setTextColor(getResources().getColor(R.color.bdd731m_subheader_text));
                tab.setTextSize(16);
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.setText(getString(menus[i]));
                tab.setLayoutParams(param);
                // The tag holds the tab index that the click handler passes to setToScreen.
                tab.setTag(i);
                tab.setOnClickListener((v)->{
                    logger.debug("radio button id :" + v.getId() + " clicked");
                    mWorkspace.setToScreen((int) v.getTag());
                });
                mSubHeader.addView(tab);
            }
            mWorkspace.setOnScreenChangeListener(this);
        }
    }

    @Override
    public void onHomeButtonClick() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.DomainList);
        // With a drawer the home button toggles it through drawerUtil; otherwise it behaves like
        // back.
        if(hasDrawer)
            drawerUtil.invalidateDrawer(this, drawer);
        else
            onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-enables the home button each time the menu is prepared, but only on drawer screens.
        if(hasDrawer) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Null fragments, such as one that parseFragment failed to build, are skipped.
     */
    private void setUserVisibleHint(Fragment fragment, boolean isCurrent) {
        if (fragment == null) {
            return;
        } else {
            fragment.setUserVisibleHint(isCurrent);
        }
    }

    /**
     * Marks the selected tab by child position: with currentId 1 of three, tab 1 gets the
     * indicator and style h3b, tabs 0 and 2 get no background and h3a.
     */
    private void setTabIndicator(int currentId) {
        for (int i = 0; i < mSubHeader.getChildCount(); i++) {
            RadioButton rb = (RadioButton) mSubHeader.getChildAt(i);
            if (currentId == i) {
                rb.setBackgroundResource(R.drawable.img_tab_indicator);
                rb.setTextAppearance(this,R.style.h3b);
            }else {
                rb.setBackgroundResource(0);
                rb.setTextAppearance(this,R.style.h3a);

            }
        }
    }

    /**
     * Same as the other overload, with the listener and tab index swapped.
     */
    public void setBottomTab(List<String> ids,  int currentTab, OnTabItemListener mOnTabItemListener){
        setBottomTab(ids, mOnTabItemListener, currentTab);
    }

    public void setBottomTab(List<String> ids ,OnTabItemListener mOnTabItemListener, int currentTab) {
        // llTabView is never assigned here, so it must be set before this is called. An empty or
        // null list hides the bar, and an existing bottom view is removed first, so repeated calls
        // replace it.
        if(ids != null && !ids.isEmpty()) {

            View view = llTabView.findViewById(R.id.IngroupBottomView);
            if(view != null)
                llTabView.removeView(view);

            ACCCustom713M1BottomTabView acc713m1Btv = ACCCustom713M1BottomTabView_.build(this);
            acc713m1Btv.setId(R.id.IngroupBottomView);
            acc713m1Btv.refreshTab(ids, currentTab);
            acc713m1Btv.setOnTabItemLisetener(mOnTabItemListener);
            llTabView.addView(acc713m1Btv);
        }
        else{
            llTabView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Opens ACCCustom702M1Activity_ with the more button checked, clearing activities above
        // it, and then closes this screen.
        if(isFromMyToday){
            ACCCustom702M1Activity_.intent(this).checkRadio(R.id.global_more_btn)
                    .forceChangeByCheckRadio(true)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
        }else {
            super.onBackPressed();
        }
    }

    String strTitle;

    /**
     * Keeps the text so setActionBar can reuse it. An empty text falls back to the title resource
     * when it is non-zero, and the subtitle shows the tenant name when tid is set, otherwise the
     * domain name.
     */
    public void updateTitleBar(String strTitle) {
        this.strTitle =strTitle;

        if(StringUtil.isEmpty(strTitle)) {
            if(title != 0)
                actionBar.setTitle(getString(title));
        } else
            actionBar.setTitle(strTitle);

        if(isShowSubTitle){
            String name = StringUtil.isNonEmpty(tid) ? groupDao.getTenantName(tid) : nameRetriever.obtainDomainNameForActionbarSubtitle(did);
            actionBar.setSubtitle(name);
        }
    }

    @Override
    protected void onSearchClicked() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.Search);
        final boolean isChatEnabled = FeatureUtils.isBizChatEnabled(this);
        // Order of search targets: shelf pages first, then brand chat search when biz chat is
        // enabled, then post search with an empty keyword.
        if (isFromMyShelf) {
            BDD749M4ChatSearchGlobalActivity.startChatSearchGlobal(this, did);
        } else if (isChatEnabled) {
            BDD749M4WorkDoBrandChatSearchGlobalActivity.startChatSearchGlobal(this, did);
        }else {
            BDD749M1PostSearchActivityNew_.intent(this).keyword("").isFromMoment(true).start();
        }
    }

    @Override
    protected void onNotificationClicked() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.Bell);
        super.onNotificationClicked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered, then removes any shelf guide.
        CacheUpdatedActionHelper.unregisterReceiver(this, cacheUpdatedActionReceiver);
        dismissPageGuide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the default dispatch, results also go to the fragment of the visible tab, not to
        // the other loaded fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive before initAfterViews built the frames, or when setup was skipped.
        if (mWorkspace == null || mWorkspace.getChildAt(curTab) == null)
            return;
        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null)
            currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same key as dismissPageGuide, and shows the guide in the shelf frame only for shelf
     * pages.
     */
    public void showPageGuide() {
        if (isFromMyShelf == false)
            return;
        PageGuideUtil.with(this, "KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS",
                getString(R.string.bdd_781m_1_info_myShelf),
                pageGuideMyShelf,
                 PageGuideUtil.PageGuideStyle.FLOAT, R.drawable.ic_tips_yellow_20).showWhenCondition();
    }

    public void dismissPageGuide() {
        if (isFromMyShelf == false)
            return;
        PageGuideUtil.dismiss("KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS");
    }

    @Override
    public boolean isSubHeaderVisible() {
        // Always true, whatever the tab count, even when initView has hidden the sub-header.
        return true;
    }
}
