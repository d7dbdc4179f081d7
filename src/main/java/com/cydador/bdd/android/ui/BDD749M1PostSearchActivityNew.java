/*
 * Drives a post search screen whose input sits in a custom action bar view and whose body switches
 * between a history fragment and a result fragment, each in its own container and found again by
 * tag. Keystrokes reach onSearch with isDone false and only update the keyword and condition
 * chips, while a submitted query becomes an AdvanceSearchData that is saved through the history
 * fragment before the result fragment is shown or asked to search. Entries picked from history and
 * conditions returned by the advanced search activity follow the same save-and-search path.
 * getKeyString turns the current conditions into the labels shown by initAdvanceGrid.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.BDD749SearchView;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.SearchKeyConditionsView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.bdd_749m1_post_search_activity)
public class BDD749M1PostSearchActivityNew extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(BDD749M1PostSearchActivityNew.class);
    /**
     * Request code for the advanced conditions activity; onActivityResult ignores results carrying
     * any other code.
     */
    public static final int ACTIVITY_SEARCH_CONDITIONS = 1;

    /**
     * Tags under which the two fragments are added and later looked up; every find by tag depends
     * on them.
     */
    private static final String FRAGMENT_HISTORY = "history";
    private static final String FRAGMENT_RESULT = "result";

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @App
    protected CoreApplication app;

    @Extra
    protected boolean isFromMyWall;
    @Extra
    protected boolean isFromMyself;
    @Extra
    protected boolean isFromMoment;
    @Extra
    protected String tid;
    @Extra(IntentConstants.KEYWORD)
    protected String keyword;
    //NOTE:  only from Service, find this to host service name to make search condition available
    @Extra(IntentConstants.APP_CODE)
    protected String appCode;

    @Bean
    protected SkyMobileSetting mSettings;

    @Bean
    protected BuddyDao mBuddyDao;

    /**
     * Current domain id, set in afterViews and passed to the result fragment and to every name
     * lookup.
     */
    String did;
    FragmentManager fm;

    private int FRAGMEN_HISTORY_ID = R.id.container_history;
    private int FRAGMENT_RESULT_ID = R.id.container_result;

    /**
     * The history fragment exists from construction, while the result fragment is built on first
     * use with the tid, did and origin flags of that moment.
     */
    private SearchHistoryFragment shf = new SearchHistoryFragment_();
    private SearchResultFragment srf = null;
    private SearchViewListener searchViewListener = new SearchViewListener();

    /**
     * Conditions of the current search; replaced by a submitted query, a history pick, an activity
     * result or a service preset, and read back by getKeyString through
     * getCurrentAdvanceSearchData.
     */
    private AdvanceSearchData advanceSearchData = null;
    InputMethodManager imm;

    protected BDD749SearchView searchView;

    protected SearchKeyConditionsView searchKeyConditionsView;
    protected RelativeLayout searchKeyConditionsViewFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm = this.getSupportFragmentManager();
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        View customView = constructActionBarView();
        // searchView is assigned inside initSearchView, so every later use of it depends on this
        // call.
        initSearchView(customView);
        actionBar.setCustomView(customView);

        // Opens the keyboard on entry and pans the window so the focused input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @AfterViews
    protected void afterViews() {
        did = mSettings.getCurrentDomainId();

        // The isFromMyself extra is replaced by the settings value for this domain.
        isFromMyself = mSettings.isMyShelf(did);
        // Without an explicit tid the search is scoped to the domain id.
        if (StringUtil.isEmpty(tid)) {
            tid = did;
        }
        // No preset keyword: the user is left to type, with the history list showing and, for a
        // service entry, a condition chip for its app code.
        if (StringUtil.isEmpty(keyword)) {
            if (searchView != null) {
                searchView.showSoftInput();
                searchView.setSelectToLast();
            }
            showSearchHistoryFragment();

            logger.debug("app code : " + appCode);
            if (!StringUtil.isEmpty(appCode)) {
                initSvcSearch();
            }
        } else {
            // The history fragment is attached first so it is found by tag when the delayed
            // onSearch saves the keyword as a new condition.
            showSearchHistoryFragment();
            if (searchView != null) {
                searchView.setSearchInputText(keyword);
                searchView.setSelectToLast();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);   //hide input method and open search result
                searchView.hideSoftInput();
                // After 500 ms the preset keyword is submitted as a finished query, which saves it
                // and shows the results.
                searchView.postDelayed(() -> {
                    onSearch(keyword, true);
                }, 500);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the cursor at the end of the text on each return to the screen.
        searchView.setSelectToLast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CacheUpdatedActionHelper.unregisterReceiver(this, cacheUpdatedActionReceiver);
    }

    @Override
    public void onBackPressed() {
        // The result fragment is told to stop first, then the keyboard is closed before normal
        // back handling.
        stopRefreshList();

        if (searchView != null) {
            searchView.hideSoftInput();
        }

        super.onBackPressed();
    }

    @Click(R.id.mask_bg)
    protected void onBgMaskClicked() {
        onBackPressed();
    }

    protected void stopRefreshList() {
        Fragment fragment = getResultFragment();
        if (fragment instanceof SearchResultFragment) {
            ((SearchResultFragment) fragment).onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        logger.debug("onOptionsItemSelected");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSearch(CharSequence charSequence, final boolean isDone) {
        logger.debug("onSearchInputChanged is done? " + isDone + " input : " + charSequence.toString());

        // isDone false comes with each edit of the text; true comes with a submitted query.
        if (!isDone) {
            keyword = charSequence.toString();
            if (StringUtil.isEmpty(keyword)) {
                // Clearing the text returns to the history list, hiding the results.
                showSearchHistoryFragment();
            }

            if (StringUtil.isEmpty(appCode)) {
                hideSearchKeyWordsView();
            } else {
                // With an app code, each edit resets the conditions to that code alone and redraws
                // the chips.
                initSvcSearch();
            }
        } else {
            // A submitted query replaces the current conditions with just its text and the app
            // code, and records them in history.
            advanceSearchData = saveNewRearchConditions(charSequence.toString());
            // showSearchResultFragment returns true only when the result fragment is newly added;
            // when it was already present, askSearch calls startSearch on it.
            if (!showSearchResultFragment()) {
                askSearch();
            }
        }
    }

    private View constructActionBarView() {
        View actionBarView = getLayoutInflater().inflate(R.layout.bdd_749m1_search_actionbar, null);
        return actionBarView;
    }

    private void initSearchView(View actionBarView) {
        View btnAdvanceConditions = actionBarView.findViewById(R.id.btn_advance_search);
        btnAdvanceConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAdvanceConditionsActivity();
            }
        });

        searchView = (BDD749SearchView) actionBarView.findViewById(R.id.search_view);
        // The built-in action button is hidden; leaving goes through the home button or back.
        searchView.getActionButton().setVisibility(View.GONE);
        searchView.setHint(getString(R.string.abs_system_button_search));
        searchView.setListener(searchViewListener);
    }

    public Fragment getResultFragment() {
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_RESULT);
        logger.debug("getResultFragment : " + fragment);
        return fragment;
    }

    public Fragment getHistoryFragment() {
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_HISTORY);
        logger.debug("getHistoryFragment : " + fragment);
        return fragment;
    }

    private void showSearchHistoryFragment() {
        if (shf == null) {
            shf = new SearchHistoryFragment_();
        }
        // Two separate transactions: hide the result fragment, then show or add the history
        // fragment.
        hideFragment(FRAGMENT_RESULT);
        showSearchFragment(FRAGMEN_HISTORY_ID, shf, FRAGMENT_HISTORY);
    }

    private boolean showSearchResultFragment() {
        if (srf == null) {
            srf = SearchResultFragment_.builder()
                    .isFromMoment(isFromMoment)
                    .isFromMyWall(isFromMyWall)
                    .tid(tid)
                    .did(did)
                    .build();
        }
        hideFragment(FRAGMENT_HISTORY);
        return showSearchFragment(FRAGMENT_RESULT_ID, srf, FRAGMENT_RESULT);
    }

    /**
     * Hides the fragment under tag if one is attached; the transaction is committed even when none
     * is found. commitAllowingStateLoss lets the commit run after state has been saved, at the
     * cost of that change being lost if the activity is recreated.
     */
    private void hideFragment(final String tag) {
        logger.debug(" hideFragment " + tag);

        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            logger.debug(" transaction hide " + tag);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows an attached fragment, re-adds a tagged fragment that is no longer added, or adds it
     * for the first time; only the last case returns true. Returns false without any transaction
     * when the activity is unavailable.
     */
    private boolean showSearchFragment(int frameLayout, Fragment fragment, String tag) {
        if (UiUtils.isActivityUnavailable(this)) {
            return false;
        }
        boolean isSearchStarted = false;
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment needHideFragment = fm.findFragmentByTag(tag);
        if (needHideFragment != null) {
            if (needHideFragment.isAdded()) {
                logger.debug("just show " + tag);
                transaction.show(needHideFragment);
            } else {
                logger.debug("remove and add again" + tag);
                transaction.remove(fragment);
                transaction.add(frameLayout, fragment, tag);
            }
        } else {
            logger.debug("add fragment " + tag);
            transaction.add(frameLayout, fragment, tag);
            isSearchStarted = true;
        }
        transaction.commitAllowingStateLoss();
        // Runs the commit now, so the next findFragmentByTag, for example in askSearch right after
        // this returns, sees the fragment.
        fm.executePendingTransactions();
        return isSearchStarted;
    }

    /**
     * Item count of the result fragment, or 0 when none is found under its tag.
     */
    private int getAdapterCount() {
        logger.debug("getAdapterCount");
        int nCount = 0;
        Fragment fragment = getResultFragment();
        if (fragment instanceof SearchResultFragment) {
            nCount = ((SearchResultFragment) fragment).getCount();
        }
        return nCount;
    }


    private void notifyDataSetChanged() {
        logger.debug("notifyDataSetChanged");
        Fragment fragment = getResultFragment();
        if (fragment instanceof SearchResultFragment) {
            ((SearchResultFragment) fragment).notifyDataSetChanged();
        }
    }

    public IconSearchView getSearchView() {
        return searchView;
    }

    /**
     * Does nothing when the result fragment is not found under its tag.
     */
    private void askSearch() {
        logger.debug("ask search fragment to search.");
        Fragment fragment = getResultFragment();
        if (fragment instanceof SearchResultFragment) {
            ((SearchResultFragment) fragment).startSearch();
        }
    }

    private class SearchViewListener implements IconSearchView.Listener {
        @Override
        public void onSearchInputChanged(CharSequence charSequence, boolean isDone) {
            onSearch(charSequence, isDone);
        }

        /**
         * Also routes to back handling, though initSearchView hides the action button.
         */
        @Override
        public void onActionButtonClicked() {
            onBackPressed();
        }
    }

    private void startAdvanceConditionsActivity() {
        // Passes the current conditions and the text now in the box; the chosen conditions return
        // through onActivityResult under ACTIVITY_SEARCH_CONDITIONS.
        Starter.startAdvanceSearchFragmentForResult(this, ACTIVITY_SEARCH_CONDITIONS, tid, isFromMyWall, isFromMoment, isFromMyself, advanceSearchData, searchView.getSearchInputText(), appCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult : " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode and a non-null Intent are checked before the result is used.
        if (requestCode != ACTIVITY_SEARCH_CONDITIONS || data == null) return;

        // The conditions come back in the "data" extra and become the current ones before being
        // saved and searched.
        advanceSearchData = (AdvanceSearchData) data.getSerializableExtra("data");
        saveNewRearchConditions(advanceSearchData);

        startSearchWithAdvanceConditions(advanceSearchData);
    }

    /**
     * Builds conditions holding only the keyword and, when appCode is non-empty, the app code,
     * then saves them to history and returns them.
     */
    private AdvanceSearchData saveNewRearchConditions(String keyword) {
        AdvanceSearchData advanceSearchData = new AdvanceSearchData();
        advanceSearchData.content = keyword;
        if (StringUtil.isNonEmpty(appCode)) {
            advanceSearchData.appCode = appCode;
        }
        saveNewRearchConditions(advanceSearchData);
        return advanceSearchData;
    }

    /**
     * Skipped when the history fragment is not attached under its tag, so nothing is recorded
     * then.
     */
    private void saveNewRearchConditions(AdvanceSearchData advanceSearchData) {
        Fragment fragment = getHistoryFragment();
        logger.debug("fragment=" + fragment);
        if (fragment instanceof SearchHistoryFragment) {
            ((SearchHistoryFragment) fragment).saveNewSearchCondition(advanceSearchData);
        }
    }

    /**
     * Puts the condition's text in the search box, then starts the search the same way a submitted
     * query does.
     */
    private void startSearchByWords(AdvanceSearchData advanceSearchData) {
        setSearchTextWithoutCallback(advanceSearchData.content);
        if (!showSearchResultFragment()) {
            askSearch();
        }
    }

    private void setSearchTextWithoutCallback(String keywords) {
        searchView.setSearchInputText(keywords);
    }

    public void startSearchWithHistory(AdvanceSearchData advanceSearchData) {
        logger.debug("startSearchWithHistory : " + advanceSearchData);
        // A history pick becomes the current conditions here; advanced conditions were already
        // stored by onActivityResult.
        this.advanceSearchData = advanceSearchData;
        startSearchByWords(advanceSearchData);
    }

    public void startSearchWithAdvanceConditions(AdvanceSearchData advanceSearchData) {
        logger.debug("startSearchWithAdvanceConditions : " + advanceSearchData);
        startSearchByWords(advanceSearchData);
    }

    public AdvanceSearchData getCurrentAdvanceSearchData() {
        return advanceSearchData;
    }

    /**
     * Resolves a display name by origin: wall posts use the user lookup; moments use that lookup
     * when the uid equals bam.getUid() and the buddy cache otherwise; any other origin resolves
     * the uid within tid. Returns null when a moment author has no cached buddy, and whatever the
     * retriever returns otherwise.
     */
    public String getCurrentCreatorName(String currentCreatorUid) {
        String creatorName = null;

        if (isFromMyWall) {
            creatorName = displayNameRetriever.obtainUserDisplayName(currentCreatorUid, did, "A1247");
        } else if (isFromMoment) {
            if (bam.getUid().equals(currentCreatorUid)) {
                creatorName = displayNameRetriever.obtainUserDisplayName(currentCreatorUid, did, "A1248");
            } else {
                Buddy buddy = mBuddyDao.queryByUid(currentCreatorUid, did);
                if (buddy != null) {
                    creatorName = buddy.displayName;
                }
            }
        } else {
            creatorName = this.displayNameRetriever.obtainDisplayName(this.tid, currentCreatorUid, did);
        }

        return creatorName;
    }

    /**
     * Builds chip labels in a fixed order: post id, service, update time range, creator, due date
     * range, assignee and status, skipping each condition that is unset. Returns null for null
     * conditions and an empty list when nothing is set.
     */
    public List<String> getKeyString(AdvanceSearchData advanceSearchData) {
        if (advanceSearchData == null) {
            return null;
        }
        List<String> keyStrings = new ArrayList<String>();

        if (advanceSearchData.postId != null) {
            keyStrings.add(getString(R.string.bdd_749m_1_listItem_postId) + ": " + advanceSearchData.postId);
        }

        if (advanceSearchData.appCode != null) {
            keyStrings.add(AppServiceUtil.codeToString(this, advanceSearchData.appCode));
        }

        // A range with one end missing shows the unspecified text on that side; for example, only
        // updateTimeTo set gives the unspecified text, then ~, then the formatted end time.
        if (advanceSearchData.updateTimeFrom != null || advanceSearchData.updateTimeTo != null) {
            if (advanceSearchData.updateTimeFrom == null) {
                keyStrings.add(getString(R.string.bdd_system_hint_unspecified) + "~" + DateUtil.getFormatedTime(this, advanceSearchData.updateTimeTo, DateUtil.TIME_FORMAT_4));
            } else if (advanceSearchData.updateTimeTo == null) {
                keyStrings.add(DateUtil.getFormatedTime(this, advanceSearchData.updateTimeFrom, DateUtil.TIME_FORMAT_4) + "~" + getString(R.string.bdd_system_hint_unspecified));
            } else {
                keyStrings.add(DateUtil.getFormatedTime(this, advanceSearchData.updateTimeFrom, DateUtil.TIME_FORMAT_4) + "~" + DateUtil.getFormatedTime(this, advanceSearchData.updateTimeTo, DateUtil.TIME_FORMAT_4));
            }
        }

        // A name resolved now is preferred over the one stored with the condition; the creator is
        // left out when both are empty. The lookup runs again for the log and for the add.
        if (advanceSearchData.creatorUid != null) {
            if (StringUtil.isNonEmpty(this.getCurrentCreatorName(advanceSearchData.creatorUid))) {
                logger.debug("history add new name=" + getCurrentCreatorName(advanceSearchData.creatorUid));
                keyStrings.add(this.getCurrentCreatorName(advanceSearchData.creatorUid));
            } else if (StringUtil.isNonEmpty(advanceSearchData.creatorName)) {
                logger.debug("history add last name=" + advanceSearchData.creatorName);
                keyStrings.add(advanceSearchData.creatorName);
            }
        }

        if (advanceSearchData.dueDateFrom != null || advanceSearchData.dueDateTo != null) {
            if (advanceSearchData.dueDateFrom == null) {
                keyStrings.add(getString(R.string.bdd_system_hint_unspecified) + "~" + DateUtil.getFormatedTime(this, advanceSearchData.dueDateTo, DateUtil.TIME_FORMAT_4));
            } else if (advanceSearchData.dueDateTo == null) {
                keyStrings.add(DateUtil.getFormatedTime(this, advanceSearchData.dueDateFrom, DateUtil.TIME_FORMAT_4) + "~" + getString(R.string.bdd_system_hint_unspecified));
            } else {
                keyStrings.add(DateUtil.getFormatedTime(this, advanceSearchData.dueDateFrom, DateUtil.TIME_FORMAT_4) + "~" + DateUtil.getFormatedTime(this, advanceSearchData.dueDateTo, DateUtil.TIME_FORMAT_4));
            }
        }

        // Assignees are resolved through the same lookup as creators.
        if (advanceSearchData.assigneeUid != null) {
            if (!StringUtil.isEmpty(this.getCurrentCreatorName(advanceSearchData.assigneeUid))) {
                logger.debug("history add new assignee name=" + getCurrentCreatorName(advanceSearchData.assigneeUid));
                keyStrings.add(this.getCurrentCreatorName(advanceSearchData.assigneeUid));
            } else if (!StringUtil.isEmpty(advanceSearchData.assigneeName)) {
                logger.debug("history add last assignee name=" + advanceSearchData.assigneeName);
                keyStrings.add(advanceSearchData.assigneeName);
            }
        }

        // A stored status name wins over the label built from the status value.
        if (!StringUtil.isEmpty(advanceSearchData.statusName)) {
            keyStrings.add(advanceSearchData.statusName);
        } else if (advanceSearchData.status != null){
            keyStrings.add(advanceSearchData.status.toString(this));
        }

        return keyStrings;
    }

    /**
     * Shows the chip frame with the current labels, or hides it and clears the chips when there
     * are none; does nothing while searchKeyConditionsView is null.
     */
    public void initAdvanceGrid() {
        if (this.searchKeyConditionsView == null) {
            return;
        }
        List<String> stringList = getKeyString(getCurrentAdvanceSearchData());
        if (stringList == null || stringList.size() == 0) {
            searchKeyConditionsViewFrame.setVisibility(View.GONE);
            searchKeyConditionsView.removeAllViews();
        } else {
            searchKeyConditionsViewFrame.setVisibility(View.VISIBLE);
            searchKeyConditionsView.addKeyStringView(stringList);
        }
    }

    /**
     * Refreshes the result list on a cache update only when it holds items.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getAdapterCount() != 0) {
                notifyDataSetChanged();
            }
        }
    };

    private void hideSearchKeyWordsView() {
        searchKeyConditionsViewFrame.setVisibility(View.GONE);
    }

    private void initSvcSearch() {
        // Replaces any other conditions with the app code alone, so the chips show only the
        // service label.
        advanceSearchData = new AdvanceSearchData();
        advanceSearchData.appCode = appCode;
        initAdvanceGrid();
    }

}
