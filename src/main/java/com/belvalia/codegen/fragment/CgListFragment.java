/*
 * Shows records in a pull-to-refresh list that loads page by page, with an optional search bar, an
 * empty page and an action mode in which option buttons act on checked rows. On resume it first
 * loads the menu field data source on one HandlerThread, and that path ends in
 * queryDataToInitList, which reloads the list while State holds no page. loadDataTask runs getData
 * on a second HandlerThread and posts the result to the UI thread. There onReloadSuccess replaces
 * the adapter, or onNextPageLoadingSuccess appends rows to it. All screen data sits in the
 * serializable State: the base query bean, a shadow bean that overrides it while a search is
 * active, the field data source and the loaded page. Subclasses supply the query page, the row
 * adapter and the background query methods.
 */
package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.activity.CgContextActivity_;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.ui.AdvanceSearchControlView;
import com.belvalia.codegen.utils.BeanUtils;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.utils.Task;
import com.belvalia.codegen.widget.CgListItemView;
import com.com.buddydo.android.ui.utils.AbsListViewScrollDetector;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.util.DisplayHelper;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EBO is the row item type and QB the query bean type. Rsc is the type returned by getRsc, on
 * which getToken looks up a query method by reflection.
 */
public abstract class CgListFragment<EBO, Rsc, QB extends BaseQueryBean>
        extends CgBaseFragment<EBO, Rsc, QB, CgListFragment.State<EBO>> {

    /**
     * Wraps the subclass ArrayAdapter. It is replaced on each reload and on entering or leaving
     * action mode. resetListData sets it to null, and listIsEmpty counts null as an empty list.
     */
    private CgListAdapter<EBO> adapter;

    /**
     * Initialised in afterViews; it drives the floating option menu and the action mode UI that
     * the scroll detector and the action mode methods toggle.
     */
    protected CgOptionUiHelper optionUiHelper = new CgOptionUiHelper();

    /**
     * Made visible by onReloadSuccess in search mode to show the result count. Its visibility also
     * decides which text setEmptyViewText returns.
     */
    protected View searchResultHintBlock;
    protected TextView searchResultSize;

    /**
     * Hosts either the advance search control or the embedded simple query fragment. Its tag under
     * R.id.query_control_block records whether the block's parent is shown (true) or slid away
     * (false).
     */
    protected FrameLayout queryControlBlock;

    private AdvanceSearchControlView advSearchControl;
    protected PDRListView pdrListView;
    protected NewPullDownRefreshView emptyViewFrame;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    /**
     * Written on the menu HandlerThread and read in the runnable posted to the UI thread. It holds
     * the last successful menu result.
     */
    private Map<String, List<?>> fieldDs;
    /**
     * Set only when the query page has exactly one field. Otherwise it stays null, and both
     * isSimpleTextQuery and isSimpleFilterQuery return false.
     */
    private CgField.Type firstQueryFieldType;
    /**
     * Read once in initPDRListView, so setAddBottom only takes effect when called before
     * afterViews.
     */
    protected boolean isAddBottom = true;

    /**
     * Non-null exactly while action mode is on; isInActionMode tests only this field.
     */
    private CgButton activeOptionBtn;
    /**
     * Looked up from the fragment view on each confirm click. It stays null until the first click,
     * so setOptionConfirmBtnClickable checks for null.
     */
    private View optionConfirmBtn;

    // Option
    private List<EBO> dataForOption;

    /**
     * Guards against a second next-page request. The scroll prefetch sets it, and it is cleared
     * when the next-page result, or a null result, reaches the UI thread.
     */
    private boolean isLoadMore = false;

    /**
     * Text shown in the search control. It is built by createNewQueryBean from the passed fields,
     * set by a text simple search, or taken from the query page result.
     */
    private String searchHintStr = "";

    /**
     * False by default, so showProgressbar and hideProgressbar do nothing until
     * setShowProgressBar(true) is called.
     */
    private boolean isShowProgressBar = false;
    protected ProgressBar progress_bar;

    /**
     * Read in findViews to take the list, empty frame and progress bar from a CalendarViewer, so
     * it must be set before afterViews.
     */
    protected boolean enableCalendarMode = false;


    /**
     * Starts in search mode when ARG_QUERY_FIELDS is passed: the prefilled default bean also
     * becomes shadowQb, so State.getQueryBean returns it and inSearchMode is true. When
     * RESULT_EBO_LIST is passed, the list is wrapped as one page that restoreState shows without a
     * query.
     */
    @Override
    protected State<EBO> onCreateNewState() {
        State<EBO> state = new State<EBO>();
        state.queryBean = createDefaultQueryBean();

        if (hasQueryFields()) {
            state.isFromSearch = true;
            state.shadowQb = state.queryBean;
        }
        if (isPreloadMode()) {
            List<EBO> data = (List<EBO>) getArguments().getSerializable("RESULT_EBO_LIST");
            // If the key is present with a null value, data stays null and the screen starts with
            // no rows.
            state.data = data != null ? listToPage(data) : null;
        }

        return state;
    }

    /**
     * Tests only that the key exists, not its value.
     */
    private boolean hasQueryFields() {
        return getArguments() != null && getArguments().containsKey("ARG_QUERY_FIELDS");
    }

    /**
     * Preload mode also turns off pull to refresh and the empty-list reload in onResume.
     */
    private boolean isPreloadMode() {
        return getArguments() != null && getArguments().containsKey("RESULT_EBO_LIST");
    }

    /**
     * The order matters. firstQueryFieldType must be known before restoreState can run
     * onReloadSuccess. findViews must run before the init steps, which use pdrListView and
     * emptyViewFrame. restoreState comes last because it needs the adapter target and the query
     * control in place.
     */
    protected void afterViews() {
        if (getQueryPage() != null) {
            if (getQueryPage().getAllField().size() == 1) {
                CgField f = getQueryPage().getAllField().get(0);
                firstQueryFieldType = f.getFieldType();
            }
        }

        findViews();

        optionUiHelper.init(this);
        initPDRListView();
        setListDivider();
        initQueryControl();
        restoreState();

    }

    /**
     * Picks views from one of two layouts. In calendar mode the empty view goes to the calendar's
     * own slot, even when onCreateEmptyView returned null.
     */
    protected void findViews() {
        if(!enableCalendarMode) {
            pdrListView = (PDRListView) getView().findViewById(R.id.pdr_list_view);
            emptyViewFrame = (NewPullDownRefreshView) getView().findViewById(R.id.empty_view_frame);
            progress_bar = (ProgressBar) getView().findViewById(R.id.progress_bar);

            View emptyView = onCreateEmptyView(LayoutInflater.from(getActivity()), emptyViewFrame);
            if(emptyView != null) {
                emptyViewFrame.addView(emptyView);
            }
        } else {
            CalendarViewer calendarViewer = (CalendarViewer) getView().findViewById(R.id.calendar_viewer);
            pdrListView = calendarViewer.getContentView().getPdrListView();
            emptyViewFrame = calendarViewer.getContentView().getEmptyViewFrame();
            progress_bar = calendarViewer.getContentView().getProgressBar();

            View emptyView = onCreateEmptyView(LayoutInflater.from(getActivity()), emptyViewFrame);
            calendarViewer.getContentView().addCustomEmptyViewForCalendar(emptyView);
        }
    }

    /**
     * When State already holds a field data source or a loaded page, re-applies them to the fresh
     * views. The field source comes first, so a simple query fragment is embedded before the list
     * is shown. Its queryDataToInitList does not reload, because data is already set.
     */
    private void restoreState() {
        if (getState().fieldDs != null) {
            onFieldDataSourceLoadingFinish(getState().fieldDs);
        }
        if (getState().data != null) {
            onReloadSuccess(getState().data);
        }
    }

    /**
     * Only pages with query fields that are not simple query pages get the advance search control.
     * Simple query pages get an embedded fragment in onFieldDataSourceLoadingFinish instead.
     * getQueryPage is non-null here because isSearchFeatureSupported returned true.
     */
    protected void initQueryControl() {
        if (isSearchFeatureSupported() && !getQueryPage().isSimpleQueryPage()) {
            advSearchControl = (AdvanceSearchControlView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.advance_filter_hint_view, queryControlBlock, false);
            advSearchControl.setHintTextHint(getString(R.string.abs_system_button_search));
            queryControlBlock.addView(advSearchControl);
            advSearchControl.setListener(advanceSearchListener);

            if (hasQueryFields()) {
                advSearchControl.setHintText(searchHintStr);
            }
        }

    }

    protected void initPDRListView() {
        final LoadingEffectBridge bridge = new LoadingEffectBridge(this);
        pdrListView.setCustomProgressBar(bridge);
        // Load more starts off; syncListControlState turns it on later from State.hasNextPage.
        pdrListView.setEnableLoadMore(false);
        pdrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Clicking the footer gives a null item, because the footer was added with null
                // data, so it is skipped.
                EBO ebo = (EBO) parent.getItemAtPosition(position);
                if (ebo != null) {
                    onListItemSelect(ebo);
                }
            }

        });

        pdrListView.setPDRListViewListener(new PDRListView.IPDRListViewListener() {

            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                // This path does not set isLoadMore; it only skips while a scroll prefetch is
                // still in flight.
                if (!isLoadMore) {
                    loadNextPage();
                }
            }
        });

        // The detector's threshold is a pixel offset taken from a dimension resource.
        scrollingDetector.setScrollThreshold(getResources().getDimensionPixelOffset(R.dimen.scroll_threshold));
        pdrListView.addOnScrollListener(scrollingDetector);

        if (isPreloadMode()) {
            // A preloaded list came from the arguments and has no query behind it, so pull to
            // refresh stays off.
            pdrListView.setPullRefreshEnable(false);
        }

        // Add The View after last item
        View view = new View(getActivity());

        if (isAddBottom) {
            // The spacer height is 60 times the screen density, for example 180 px at density 3.0,
            // so the last row can scroll clear of the floating button area.
            float px = 60;
            float density = getResources().getDisplayMetrics().density;
            view.setMinimumHeight((int) (density * px));
            // The footer is added with null data and is not selectable, so clicks on it are
            // ignored.
            pdrListView.addFooterView(view, null, false);
        }

        // Pull refresh
        emptyViewFrame.setCustomProgressBar(bridge);
        // The empty page also supports pull to refresh, so the user can reload an empty list.
        emptyViewFrame
                .setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {

                    @Override
                    public void onRefresh() {
                        reload();
                    }
                });
    }

    /**
     * Opens the query page with the field data source, the active query bean (the shadow bean if
     * one is set) and the special widget state. The query page returns with RESULT_QUERY, which
     * onActivityResult handles. Inside a CgContextActivity it goes through the generated activity
     * builder, carrying the user info; otherwise it goes through CgContext. Both use request code
     * 0.
     */
    private AdvanceSearchControlView.Listener advanceSearchListener = new AdvanceSearchControlView.Listener() {

        @Override
        public void onClick() {
            Intent intent = new Intent();

            intent.putExtra("ARG_FIELD_DATASOURCE", (Serializable) getState().fieldDs);

            intent.putExtra("ARG_QUERY_BEAN", getState().shadowQb != null ? getState().shadowQb : getState().queryBean);

            intent.putExtra("ARG_4_SPECIAL_WIDGE_KEEP_STATE", (Serializable) getState().specialDs);

            if (getActivity() instanceof CgContextActivity) {
                CgContextActivity_.intent(CgListFragment.this).skyUserInfo(((CgContextActivity) getActivity()).getSkyUserInfo())
                .fromPageId(getCgPage().getPageId()).appCode(getAppMeta().getAppCode())
                        .toPageId(getQueryPage().getPageId())
                        .pageArgs(intent.getExtras()).startForResult(0);
            } else {
                getCgContext().goToNextPage(CgListFragment.this, getAppMeta().getAppCode(), getQueryPage().getPageId(), intent, 0);
            }
        }

        @Override
        public void onCancelFilter() {
            onExitSearchMode();
        }
    };

    /**
     * Besides the prefetch, scrolling slides the query control block away or back, and the
     * floating option is hidden while a finger drags and shown again when scrolling stops.
     */
    private AbsListViewScrollDetector scrollingDetector = new AbsListViewScrollDetector() {

        @Override
        protected void onScrollUp() {
            super.onScrollUp();

            // Prefetch starts when the last visible row is within 5 of the adapter count and the
            // list is not at the top. For example, with 20 rows it fires once row 15 is visible.
            // isLoadMore blocks a second request until the next-page load finishes.
            if (pdrListView.getFirstVisiblePosition() != 0
                    && pdrListView.getLastVisiblePosition() >= adapter.getCount() - 5
                    && getState().hasNextPage) {
                if (!isLoadMore) {
                    isLoadMore = true;
                    loadNextPage();
                }
            }
            // Scrolling up slides the query control block away; onScrollDown brings it back.
            animate4SearchView(false);
        }

        @Override
        protected void onScrollDown() {
            super.onScrollDown();
            animate4SearchView(true);
        }

        @Override
        protected void onScrollStateChangedIdle() {
            optionUiHelper.showFloatingOption(false);
        }

        @Override
        protected void onScrollStateChangedTouchScroll() {
            optionUiHelper.hideFloatingOption(false);
        }
    };

    private boolean isSimpleTextQuery() {
        return firstQueryFieldType == CgField.Type.Text;
    }

    private boolean isSimpleFilterQuery() {
        return firstQueryFieldType == CgField.Type.Menu;
    }

    /**
     * Needs both a create button on the query page and update permission. Without a query page it
     * returns false.
     */
    protected boolean supportCreateButton() {
        if (getQueryPage() == null) {
            return false;
        }

        return getQueryPage().hasCreateButton() && hasUpdatePermission();
    }

    /**
     * Switches on resultCode, not requestCode, because every page here is started with request
     * code 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {

        case RequestCodeStore.RESULT_ENTITY_CREATED:
        case RequestCodeStore.RESULT_ENTITY_UPDATED:
        case RequestCodeStore.RESULT_ENTITY_DELETED:
            // After a change in action mode, exitActionMode(true) clears the list and reloads.
            // Otherwise the list is only cleared, and onResume, which runs after the result
            // arrives, reloads it because the adapter is now null.
            if(isInActionMode()) {
                exitActionMode(true);
            }else {
                resetListData();
            }
            break;
        case RequestCodeStore.RESULT_QUERY:
            // The query page returned a new search
            if(isInActionMode()) {
                onOptionCancelClick();
            }
            // The hint returned by the query page replaces the current one and is shown at once if
            // the control exists.
            String searchHint = data.getStringExtra("RESULT_SEARCH_HINT");
            searchHintStr = searchHint;
            if (advSearchControl != null) {
                advSearchControl.setHintText(searchHintStr);
            }

            // The returned bean becomes the shadow bean, so State.getQueryBean uses it.
            // isFromSearch makes onResume reload. The list is cleared here and reloaded on resume.
            getState().shadowQb = (BaseQueryBean) data.getSerializableExtra("RESULT_QUERY_BEAN");
            getState().isFromSearch = true;
            getState().specialDs = (Map<String, LabelValueBean>) data.getSerializableExtra("ARG_4_SPECIAL_WIDGE_KEEP_STATE");
            resetListData();
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu data source must be loaded before the first list load, because
        // onFieldDataSourceLoadingFinish (or loadMenuTask, when the menu query fails) triggers the
        // initial reload through queryDataToInitList.
        // The search-result and empty-list reloads are used only once fieldDs exists.
        if(isSearchFeatureSupported() && getState().fieldDs == null ) {
            loadMenuTask();
        } else if(getState().isFromSearch) {
            if(advSearchControl != null) {
                advSearchControl.setHintText(searchHintStr);
            }
            // Every resume in search mode reloads, so the results follow the last query bean.
            reload();
        } else if (!isPreloadMode() && listIsEmpty()) {
            reload();
        }
    }

    /**
     * Quitting each looper ends its HandlerThread and drops any queued runnables. The handlers are
     * set to null, so a later load would start new threads. A runnable that is already running
     * checks isActivityNotAvailable before touching the UI.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (menuHandler != null) {
            menuHandler.getLooper().quit();
            menuHandler = null;
        }
        if (dataHandler != null) {
            dataHandler.getLooper().quit();
            dataHandler = null;
        }
    }

    /**
     * Inflates the default empty page and keeps its image and text views, so enableEmptyView can
     * refresh the text later. A subclass may return null, and in list mode nothing is added then.
     */
    protected View onCreateEmptyView(LayoutInflater inflater, ViewGroup root) {
        View emptyPageView = inflater.inflate(R.layout.cg_empty_page, root, false);
        emptyImageView = (ImageView) emptyPageView.findViewById(R.id.image);
        emptyTextView = (TextView) emptyPageView.findViewById(R.id.desc);

        emptyImageView.setImageResource(setEmptyViewImage());
        emptyTextView.setText(getResources().getString(setEmptyViewText()));

        setEmptyViewImage();
        return emptyPageView;
    }

    /**
     * Example: a search returns zero rows. onReloadSuccess makes searchResultHintBlock visible
     * before it calls enableEmptyView, so the empty page shows the "no result" text instead of the
     * "no data" text.
     */
    protected int setEmptyViewText() {
        if (searchResultHintBlock != null && searchResultHintBlock.getVisibility() == View.VISIBLE){
            return R.string.abs_system_common_empPageContent_noResult;
        } else {
            return setEmptyViewTextInTools();
        }
    }

    /**
     * Hook for the text used when no search result hint is showing.
     */
    protected int setEmptyViewTextInTools() {
        return R.string.abs_system_common_empPageContent_noData;
    }

    /**
     * Hook for the empty page image resource.
     */
    protected int setEmptyViewImage() {
        return R.drawable.btn_emptypage_default;
    }

    /**
     * The create option returns true even when the tenant is locked, which consumes the event
     * without opening the page. Other ids are matched against the option ids of the list page's
     * buttons first, then the query page's buttons, and the first match wins.
     */
    @Override
    public boolean onOptionsItemSelected(long itemId) {

        if (itemId == R.id.option_create) {
            if(CgUtils.isLocked(getActivity(), getCgContext().getTenantId())){
                return true;
            }

            launchCreatePage();
            return true;
        }

        List<CgButton> buttons = getCgPage().getButtons();
        if (getQueryPage() != null) {
            buttons.addAll(getQueryPage().getButtons());
        }
        for (CgButton btn: buttons) {
            if (btn.getOptionId(getActivity()) == itemId) {
                // Buttons with an API either start the export report (when the field code starts
                // with "export") or enter action mode so the user can pick rows. Buttons without
                // an API only navigate, and only when they have a next page.
                if (btn.hasApi()) {
                    // Export buttons trigger the report flow
                    if (btn.getFieldCode().startsWith("export")) {
                        if (getState() != null) {
                           showLoadingDialog();
                           doReportTask(btn);
                        }
                        return true;
                    }
                    else {
                        enterActionMode(itemId, btn);
                    }
                    return true;
                } else {
                    if (btn.getNextPageId() != null) {
                        getCgContext().goToNextPage(this, btn.getNextPage(), null, 0);
                        return true;
                    }
                }
                // A matching button with neither an API nor a next page ends the search, and the
                // call returns false.
                break;
            }
        }
        return false;
    }

    /**
     * Disables the confirm button so a second tap cannot submit twice. For buttons tied to an API
     * dialog, it opens the next page with the checked rows (a list for batch buttons, one row
     * otherwise) and re-enables the button at once. Other buttons run OptionTask, which re-enables
     * it when done.
     */
    protected void onOptionConfirmClick() {
        if (activeOptionBtn == null) {
            return;
        }
        optionConfirmBtn = CgListFragment.this.getView().findViewById(R.id.option_confirm);
        setOptionConfirmBtnClickable(false);
        if (activeOptionBtn.isConnectToApiDialog()) {
            Intent intent = new Intent();
            if (activeOptionBtn.isBatchButton()) {
                intent.putExtra("ARG_KEY_EBO_LIST", (Serializable) collectCheckedItemList());
            } else {
                intent.putExtra("ARG_KEY_EBO", (Serializable) getCheckedItem());
            }
            getCgContext().goToNextPage(CgListFragment.this, getAppMeta().getAppCode(), activeOptionBtn, intent, 0);
            setOptionConfirmBtnClickable(true);
        } else {
            OptionTask task = new OptionTask(this);
            if (activeOptionBtn.isBatchButton()) {
                task.setDataList(collectCheckedItemList());
            } else {
                task.setData(getCheckedItem());
            }
            executeTask(task);
        }
    }

    private void setOptionConfirmBtnClickable(boolean clickable) {
        if (optionConfirmBtn != null) {
            optionConfirmBtn.setEnabled(clickable);
        }
    }

    /**
     * Called after every adapter change so the list controls match the mode. In action mode,
     * refresh and load more are off, the choice mode follows the batch flag, and checkboxes show.
     * In normal mode, refresh is on unless the data was preloaded, load more follows hasNextPage,
     * and checks are cleared and hidden.
     */
    private void syncListControlState() {
        if (isInActionMode()) {
            pdrListView.setPullRefreshEnable(false);
            pdrListView.setEnableLoadMore(false);
            if (activeOptionBtn.isBatchButton()) {
                pdrListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            } else {
                pdrListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            if (adapter != null) {
                adapter.setCheckboxVisible(true);
            }
        } else {
            if (!isPreloadMode()) {
                pdrListView.setPullRefreshEnable(true);
            }
            pdrListView.setEnableLoadMore(getState().hasNextPage);
            pdrListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            pdrListView.clearChoices();
            if (adapter != null) {
                adapter.setCheckboxVisible(false);
            }
        }
    }

    /**
     * Maps each checked position to its row. With nothing checked, it returns an empty list.
     */
    private List<EBO> collectCheckedItemList() {
        List<EBO> dataList = new ArrayList<EBO>();
        for (Integer position : pdrListView.getCheckedItemPositionList()) {
            dataList.add((EBO) pdrListView.getItemAtPosition(position));
        }
        return dataList;
    }

    private EBO getCheckedItem() {
       return  (EBO) pdrListView.getItemAtPosition(pdrListView.getCheckedItemPosition());
    }

    /**
     * Leaves action mode without a request; the full list is rebuilt from State.data.
     */
    protected void onOptionCancelClick() {
        exitActionMode(false);
        setOptionConfirmBtnClickable(true);
    }

    /**
     * Returns the shadow bean while a search is active, otherwise the base bean.
     */
    protected QB getQueryBean() {
        return (QB) getState().getQueryBean();
    }

    /**
     * @return true if an option button is active (action mode), otherwise (normal list mode) false is returned
     */
    private boolean isInActionMode() {
        return  (activeOptionBtn != null);
    }

    /**
     * Does nothing until a page is loaded. The adapter shows only the rows that
     * filterItemsForOption keeps, wrapped as one page. State.data still holds the full page, so
     * leaving action mode can restore it. activeOptionBtn is set before syncListControlState so
     * that method sees action mode.
     */
    private void enterActionMode(long itemId, CgButton button) {
        if (getState() == null || getState().data == null || getState().data.getList() == null) {
            return;
        }
        activeOptionBtn = button;
        dataForOption = filterItemsForOption(getState().data.getList(), itemId, button);

        adapter = createNewAdapter(listToPage(dataForOption));
        pdrListView.setAdapter(adapter);

        optionUiHelper.enterActionMode();
        syncListControlState();
    }

    /**
     * activeOptionBtn is cleared first so that syncListControlState sees normal mode. After a
     * successful action, the list is cleared and reloaded from page one. After a cancel, the
     * adapter is rebuilt from State.data without a request.
     */
    private void exitActionMode(boolean isActionSuccess) {
        activeOptionBtn = null;
        dataForOption = null;

        if (isActionSuccess) {
            resetListData();
            reload();
        } else {
            adapter = createNewAdapter(getState().data);
            pdrListView.setAdapter(adapter);
        }

        optionUiHelper.exitActionMode();
        syncListControlState();
    }

    /**
     * Wraps a plain list as one complete page. For example, 7 items give page 1, page size 7,
     * total pages 1 and total records 7.
     */
    protected Page<EBO> listToPage(List<EBO> eboList) {
        Page<EBO> page = new Page<EBO>();
        page.setList(eboList);
        page.setPageNo(1);
        page.setPageSize(eboList.size());
        page.setTotalPages(1);
        page.setTotalRecs(eboList.size());
        return page;
    }

    /**
     * True only when a query page exists and has at least one field.
     */
    protected boolean isSearchFeatureSupported() {
        if (getQueryPage() == null
                || getQueryPage().getAllField().size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Any open action mode is cancelled first. A null value resets both beans and reloads the
     * unfiltered list. A text value also becomes the hint. Any value is written into the first
     * query field of the shadow bean before the reload.
     */
    public void onSimpleSearch(Object searchFor) {
        if(this.isInActionMode()) {
            this.onOptionCancelClick();
        }
        if (searchFor == null) {
            getState().queryBean = createNewQueryBean();
            getState().shadowQb = null;
            reload();
        } else {
            boolean isSimpleTextQuery = (searchFor instanceof CharSequence);
            if (isSimpleTextQuery)
                searchHintStr = searchFor.toString();

            getState().simpleTextSearch = isSimpleTextQuery;
            createShadowQueryBean(searchFor);

            reload();
        }
    }

    /**
     * A null bean clears the search the same way as onSimpleSearch. A non-null bean becomes the
     * shadow bean, and the empty page is detached during the load; onReloadSuccess attaches it
     * again.
     */
    public void onAdvanceSearch(QB bean) {
        if(this.isInActionMode()) {
            this.onOptionCancelClick();
        }
        if (bean == null) {
            getState().queryBean = createNewQueryBean();
            getState().shadowQb = null;
            this.reload();
        } else {
            getState().shadowQb = bean;
            disableEmptyView();
            this.reload();
        }
    }

    /**
     * Replaces the base bean and drops any shadow bean, so the date range query is the one that
     * runs.
     */
    public void onDateRangeSearch(QB queryBeanForCompare) {
        getState().queryBean = queryBeanForCompare;
        getState().shadowQb = null;

        this.reload();
    }

    /**
     * Leaves search mode and reloads the unfiltered list if a search was active.
     */
    public void onExitSearchMode() {
        // The UI and flags are always reset. The reload happens only if a shadow bean was active.
        // When isFromSearch was set without a shadow bean, only the flags and hint are cleared.
        searchResultHintBlock.setVisibility(View.GONE);
        setPdrListViewPaddingTop(false);
        getState().isFromSearch = false;
        searchHintStr = "";
        if (getState().shadowQb == null) {
            // do nothing
        } else {
            getState().shadowQb = null;
            getState().isFromSearch = false;
            // Calls the superclass method, not this class's override, so the ARG_QUERY_FIELDS
            // prefill and its hint are not applied again.
            getState().queryBean = super.createNewQueryBean();
            getState().specialDs = null;
            enableEmptyView();
            reload();
        }
    }


    /**
     * Prefills the query bean from the passed EBO for the passed query fields
     * and builds the search hint from their display values.
     */
    @Override
    protected QB createNewQueryBean() {

        // For each passed field code, it finds the first query field with the same real field
        // code. It copies the passed object's value property into the bean under that field code,
        // and it adds the display property to the hint, or the value when the display property is
        // empty. For example, display values X and Y give the hint X,Y. A non-empty
        // customizeSearchHint result then replaces the hint.
        QB retQueryBean = super.createNewQueryBean();

        if (hasQueryFields() && getQueryPage() != null) {
            ArrayList<String> fieldCodeStringArray = (ArrayList<String>) getArguments().get("ARG_QUERY_FIELDS");
            Object ebo = getArguments().get("ARG_KEY_EBO");
            if (ebo != null && (fieldCodeStringArray != null && fieldCodeStringArray.size() > 0)) {
                searchHintStr = "";
                for (String subFieldCodeStr : fieldCodeStringArray) {
                    for (CgField queryField : getQueryPage().getAllField()) {
                        if (subFieldCodeStr.equals(queryField.getRealFieldCode())) {

                            Object valueOfLabel = BeanUtils.getProperty(ebo, queryField.getValueClassField());
                            if (valueOfLabel != null) {
                                BeanUtils.setProperty(retQueryBean, queryField.getFieldCode(), valueOfLabel);
                                Object searchClassVal = BeanUtils.getProperty(ebo, queryField.getDispClassField());
                                if (StringUtil.isNonEmpty(searchClassVal)) {
                                    // The hint is cleared before the loop, so each call builds
                                    // it afresh.
                                    searchHintStr += searchClassVal + ",";
                                } else {
                                    searchHintStr += valueOfLabel + ",";
                                }
                            }
                            // Only the first matching query field is used, even when its value is
                            // null.
                            break;
                        }
                    }
                }

                // Drop the trailing separator
                if (searchHintStr.endsWith(",")) {
                    searchHintStr = searchHintStr.substring(0, searchHintStr.length() - 1);
                }

                String customizeSearchHint = customizeSearchHint(searchHintStr);
                if (StringUtil.isNonEmpty(customizeSearchHint)) {
                    searchHintStr = customizeSearchHint;
                }
            }
        }

        return retQueryBean;
    }

    /**
     * An empty return keeps the hint built from the passed fields.
     */
    protected String customizeSearchHint(String searcHintStr) {
        return "";
    }

    /**
     * Whether a list row takes the background of the item view (white when it has none);
     * pages whose item views draw their own background return false.
     */
    protected boolean isSetItemBackground() {
        return true;
    }

    /**
     * Writes the value into State.queryBean when one exists. The shadow bean is then that same
     * object, so the base bean also carries the value. A new bean is created only when queryBean
     * is null.
     */
    protected void createShadowQueryBean(Object searchFor) {
        CgPage queryPage = getQueryPage();
        if (queryPage == null) {
            return;
        }
        try {
            BaseQueryBean retBean = getState().queryBean;
            if (retBean == null) {
                retBean = createNewQueryBean();
            }
            CgField queryField = queryPage.getAllField().get(0);
            // Choosing the select-all label clears the field, so the query is not filtered on it.
            if (getResources().getString(com.belvalia.coreui.R.string.abs_system_common_selectAll).equals(searchFor)) {
                BeanUtils.setProperty(retBean, queryField.getFieldCode(), null);
            } else {
                BeanUtils.setProperty(retBean, queryField.getFieldCode(), searchFor);
            }
            // The operator goes into a property named after the field code plus "Oper". For
            // example, field code status sets statusOper to the field's query operator.
            BeanUtils.setProperty(retBean, queryField.getFieldCode()+ "Oper", queryField.getQueryOper());
            getState().shadowQb = retBean;

        } catch (Exception ex) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    private boolean listIsEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    /**
     * The page index of the active bean is reset so the reload starts from the first page.
     */
    protected void reload() {

        startLoadingEffect();
        showProgressbar();
        getState().getQueryBean().resetPageIndex();
        loadDataTask(LoadingMode.Reload);
    }

    /**
     * getData asks for the next page on a copy of the bean. The stored index advances only in
     * onNextPageLoadingSuccess, so a failed page is requested again next time.
     */
    protected void loadNextPage() {
        loadDataTask(LoadingMode.NextPage);
    }


    private void startLoadingEffect() {
        if(pdrListView != null) {
            pdrListView.showRefresh();
        }
    }

    /**
     * The stop is delayed by 500 ms through a Handler on the calling thread's looper. All callers
     * here run on the UI thread.
     */
    protected void stopLoadingEffect() {
        Handler handler = new Handler();
        final int delaymills = 500;
        handler.postDelayed(new Runnable() {

            public void run() {
                if(pdrListView != null) {
                    pdrListView.stopRefresh();
                    pdrListView.stopLoadMore();
                }
            }
        }, delaymills);
    }

    /**
     * The base version throws, so any list that is not a child page needs a subclass override. It
     * runs on the data HandlerThread.
     */
    protected Page<EBO> queryListDataBG(QB qBean, Ids ids) {
        throw new UnsupportedOperationException("must be override at child class, did your query page had query button?");
    }

    /**
     * Used instead of queryListDataBG when the page is a child page. It also runs on the data
     * HandlerThread.
     */
    protected List<EBO> queryChildListDataBG(Ids ids) {
        throw new UnsupportedOperationException("must be override at child class, did your query page had query button?");
    }

    /**
     * Stores the page and its next-page flag, replaces the adapter and syncs the controls. It then
     * sets the query control block's visibility, puts a slid-away block back in place, and
     * attaches the empty page with fresh text.
     */
    protected void onReloadSuccess(Page<EBO> result) {
        stopLoadingEffect();
        hideProgressbar();
        State<EBO> state = getState();
        state.data = result;
        state.hasNextPage = result.isShowNextPage();

        adapter = createNewAdapter(result);
        pdrListView.setAdapter(adapter);

        syncListControlState();


        if (enableSearch()) {
            // In search mode the block shows. A simple filter query keeps the count hidden. Other
            // queries show the total records in brackets, for example "(42)", and use the larger
            // top padding.
            if (state.inSearchMode()) {
                queryControlBlock.setVisibility(View.VISIBLE);
                if (isSimpleFilterQuery()) {
                    // do nothing
                } else {
                    searchResultHintBlock.setVisibility(View.VISIBLE);
                    int recordCount = result.getTotalRecs();
                    searchResultSize.setText("(" + recordCount + ")");

                    logger.debug("");
                    setPdrListViewPaddingTop(true);
                }
            } else {
                boolean hideQueryControlBlock;

                if (isSimpleFilterQuery()) {
                    // A simple filter hides the block only when the block has no child. A simple
                    // query page hides it when the list is empty. Other pages hide it when it has
                    // no child or the list is empty. Calendar search mode never hides it.
                    hideQueryControlBlock = (queryControlBlock.getChildCount() == 0);
                } else if (getQueryPage() != null && getQueryPage().isSimpleQueryPage()) {
                    hideQueryControlBlock = listIsEmpty();
                } else {
                    boolean empty = listIsEmpty();
                    hideQueryControlBlock = queryControlBlock.getChildCount() == 0
                            || empty;
                }
                if (isBothSearchModeAndCalendarMode()) {
                    hideQueryControlBlock = false;
                }
                queryControlBlock.setVisibility(hideQueryControlBlock ? View.GONE : View.VISIBLE);

                setPdrListViewPaddingTop(false);
            }
        } else {
            queryControlBlock.setVisibility(View.GONE);
        }

        restoreQueryControlBlock();

        enableEmptyView();
    }

    /**
     * Hook called after both a reload and a next page, once the list has been updated.
     */
    protected void onReloadSuccess2(Page<EBO> result) {

    }

    /**
     * Hook; returning true keeps the query control block visible outside search mode.
     */
    protected boolean isBothSearchModeAndCalendarMode() {
        return false;
    }

    /**
     * If the block is visible but was slid away by scrolling (tag false), this moves its parent
     * back to translation 0 over 200 ms and marks it as shown.
     */
    private void restoreQueryControlBlock (){
        if (queryControlBlock.getVisibility() == View.VISIBLE){
            Object tag = queryControlBlock.getTag(R.id.query_control_block);
            if(tag != null && (Boolean)tag == false){
                queryControlBlock.setTag(R.id.query_control_block,true);
                ViewCompat.animate((View)queryControlBlock.getParent()).translationY(0.0f).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).withLayer().start();
            }
        }

    }

    /**
     * Applies only while the block is visible and IsNeedPaddingTop returns true; otherwise the
     * padding is left as it is. Search mode reserves 76 dp, the plain block 44 dp. At density 2.0
     * that is 152 or 88 px.
     */
    private void setPdrListViewPaddingTop (boolean searchingFlag){
        if(queryControlBlock.getVisibility() ==View.VISIBLE  && IsNeedPaddingTop()){
            int px = 76;
            if(!searchingFlag){
                 px = 44;
            }
            int pixels = (int) DisplayHelper.getPxFromDp(getActivity(), px);
            pdrListView.setPadding(0, pixels, 0, 0);
        }
    }

    private void hideProgressbar() {
        if (isShowProgressBar) {
            pdrListView.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner shows only when no rows are displayed, so a refresh over existing rows keeps
     * them visible. The empty page is hidden while the load runs.
     */
    private void showProgressbar() {
        if (isShowProgressBar) {
            if (listIsEmpty()) {
                progress_bar.setVisibility(View.VISIBLE);
            } else {
                progress_bar.setVisibility(View.GONE);
            }
            emptyViewFrame.setVisibility(View.GONE);
        }
    }

    /**
     * The text is refreshed each time, because setEmptyViewText depends on whether the search
     * result hint is showing.
     */
    private void enableEmptyView() {
        pdrListView.setEmptyView(emptyViewFrame);

        if (emptyTextView!= null) {
            emptyTextView.setText(getResources().getString(setEmptyViewText()));
        }
    }

    private void disableEmptyView() {
        pdrListView.setEmptyView(null);
        emptyViewFrame.setVisibility(View.GONE);
    }

    /**
     * Properly recycle the list items.
     */
    private void resetListData() {
        // The empty page is detached, so it does not flash before the reload. The adapter is set
        // to null so that listIsEmpty is true. The search UI is hidden until the next
        // onReloadSuccess sets it again.
        pdrListView.setEmptyView(null);
        pdrListView.setEnableLoadMore(false);
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
        emptyViewFrame.setVisibility(View.GONE);
        searchResultHintBlock.setVisibility(View.GONE);
        queryControlBlock.setVisibility(View.GONE);
    }

    /**
     * Runs on the data HandlerThread. A next-page request works on a copy of the stored bean with
     * the index raised by one, so State is unchanged until the result is accepted. Child pages
     * ignore the bean and wrap the child list as one page.
     */
    private Page<EBO> getData(LoadingMode mode) {
        logger.debug("DataTask run ====================");

        BaseQueryBean qBean = null;
        if(mode == LoadingMode.NextPage) {
            if(!getState().hasNextPage) {
                return null;
            }
            qBean = BeanUtils.cloneBean(getState().getQueryBean());
            qBean.increasePageIndex();
        } else {
            qBean = getState().getQueryBean();
        }

        FragmentActivity activity = getActivity();
        CgContext cgCtx = getCgContext();

        // An activity that is gone or a missing CgContext ends the load with null.
        if (isActivityNotAvailable(activity)
                || cgCtx == null) {
            return null;
        }
        final String tid = cgCtx.getTenantId();
        if (StringUtil.isEmpty(tid)) {
            return null;
        }

        final Ids ids = new Ids().tid(tid);

        Page<EBO> result;

        // Use query sync to get data if CgPage in child page

        if (getCgPage().isChildPage()) {
            List<EBO> list = queryChildListDataBG(ids);
            if (list == null) {
                return null;
            }
            result = listToPage(list);
        } else {
            result = queryListDataBG((QB) qBean, ids);
        }

        if (result != null && result.getList() != null) {
           return result;
        }
        return null;
    }

    /**
     * True for a null, finishing or destroyed activity. Every step after a thread switch checks
     * this before it touches the UI.
     */
    private boolean isActivityNotAvailable(Activity a) {
        return a == null || a.isFinishing() || a.isDestroyed();
    }

    /**
     * Raises the stored page index to match the page just loaded. For example, with index 1 the
     * copy requested page 2, and after this call the next request asks for page 3. The new rows
     * are appended, and load more follows the new hasNextPage.
     */
    protected void onNextPageLoadingSuccess(Page<EBO> result) {
        stopLoadingEffect();
        State<EBO> state = getState();
        state.hasNextPage = result.isShowNextPage();
        state.getQueryBean().increasePageIndex();
        if (adapter != null) {
            adapter.addAll(result.getList());
        }

        syncListControlState();

        // Cleared when the next-page load finishes. A null result clears it in loadDataTask.
        isLoadMore = false;
    }

    /**
     * Every list adapter goes through this wrapper, which adds the check indicator and row
     * background.
     */
    private CgListAdapter<EBO> createNewAdapter(Page<EBO> result) {
        return new CgListAdapter<EBO>(this.onCreateNewAdapter(result), getActivity(), getCgPage());
    }

    /**
     * The default ignores the page and holds no rows; subclasses return an adapter that renders
     * result.
     */
    protected ArrayAdapter<EBO> onCreateNewAdapter(Page<EBO> result) {
        return new ArrayAdapter<EBO>(getActivity(), 0,
                new ArrayList<EBO>());
    }

    /**
     * Clicks in action mode only toggle checks. Otherwise the view button's page opens with the
     * row and the button's query fields. createNewQueryBean on that page uses these fields to
     * prefill its search.
     */
    protected void onListItemSelect(EBO itemVal) {
        if (isInActionMode()) {
            return;
        }

        CgButton viewButton = getCgPage().getViewButton();

        if (viewButton != null && viewButton.getNextPageId() != null) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", (Serializable) itemVal);
            if (viewButton.getQueryFields() != null) {
                intent.putStringArrayListExtra("ARG_QUERY_FIELDS", viewButton.getQueryFields());
            }
            getCgContext().goToNextPage(this, viewButton.getNextPage(), intent,
                    0);
        }
    }

    /**
     * Assumes the query page has a create button; supportCreateButton checks this before the
     * option is offered.
     */
    protected void launchCreatePage() {
        String pageId = getQueryPage().getCreateButton().getNextPage()
                .getPageId();
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, null, 0);
    }

    /**
     * The default map is non-null, so the success path in loadMenuTask runs and the list loads
     * right after.
     */
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // default, no menu field.
        return new HashMap<String, List<?>>();
    }

    /**
     * For a simple query page, the generated query fragment is embedded in the query control
     * block. It gets a copy of this fragment's arguments plus the field data source, and the
     * current hint. commitAllowingStateLoss lets the commit go ahead even when it runs after the
     * state was saved. The initial list load follows in every case where the activity is still
     * available.
     */
    private void onFieldDataSourceLoadingFinish(Map<String, List<?>> fieldDs) {
            getState().fieldDs = fieldDs;
            FragmentActivity activity = getActivity();
            if (isActivityNotAvailable(activity)) {
                return;
            }
            // A simple query page is embedded into the query control block
            if (getQueryPage().isSimpleQueryPage()) {
                Fragment fragment = CgUtils.findGeneratedFragment(activity, getAppMeta().getAppCode(), getQueryPage().getPageId());
                Bundle args = new Bundle();
                if (getArguments() != null) {
                    args.putAll(getArguments());
                }

                if (fragment instanceof  CgQueryFragment){
                    ((CgQueryFragment) fragment).setSimpleHintText(searchHintStr);
                }

                args.putSerializable("ARG_FIELD_DATASOURCE", (Serializable) getState().fieldDs);
                fragment.setArguments(args);

                FragmentTransaction trans = this.getChildFragmentManager().beginTransaction();

                trans.replace(queryControlBlock.getId(), fragment);
                trans.commitAllowingStateLoss();
            }

            queryDataToInitList();
    }


    /**
     * Loads only when State holds no page, so restoring or re-running the menu load does not fetch
     * twice.
     */
    protected void queryDataToInitList() {
        if (getState().data == null) {
            reload();
        }
    }

    protected ListView getListView() {
        return pdrListView;
    }

    protected PromotedActionsMenu getFloatingOptionMenu() {
        return optionUiHelper.getFloatingMenu();
    }

    protected PromotedActionsButton getFloatingActionButton() {
        return optionUiHelper.getFloatingActionButton();
    }

    /**
     * Each call posts one query to the menu HandlerThread, which is created on first use. The
     * result is then handed to the UI thread. A non-null data source goes through
     * onFieldDataSourceLoadingFinish; a null one only starts the initial list load.
     */
    private void loadMenuTask() {
        logger.debug("MenuTask ====================");

        if (menuHandler == null) {
            synchronized (this) {
                if (menuHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("CgMenuHandler");
                    handlerThread.start();
                    menuHandler = new Handler(handlerThread.getLooper());
                }
            }
        }

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    logger.debug("MenuTask run ====================");
                    // If the query throws, fieldDs keeps its previous value. On the first load
                    // that value is null, so the list is loaded without the menu data, which the
                    // next resume asks for again.
                    fieldDs = queryMenuFieldDataSource();
                } catch (Exception e) {
                    // ignored, fieldDs keeps its previous value
                }
                Activity a = getActivity();
                if (isActivityNotAvailable(a)) {
                    return;
                }

                if (fieldDs != null) {
                    a.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            logger.debug("MenuTask done ====================");
                            FragmentActivity a = getActivity();
                            if (isActivityNotAvailable(a)) {
                                return;
                            }
                            // Checked again because the view may have changed between the worker
                            // and the UI thread; the fragment view is made visible before the data
                            // source is applied.
                            if (fieldDs != null) {
                                View thisV = getView();
                                if (thisV != null) {
                                    thisV.setVisibility(View.VISIBLE);
                                }
                                onFieldDataSourceLoadingFinish(fieldDs);
                            }
                        }

                    });
                } else {
                    a.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (!isActivityNotAvailable(getActivity())) {
                                queryDataToInitList();
                            }
                        }

                    });
                }
            }

        };

        menuHandler.post(runnable);
    }

    /**
     * Quit and set to null in onDestroy.
     */
    private Handler menuHandler; // create in loadMenuTask
    private Handler dataHandler; // create in loadDataTask

    /**
     * All loads go through one HandlerThread, so requests run one at a time in the order posted.
     * The activity is checked on the worker before posting and again on the UI thread.
     */
    private void loadDataTask(final LoadingMode mode) {
        logger.debug("DataTask ====================");
        if (dataHandler == null) {
            synchronized (this) {
                if (dataHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("CgDataHandler");
                    handlerThread.start();
                    dataHandler = new Handler(handlerThread.getLooper());
                }
            }
        }

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                final Page<EBO> result = getData(mode);
                Activity a = getActivity();
                if (isActivityNotAvailable(a)) {
                    return;
                }
                a.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logger.debug("DataTask done ====================");
                        FragmentActivity activity = getActivity();
                        if (isActivityNotAvailable(activity)) {
                            return;
                        }
                        // A null result covers many cases: no next page, no tenant, an unavailable
                        // activity, or a null list from the query. In each of them only the
                        // loading indicators are stopped and the next-page guard is cleared; the
                        // list and state are left as they were.
                        if (result == null) {
                            stopLoadingEffect();
                            hideProgressbar();
                            if (mode == LoadingMode.NextPage) {
                                isLoadMore = false;
                            }
                            return;
                        }

                        // The mode decides whether the page replaces the list or is appended to
                        // it. The onReloadSuccess2 hook runs after either.
                        if (mode == LoadingMode.Reload) {
                            onReloadSuccess(result);
                        } else {
                            onNextPageLoadingSuccess(result);
                        }
                        onReloadSuccess2(result);
                    }
                });
            }
        };

        dataHandler.post(runnable);
    }

    /**
     * Runs only while the block is visible and top padding is wanted. The tag keeps the last
     * direction, so repeated scroll events in the same direction do not restart the animation.
     * Hiding moves the parent up by the block's bottom edge, for example by 120 px for a bottom at
     * 120, over 200 ms.
     */
    private void animate4SearchView(boolean showFlag) {
        if (queryControlBlock.getVisibility() != View.VISIBLE  || !IsNeedPaddingTop()) {
            return;
        }

        Object tag = queryControlBlock.getTag(R.id.query_control_block);
        if(tag != null && (Boolean)tag == showFlag){
            return;
        }

        queryControlBlock.setTag(R.id.query_control_block, showFlag);

        View parent = (View) queryControlBlock.getParent();
        if (showFlag) {
            ViewCompat.animate(parent).translationY(0.0f).setDuration(200)
                    .setInterpolator(new DecelerateInterpolator()).withLayer().start();
        } else {
            ViewCompat.animate(parent).translationY(-queryControlBlock.getBottom())
                    .setDuration(200).setInterpolator(new DecelerateInterpolator()).withLayer().start();
        }
    }

    /**
     * Returning false turns off both the top padding and the scroll animation of the query control
     * block.
     */
    protected boolean IsNeedPaddingTop() {
        return true;
    }

    /**
     * Reload replaces the list from the first page; NextPage appends the following page.
     */
    enum LoadingMode {
        Reload,
        NextPage
    }

    protected void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected AdvanceSearchControlView getAdvSearchControl() {
        return advSearchControl;
    }

    /**
     * Rows are separated by a transparent gap of 5 dp, for example 10 px at density 2.0.
     */
    protected void setListDivider() {
        if (pdrListView != null) {
            float px = 5;
            float density = getResources().getDisplayMetrics().density;
            pdrListView.setDivider(new ColorDrawable(getResources().getColor(
                    android.R.color.transparent)));
            pdrListView.setDividerHeight((int)(density * px));
        }
    }

    /**
     * Call after afterViews. Turning it off dereferences progress_bar, which findViews assigns.
     */
    public void setShowProgressBar(boolean isShowProgressBar) {
        this.isShowProgressBar = isShowProgressBar;
        if (!isShowProgressBar) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Used once, in onCreateNewState, to build the initial base bean.
     */
    protected QB createDefaultQueryBean() {
        return this.createNewQueryBean();
    }

    protected int getPageSize() {
        return 20;
    }

    /**
     * Only has an effect before afterViews, since initPDRListView reads the flag once.
     */
    protected void setAddBottom(boolean isAddBottom) {
        this.isAddBottom = isAddBottom;
    }

    /**
     * Returning null here disables search, the create button and the query control block.
     */
    protected CgPage getQueryPage() {
        return null;
    }

    /**
     * Sets a 90 dp top margin on the empty image. The image's layout params must be LinearLayout
     * params.
     */
    protected void setEmptyImageViewMarginTopAtLVELVS() {
        if (emptyImageView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyImageView.getLayoutParams();
            params.topMargin = (int) DisplayUtil_.getInstance_(getActivity())
                    .getPxFromDp(90);
            emptyImageView.setLayoutParams(params);
        }
    }

    protected void setEmptyViewNeedShowImage(boolean needShow) {
        if(emptyImageView != null) {
            emptyImageView.setVisibility(needShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returning false keeps the query control block hidden after every reload.
     */
    protected boolean enableSearch() {
        return true;
    }

    protected CgListAdapter<EBO> getListAdapter() {
        return adapter;
    }

    // The CG Option which is dispatcher by itemId, for example: user select
    // reject option, and list the EBO which need to reject.
    public void executeOptionApiBG(int itemId, EBO data, Ids ids) {

    }

    /**
     * Batch form, called by OptionTask on its background thread with every checked row; the
     * single-row form gets one row.
     */
    public void executeOptionApiBG(int itemId, List<EBO> dataList,
            Ids ids) {

    }

    // Filter the item for option. Check, uncheck...
    protected List<EBO> filterItemsForOption(List<EBO> dataList, long optionId, CgButton button) {
        return dataList;
    }


    /**
     * Builds a method name from the button, for example field code exportPdf on page P1 gives
     * query4ExportPdfFromP1Sync. It looks up that method on the object from getRsc with parameters
     * of the query bean class and Ids, and invokes it with the active query bean. It returns the
     * entity's token, or null when the result has no entity. Lookup and invocation errors
     * propagate to the caller.
     */
    @Override
    protected String getToken(CgButton btn, Ids ids) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        Rsc rsc = getRsc();
        String queryDataName = "query4" + StringUtil.upperCaseFirstChar(btn.getFieldCode()) + "From" + btn.getPage().getPageId() + "Sync";
        Method queryData = rsc.getClass().getMethod(queryDataName, new Class[]{getQueryBeanClass(), Ids.class});

        RestResult<TokenEbo> queryDataResult = (RestResult<TokenEbo>) queryData.invoke(rsc, getQueryBean(), ids);

        String token = queryDataResult.getEntity() != null ?
                queryDataResult.getEntity().getToken() : null;

        return  token;
    }

    private class DataLoadingTask extends Task<LoadingMode, Void, Page<EBO>> {

        private final LoadingMode mode;

        public DataLoadingTask(Fragment fragment, LoadingMode mode) {
            super(fragment);
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Page<EBO> run(LoadingMode... params) throws Throwable {
            BaseQueryBean qBean = null;
            if(mode == LoadingMode.NextPage) {
                if(!getState().hasNextPage) {
                    return null;
                }
                qBean = BeanUtils.cloneBean(getState().getQueryBean());
                qBean.increasePageIndex();
            } else {
                qBean = getState().getQueryBean();
            }

            String tid = getCgContext().getTenantId();


            if (StringUtil.isEmpty(tid)) {
                return null;
            }

            Ids ids = new Ids().tid(tid);

            Page<EBO> result;

            // Use query sync to get data if CgPage in child page
            if (getCgPage().isChildPage()) {
                List<EBO> list = queryChildListDataBG(ids);

                if (list == null) {
                    return null;
                }
                result = listToPage(list);
            } else {

                result = queryListDataBG((QB) qBean, ids);
            }

            if (result != null && result.getList() != null) {
                return result;
            }
            return null;
        }

        @Override
        protected void onCancelled(Activity activity, View view, Throwable e) {
            super.onCancelled(activity, view, e);
            stopLoadingEffect();
        }

        @Override
        protected void onPostExecute(Activity activity, View view, Page<EBO> result) {
            super.onPostExecute(activity, view, result);
            if (result == null) {
                return;
            }
            if (mode == LoadingMode.Reload) {
                onReloadSuccess(result);
            } else {
                onNextPageLoadingSuccess(result);
            }
            onReloadSuccess2(result);
        }
    }

    /**
     * Shows a loading dialog and runs the option API in the background with the active button's
     * option id and the tenant. It then closes the dialog, leaves action mode with a reload and
     * enables the confirm button again. activeOptionBtn is read on the background thread and stays
     * set until onPostExecute clears it.
     */
    private class OptionTask extends Task<Void, Void, Void> {
        private List<EBO> dataList;
        private EBO data;

        public OptionTask(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected Void run(Void ... params) throws Throwable {
            int itemId = activeOptionBtn.getOptionId(getActivity());
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            if (activeOptionBtn.isBatchButton()) {
                executeOptionApiBG(itemId, dataList, ids);
            } else {
                executeOptionApiBG(itemId, data, ids);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Activity activity, View view, Void result) {
            super.onPostExecute(activity, view, result);
            dismissLoadingDialog();
            exitActionMode(true);
            setOptionConfirmBtnClickable(true);
        }

        public void setDataList(List<EBO> dataList) {
            this.dataList = dataList;
        }

        public void setData(EBO data) {
            this.data = data;
        }
    }

    /**
     * Delegates count, items and ids to the inner adapter. Each row is a CgListItemView wrapper
     * that holds the inner row view plus a check indicator, whose visibility follows
     * checkboxVisible.
     */
    public class CgListAdapter<EBO> extends BaseAdapter {

        private Context ctx;

        private ArrayAdapter<EBO> innerAdapter;

        private boolean checkboxVisible;
        private boolean enableTb = false;

        public CgListAdapter(ArrayAdapter<EBO> adapter, Context ctx, CgPage page) {
            this.innerAdapter = adapter;
            this.ctx = ctx;
            enableTb = enableTouchFeedbackIndicator(page);
        }

        @Override
        public int getCount() {
            return innerAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return innerAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView can only be a wrapper, because this method returns nothing else.
            CgListItemView v = (CgListItemView) convertView;
            if (v == null) {
                v = (CgListItemView) LayoutInflater.from(ctx).inflate(R.layout.cg_list_item, parent, false); // wrapper for check indicator
                View innerView = innerAdapter.getView(position, null, v);
                v.addWrappedView(innerView);

                // The background is copied only when the wrapper is first created: the inner
                // view's color if it has a ColorDrawable, white otherwise. The touch feedback goes
                // on the inner view's first child, so the inner view must be a ViewGroup when
                // enableTb is set.
                if(isSetItemBackground()) {
                    if(innerView.getBackground()  instanceof ColorDrawable) {
                        v.setBackgroundColor(((ColorDrawable) innerView.getBackground()).getColor());
                    } else {
                        v.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
                    }

                    if(enableTb) {
                        ViewGroup innerLL = (ViewGroup) innerView;
                        innerLL.getChildAt(0).setBackground(ctx.getResources().getDrawable(R.drawable.touch_feedback_bg_selector));
                    }
                }
            } else {
                View wrappedView = v.getWrappedView();
                // The view the inner adapter returns is not used, so the inner adapter must bind
                // its data into the wrapped view it is given.
                innerAdapter.getView(position, wrappedView, v);
            }

            v.setCheckboxVisible(checkboxVisible);
            return v;
        }

        public void clear() {
            innerAdapter.clear();
        }

        public void addAll(List<EBO> list) {
            innerAdapter.addAll(list);
        }

        /**
         * Notifies the list so that every visible row rebinds with the new checkbox state.
         */
        public void setCheckboxVisible(boolean checkboxVisible) {
            this.checkboxVisible = checkboxVisible;
            this.notifyDataSetChanged();
        }

        /**
         * Uses the same rule as onListItemSelect: rows look tappable only when the view button
         * leads to a page.
         */
        private boolean enableTouchFeedbackIndicator(CgPage cgpage) {
            boolean enableTbIndicator = false;
            CgButton btnview = cgpage.getViewButton();
            if (btnview != null && btnview.getNextPageId() != null) {
                enableTbIndicator = true;
            }
            return enableTbIndicator;
        }
    }

    /**
     * This class is where the view data is stored: the query field data
     * source, the query beans and the loaded list.
     */
    public static class State<EBO> implements Serializable {
        /** Filter data */
        public Map<String, List<?>> fieldDs;

        /**
         * While non-null, this bean overrides queryBean for every query and marks search mode.
         */
        public BaseQueryBean shadowQb;

        /** List data */
        public Page<EBO> data;

        /** List state */
        public boolean hasNextPage;

        /**
         * Marks search mode even without a shadow bean, and makes onResume reload.
         */
        public boolean isFromSearch;

        /**
         * Set by onSimpleSearch; true when the last simple search value was text.
         */
        public boolean simpleTextSearch;

        public BaseQueryBean queryBean;

        /**
         * Passed to the query page and returned from it to keep special widgets' state. It is
         * cleared when search mode ends.
         */
        public Map<String, LabelValueBean> specialDs;

        /**
         * The shadow bean wins whenever it is set.
         */
        private BaseQueryBean getQueryBean () {
            return shadowQb != null ? shadowQb : queryBean;
        }

        public boolean inSearchMode() {
            return shadowQb != null || isFromSearch;
        }
    }

    private class MenuFieldLoadingTask extends Task<Void, Void, Void> {

        private Map<String, List<?>> fieldDs;

        public MenuFieldLoadingTask(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CgListFragment.this.getView().setVisibility(View.GONE);
            startLoadingEffect();
        }

        @Override
        protected Void run(Void... params) throws Throwable {
            fieldDs = queryMenuFieldDataSource();
            return null;
        }

        @Override
        protected void onCancelled(Activity a, View view, Throwable e) {
            super.onCancelled(a, view, e);
            stopLoadingEffect();
        }

        @Override
        protected void onPostExecute(Activity a, View view, Void result) {
            super.onPostExecute(a, view, result);
            CgListFragment.this.getView().setVisibility(View.VISIBLE);
            onFieldDataSourceLoadingFinish(fieldDs);
        }
    }

}
