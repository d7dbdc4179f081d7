/*
 * Hosts one page at a time in page_content and routes navigation between pages by page id. Each
 * goToNextPage variant ends in routeToNextPage, which tries several steps in order. It answers the
 * page already shown, finishes when the target is fromPageId, pops back to a page on the back
 * stack, or hands off through reflection to a menu page whose menu URI ends in the page id. If
 * none of these applies, it builds a new fragment with showPage. Fragments are tagged with their
 * page id, and back-stack entries are named after the page they replaced; the stack lookups depend
 * on both. The activity also reacts to an app-disabled broadcast for its own tenant and app,
 * drives a shared progress bar, and manages the comment keyboard view.
 */
package com.belvalia.codegen.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.bdd.android.ui.CommentActivityIntf;
import com.ralvovo.ama.data.SkyMenu;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.ui.SelfKeyboardViewListener;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.MeasureLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.lang.reflect.Method;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CgContextActivity extends FragmentActivity implements CgContext, CommentActivityIntf, MeasureLayout.KeyBoardStateListener, LoadingEffectSupport {
    private Logger logger = LoggerFactory.getLogger(CgContextActivity.class);

    protected String appCode;
    protected String toPageId;
    protected String fromPageId;
    protected Bundle pageArgs;
    protected String tid;
    protected SkyUserInfo skyUserInfo;

    /**
     * Set through isNewInstance(boolean) and kept until set again. While true, routing skips the
     * current-page and back-stack shortcuts.
     */
    private boolean isNewInstance = false;

    /**
     * Found by invokeKeyboardView and null until getKeyboardView is first called.
     * setKeyboardVisibility and stateChange do nothing while it is null.
     */
    private ViewGroup keyboard;  // comment on page

    protected SmoothProgressBar progressBar;
    protected MeasureLayout rootZone;
    protected ViewGroup pageContent;

    /**
     * Refreshed by getCurrentFragment; onActivityResult reads it right after such a refresh.
     */
    private Fragment currentFragment;

    /**
     * Returns to the social list page when this tenant's app gets disabled.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals("ACTION_app_disabled")) {
                String tid = intent.getStringExtra("EXTRA_tid");
                String appCode = intent.getStringExtra("EXTRA_appCode");
                // Both the tenant id and the app code must match this activity. A missing extra
                // never matches, so broadcasts meant for other apps are ignored.
                if (tid != null && appCode != null && tid.equals(CgContextActivity.this.tid) && appCode.equals(CgContextActivity.this.appCode)) {
                    try {
                        // The starter class is resolved at run time. If the class or method cannot
                        // be found, the exception is printed and the activity stays as it is.
                        Method ddSocialListPage = Class.forName("com.cydador.acc.android.ui.Starter")
                                .getDeclaredMethod("startSocialListPage", Activity.class);
                        ddSocialListPage.invoke(null, CgContextActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window resizes for the soft keyboard instead of panning, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.cg_context_activity);

        ActionBar ab = getActionBar();
        ab.setDisplayShowTitleEnabled(true);
        // Up is shown without the app icon; pressing it reaches onOptionsItemSelected, which
        // treats it as back.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);

        // Registered here and unregistered in onDestroy, so the receiver lasts as long as the
        // activity.
        CgUtils.registerReceiver(CgContextActivity.this,
                cacheUpdatedActionReceiver,
                "ACTION_app_disabled");

        // Keyboard open and close changes from the root layout reach stateChange.
        rootZone.setListener(this);

        // On recreation the fragment manager restores the shown pages itself. The receiver and
        // the keyboard listener are set up above, so a restored activity has both.
        if (savedInstanceState != null) {
            return;
        }
        // The first page is shown with no current fragment, so showPage adds it without a
        // back-stack entry, and -1 is used as the request code. When pageArgs is set, it travels
        // as the extras of a fresh Intent and becomes that fragment's arguments.
        if (savedInstanceState == null) {
            Intent intent = null;
            if (this.pageArgs != null) {
                intent = new Intent();
                intent.putExtras(this.pageArgs);
            }
            showPage(null, appCode, this.toPageId, intent, -1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The page in page_content gets the first chance to handle back. The default pop or finish
        // is skipped only when that page is an OnBackPressedListener and returns true.
        Fragment curFrag = getSupportFragmentManager().findFragmentById(R.id.page_content);
        if (curFrag instanceof OnBackPressedListener && ((OnBackPressedListener) curFrag).onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public String getTenantId() {
        // Needs skyUserInfo to be set before any tenant lookup.
        return skyUserInfo.getTenantId();
    }

    @Override
    public Boolean hasUpdatePermission(CgFunction pageFunction) {
        return skyUserInfo.hasUpdatePermission(pageFunction.getFullFunctionCode());
    }

    @Override
    public void goToNextPage(Fragment currentFragment, String appCode, String pageId, Intent intent, int requestCode) {
        routeToNextPage(currentFragment, appCode, pageId, null, null, intent, requestCode);
    }

    @Override
    public void goToNextPage(Fragment currentFragment, String appCode, CgButton button, Intent intent, int requestCode) {
        // The button supplies the target page id and the instance mode; the mode "New" skips the
        // menu search in routeToNextPage.
        routeToNextPage(currentFragment, appCode, button.getNextPageId(),
                button.getNextPageInstance(), button.getQueryFields(),
                intent, requestCode);
    }

    private void routeToNextPage(Fragment currentFragment, String appCode,
                                 String pageId, String pageInstance,
                                 List<String> queryFields,
                                 Intent intent, int requestCode) {
        // The request code also becomes this activity's result code, with the same intent.
        this.setResult(requestCode, intent);

        if (intent != null) {
            // A non-empty ARG_FROM_PAGE_ID extra replaces fromPageId before the checks below, so
            // the finish-on-return test uses the page named by this request.
            String fromPage = intent.getStringExtra("ARG_FROM_PAGE_ID");
            if (!StringUtil.isEmpty(fromPage)) {
                this.fromPageId = fromPage;
            }
        }

        // if it is current page
        if (pageId.equals(getCurrentPageId()) && !this.isNewInstance) {
            dispatchOnActivityResult(pageId, requestCode, intent);
            return;
        }

        // A null fromPageId never matches, so this check is skipped in that case.
        if (pageId.equals(this.fromPageId)) {
            this.finish();
            return;
        }

        // if exists (in back stack) again
        if (isPageExistsInBackStack(pageId) && !this.isNewInstance) {
            // The result is set on the tagged fragment before the pop, so it is waiting when that
            // page shows again. Each entry is named after the page it replaced, so popping
            // inclusively up to the entry named pageId brings that page back.
            if (!isFinishing()) {
                setFragmentResult(pageId, requestCode, intent);
                popBackStack(pageId);
            }
            return;
        }

        // The menu is searched only when the page is not asked for as a new instance. A missing
        // menu tree skips the search and shows a new page.
        if (skyUserInfo != null && !"New".equals(pageInstance)) {
            List<SkyMenu> subMenuList = null;
            // Without a menu tree the page is simply shown as new.
            if (skyUserInfo.getMenuTree() == null || skyUserInfo.getMenuTree().getMenu() == null) {
                showPage(currentFragment, appCode, pageId, intent, requestCode);
                return;
            }
            SkyMenu[] menus = skyUserInfo.getMenuTree().getMenu();
            // Each menu URI is cut after its last slash and compared with pageId, searching
            // folders one level deep. For example, "a/b/PageA" gives "PageA". A match at top item
            // 2 calls to713Page(intent, 2, -1); a match at child 3 of the folder at index 1 calls
            // to713Page(intent, 1, 3).
            for (int i = 0; i < menus.length; i++) {
                if (menus[i].isFolder()) {
                    subMenuList = menus[i].getMenu();
                    for (int j = 0; j < subMenuList.size(); j++) {
                        String menuUri = subMenuList.get(j).getMenuUri();
                        if (menuUri != null && menuUri.indexOf("/") != -1) {
                            String limitedPageId = menuUri.substring(menuUri.lastIndexOf("/") + 1);
                            if (pageId.equals(limitedPageId)) {
                                to713Page(intent, i, j);
                                return;
                            }
                        }
                    }
                } else {
                    String menuUri = menus[i].getMenuUri();
                    if (menuUri != null && menuUri.indexOf("/") != -1) {
                        String limitedPageId = menuUri.substring(menuUri.lastIndexOf("/") + 1);
                        if (pageId.equals(limitedPageId)) {
                            to713Page(intent, i, -1);
                            return;
                        }
                    }
                }
            }
        }

        // else show a new page
        showPage(currentFragment, appCode, pageId, intent, requestCode);
    }

    /**
     * Starts the menu page through reflection, passing the tenant id, the app code, false, both
     * indexes and the intent's extras. Afterwards the activity finishes only when fromPageId
     * matches one of two fixed ids (ignoring case) or starts with "Create". Any exception from the
     * lookup, the call or these checks is printed, and the activity stays open.
     */
    private void to713Page(final Intent intent, final int index, final int folderIndex) {
        try {
            Method to713Page = Class.forName(
                    "com.cydador.bdd.android.starter.Starter713")
                    .getDeclaredMethod("startBDD713M1WithMenuUri",
                            Activity.class, String.class, String.class,
                            boolean.class, int.class, int.class, Bundle.class);

            to713Page.invoke(null, CgContextActivity.this,
                    getTenantId(), appCode, false,
                    index,
                    folderIndex, intent != null ? intent.getExtras() : null);

            if (fromPageId.equalsIgnoreCase("BoomERS102M4")
                    || fromPageId.equalsIgnoreCase("BoomRFA102M4")
                    || fromPageId.startsWith("Create")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNextPage(Fragment currentFragment, CgPage cgPage, Intent intent, int requestCode) {
        goToNextPage(currentFragment, cgPage.getApp().getAppCode(), cgPage.getPageId(), intent, requestCode);
    }

    private void setFragmentResult(String pageId, int resultCode, Intent intent) {
        // Only a CgBaseFragment found under that tag receives the result; a missing fragment or
        // one of another type gets nothing.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(pageId);
        if (fragment instanceof CgBaseFragment) {
            CgBaseFragment baseFragment = (CgBaseFragment) fragment;
            baseFragment.setResult(resultCode, intent);
        }
    }

    private void dispatchOnActivityResult(String pageId, int resultCode, Intent intent) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(pageId);
        if (fragment != null) {
            // The request code is always 0 here; the routing request code arrives as the result
            // code.
            fragment.onActivityResult(0, resultCode, intent);
        }
    }


    private void showPage(Fragment currentFragment, String appCode, String pageId, Intent intent, int requestCode) {
        FragmentManager fm = this.getSupportFragmentManager();
        final Fragment nextFragment = CgUtils.findGeneratedFragment(this, appCode, pageId);
        // No page class exists for this app code and page id, so a prompt fragment replaces the
        // content. It is tagged with pageId, gets appCode as its only argument, and is not added
        // to the back stack.
        if (nextFragment == null) {
            // no generated page found: show the prompt for a newer tool version
            try {
                final Class cls = Class.forName("com.cydador.acc.android.ui.PromptNewVersionToolFragment_");
                Fragment fragment = (Fragment) cls.newInstance();
                Bundle args = new Bundle();
                args.putString("appCode", appCode);
                fragment.setArguments(args);
                fm.beginTransaction()
                        .replace(R.id.page_content, fragment, pageId)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        Bundle args = null;
        if (intent != null) {
            // The intent's extras bundle becomes the fragment's arguments, so the ARG_FROM_PAGE_ID
            // set below also goes into that bundle. With no intent or no extras, an empty Bundle
            // is used.
            args = intent.getExtras();
        }
        if (args == null) {
            args = new Bundle();
        }
        nextFragment.setArguments(args);

        // Only RESULT_ENTITY_UPDATED is passed on to the new page as a pending result.
        if (nextFragment instanceof CgBaseFragment && requestCode == RequestCodeStore.RESULT_ENTITY_UPDATED) {
            ((CgBaseFragment) nextFragment).setResult(requestCode, intent);
        }

        // Assumes page_content holds a CgBaseFragment or nothing; only the last branch below reads
        // it.
        CgBaseFragment curFragment = (CgBaseFragment) fm.findFragmentById(R.id.page_content);
        // There are three cases. A first page is added with no back-stack entry and gets
        // fromPageId as its from page. A CgApiDialog is added without a container through the
        // current fragment's manager and gets no from page. Any other page replaces the content
        // under a back-stack entry named after the outgoing page's id. commitAllowingStateLoss
        // commits even after the state is saved, and such a transaction can be lost on restore.
        if (currentFragment == null) {
            args.putString("ARG_FROM_PAGE_ID", this.fromPageId);
            fm.beginTransaction()
                    .add(R.id.page_content, nextFragment, pageId)
                    .commitAllowingStateLoss();
        } else if (nextFragment instanceof CgApiDialog) {
            FragmentTransaction ft = currentFragment.getFragmentManager().beginTransaction();
            ft.add(nextFragment, pageId);
            ft.commitAllowingStateLoss();
        } else {
            args.putString("ARG_FROM_PAGE_ID", curFragment.getCgPage().getPageId());
            fm.beginTransaction()
                    .replace(R.id.page_content, nextFragment, pageId)
                    .addToBackStack(curFragment.getCgPage().getPageId())
                    .commitAllowingStateLoss();
        }
    }

    private String getCurrentPageId() {
        CgBaseFragment f
                = (CgBaseFragment) getSupportFragmentManager().findFragmentById(R.id.page_content);

        if (f != null) {
            return f.getCgPage().getPageId();
        }

        return null;
    }

    /**
     * Remove fragments between the current page and the specified page.
     */
    private void popBackStack(String pageId) {
        try {
            // Any exception is logged with the page id and is not rethrown.
            getSupportFragmentManager().popBackStack(pageId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }catch (Exception e) {
            logger.warn("popBackStack failed, pageId: " + pageId, e);
        }
    }

    private boolean isPageExistsInBackStack(String pageId) {
        FragmentManager fm = getSupportFragmentManager();
        // Entry names are compared with equals, in stack order.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (fm.getBackStackEntryAt(i).getName().equals(pageId))
                return true;
        }

        return false;
    }

    @Override
    public void goBack() {
        this.finish();
    }

    @Override
    public void setPageTitle(int titleResourceId) {
        this.setTitle(titleResourceId);
    }

    @Override
    public void isNewInstance(boolean b) {
        this.isNewInstance = b;
    }

    @Override
    public void startLoadingEffect(Fragment fragment) {
        // Both methods control one shared bar, whichever fragment asks. Calls are not counted, so
        // a single stop hides the bar.
        progressBar.progressiveStart();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoadingEffect(Fragment fragment) {
        progressBar.progressiveStop();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CgUtils.unregisterReceiver(CgContextActivity.this,
                cacheUpdatedActionReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the cached fragment and then forwards the result to the page in page_content.
        if (getCurrentFragment() != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.page_content);
        return currentFragment;
    }

    @Override
    public void startActivity(Intent intent, int requestCode) {
        // Uses startActivityForResult so the result returns through onActivityResult to the
        // current page.
        startActivityForResult(intent, requestCode);
    }

    public SkyUserInfo getSkyUserInfo() {
        return this.skyUserInfo;
    }


    @Override
    public ViewGroup getKeyboardView() {
        return invokeKeyboardView();
    }

    private ViewGroup invokeKeyboardView() {
        // Each call looks the view up again, registers tenant mentions when the view supports it,
        // makes it visible and keeps it for setKeyboardVisibility and stateChange.
        keyboard = (ViewGroup) findViewById(R.id.keyboard_view);
        if (keyboard instanceof SelfKeyboardViewListener) {
            ((SelfKeyboardViewListener) keyboard).addMentionForKeyBoard(getTenantId());
        }
        keyboard.setVisibility(View.VISIBLE);

        return keyboard;
    }

    public void setKeyboardVisibility(boolean show) {
        if (keyboard != null) {
            keyboard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getScroll() {
        // Only CgViewFragment pages provide a scroll view; for any other page this returns null.
        if (getCurrentFragment() instanceof CgViewFragment) {
            return ((CgViewFragment) getCurrentFragment()).getScrollBody();
        }

        return null;
    }

    @Override
    public void stateChange(int state) {
        // 1: keyboard became open
        if (state == MeasureLayout.KEYBOARD_STATE_SHOW) {
            // When the keyboard opens while the comment keyboard has input focus, a CgViewFragment
            // page scrolls to its bottom.
            if (keyboard != null && ((SelfKeyboardViewListener) keyboard).hasInputFocus()) {
                if (getCurrentFragment() instanceof CgViewFragment) {
                    ((CgViewFragment) getCurrentFragment()).scrollToBottom();
                }
            }
        }
    }

    public String getAppCode() {
        return appCode;
    }

    @Override
    public boolean isActionBarAccessible() {
        return true;
    }
}
