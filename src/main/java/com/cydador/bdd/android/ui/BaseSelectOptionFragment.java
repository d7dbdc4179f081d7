/*
 * Lets the user pick options from a list that a subclass loads, with an optional header "default
 * cell", a search box, a count button in the action bar and a horizontal strip of chosen items
 * driven by HzScrollViewProxy. initViews runs setup in a fixed order: it builds the header views,
 * runs the subclass prepare() hook so its setters can change flags, then configures the action
 * bar, the search and header views and the list, starts loading through bgLoad, and binds the
 * proxy last. The subclass hands results back through onLoadingComplete or doSortResult, which
 * fill the adapter and update the empty page, the count button and the proxy. Each item's selected
 * flag holds the real selection; list-view checks, the header checkbox, the button label and the
 * proxy are brought in line with it after each change. init and initListView use mIconSearchView,
 * mPDRListView and progressBar without assigning them, so those fields must be set before
 * initViews runs.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.ralvovo.ama.widget.adapter.FilterableAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 選單選擇 fragment
 * <ul>
 * <li>要使用 setCustomActionBar 的話，onDoneClicked 也要實作
 * </ul>
 */
public abstract class BaseSelectOptionFragment extends AmaFragment implements OnBackPressedListener
{
    // constants ({{{1
    private static final Logger logger = LoggerFactory.getLogger(BaseSelectOptionFragment.class);
    /**
     * Chooses what onDefaultCellClicked does on a header tap: ALL_MEMBERS toggles the header
     * checkbox and clears every item, SELECT_ALL switches between selecting and clearing every
     * item, and NONE ignores the tap.
     */
    public enum DefaultCell { ALL_MEMBERS, SELECT_ALL, NONE }
    /**
     * Chooses which indicator init() shows on the header cell: a checkbox, an arrow, or neither.
     */
    public enum DefaultCellViewStyle {
        CHECKBOX,
        ARROW,
        NONE
    }

    // fields ({{{2
    // 自訂的actionbar
    private String title;
    private String subTitle;
    /**
     * Label for the done button; when it is empty, initCustomActionBar falls back to the invite
     * string resource.
     */
    private String nameOfDoneButton;

    // proxy
    private HzScrollViewProxy hzScrollViewProxy;
    // views
    protected SimpleEmptyPageHintView emptyPage;
    protected PDRListView mPDRListView;
    /**
     * Created only by initCustomActionBar; while it is null, the count-label and enable updates do
     * nothing.
     */
    private Button mSendAssignButton;
    protected IconSearchView mIconSearchView;
    protected SmoothProgressBar progressBar;
    /**
     * Header cell inflated in initHeaderView; the four views below are looked up inside it.
     */
    protected View mDefaultCell;
    protected RoundedImageView mDefaultIcon;
    protected TextView mDefaultTitle;
    protected CheckBox mDefaultCheckbox;
    protected View mDefaultArrowView;

    // adapters
    private SelectOptionAdapter mSelectOptionAdapter;

    // utils
    protected DisplayUtil displayUtil;

    /**
     * These four header and search values are stored by the setters and applied in init(), so they
     * must be set from prepare().
     */
    private String nameOfDefaultCell;
    private Drawable imageOfDefaultCell;
    /**
     * Base label of the done button; updateSelectedCountAndCustomActionbarViews adds the count
     * suffix to it.
     */
    private String sendButtonTitle;
    private String placeholderTextOfSearchBar;
    /**
     * These ids are passed into each SelectAssigneeData that doSortResult builds.
     */
    protected String did;
    protected String tid;
    protected String selectedTid;
    /**
     * Item toggled last, kept together with mLastClickPosition so that single-select mode can
     * clear it when another item is picked.
     */
    private SelectOptionItem lastSelectOptionData;

    /**
     * Starts as NONE, so header taps do nothing until setDefaultCell is called.
     */
    private DefaultCell defaultCell = DefaultCell.NONE;
    /**
     * Set by setDefaultCellStyle; initListView reads it to decide whether the header cell joins
     * the list.
     */
    private boolean isShowDefaultCell;
    private DefaultCellViewStyle toggleSelectedOfDefaultCell = DefaultCellViewStyle.NONE;
    private boolean isShowHZScrollView;
    private boolean isCustomActionBar;
    /**
     * Sets the list choice mode and makes the item listener clear the previous pick before a new
     * one is applied.
     */
    private boolean isSingleSelectMode;

    /**
     * if off, can not send empty via send button
     */
    private boolean isAllowSelectEmpty;

    /**
     * if on, empty page will be shown.
     */
    private boolean isNeedEmptyPage;
    /**
     * if on, hide mSendAssignButton when there is no data
     */
    private boolean cleanActionBarItemWhenEmptyPage;
    // listeners
    private OptionItemListenerImpl optionItemListener;

    /**
     * Checked only in multi-select mode. With the value 3 and three items already selected,
     * checking a fourth is refused and onMaxSelectionCountSucceed(3) is called.
     */
    private int maxSelectionCount = Integer.MAX_VALUE;

    /**
     * -1 means no row has been toggled yet; the single-select clearing step is skipped in that
     * state.
     */
    private int mLastClickPosition = -1;

    /**
     * Cached count read by getDoneButtonSelectedCount and needShowConfirmDialog, refreshed
     * whenever the selection is recounted.
     */
    private int mSelectedCount = 0;


    /**
     * Only inflates the layout; attachToRoot is false because the fragment framework attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
        ViewGroup viewGroup, Bundle bundle) {

        return layoutInflater.inflate(R.layout.select_option_fragment, viewGroup, false);
    }

    /**
     * initHeaderView runs first because init() writes into the header views. prepare() must run
     * before the steps that read the flags its setters change. The proxy is bound after loading
     * starts, and onLoadingComplete tolerates a null proxy.
     */
    protected void initViews() {
        initHeaderView();
        //it may change some states
        prepare();
        initCustomActionBar();
        init();
        initListView();
        startLoading();
        initHZScrollView();
    }

    /**
     * Takes effect only before initCustomActionBar runs, that is, from prepare(). An empty title
     * or subtitle leaves the action bar's own text unchanged.
     */
    protected void setCustomActionBar(String actionbarTitle, String actionbarSubtitle, String nameOfDoneButton) {
        this.isCustomActionBar = true;
        this.title = actionbarTitle;
        this.subTitle = actionbarSubtitle;
        this.nameOfDoneButton = nameOfDoneButton;
    }

    protected void setPlaceholderTextOfSearchBar(String placeholderText) {
        this.placeholderTextOfSearchBar = placeholderText;
    }

    /**
     * Also turns on the header cell through setDefaultCellStyle. Calling setDefaultCellStyle alone
     * shows the cell but keeps the current DefaultCell, so taps stay ignored while it is NONE.
     */
    protected void setDefaultCell(DefaultCell defaultCell, Drawable imageOfDefaultCell, String nameOfDefaultCell, DefaultCellViewStyle toggleSelectedOfDefaultCell) {
        this.defaultCell = defaultCell;
        setDefaultCellStyle(imageOfDefaultCell, nameOfDefaultCell, toggleSelectedOfDefaultCell);
    }

    protected void setDefaultCellStyle(Drawable imageOfDefaultCell, String nameOfDefaultCell, DefaultCellViewStyle toggleSelectedOfDefaultCell) {
        this.isShowDefaultCell = true;
        this.imageOfDefaultCell = imageOfDefaultCell;
        this.nameOfDefaultCell = nameOfDefaultCell;
        this.toggleSelectedOfDefaultCell = toggleSelectedOfDefaultCell;
    }

    /**
     * initListView reads this to pick the choice mode, so set it from prepare().
     */
    protected void setSingleSelectMode(boolean isSingleSelectMode) {
        this.isSingleSelectMode = isSingleSelectMode;
    }

    protected void setMaxSelectionCount(int maxSelectionCount) {
        this.maxSelectionCount = maxSelectionCount;
    }

    protected void setHZScrollViewEnable(boolean isShow) {
        this.isShowHZScrollView = isShow;
    }

    /**
     * Shows the empty page on empty data but leaves the done button visible.
     */
    protected void setNeedEmptyPage() {
        this.isNeedEmptyPage = true;
    }

    /**
     * Also sets the hint when emptyPage already exists, and marks the done button to be hidden
     * when loaded data is empty.
     */
    void setNeedEmptyPage(int resId) {
        isNeedEmptyPage = true;
        if (emptyPage != null) {
            emptyPage.setHint(resId);
        }

        cleanActionBarItemWhenEmptyPage = true;
    }

    /**
     * When false, the done button is dimmed and unclickable unless at least one selected item is
     * not fixed.
     */
    protected void setAllowSelectEmpty(boolean isAllowSelectEmpty) {
        this.isAllowSelectEmpty = isAllowSelectEmpty;
    }

    protected HzScrollViewProxy getHzScrollViewProxy() {
        return hzScrollViewProxy;
    }

    protected SelectOptionAdapter getSelectOptionAdapter() {
        return mSelectOptionAdapter;
    }

    /**
     * These package-private accessors let subclasses adjust the single-select tracking that
     * OptionItemListenerImpl relies on.
     */
    void setLastClickPosition(int lastClickPosition) {
        this.mLastClickPosition = lastClickPosition;
    }

    int getLastClickPosition() {
        return mLastClickPosition;
    }

    void setLastSelectOptionData(SelectOptionItem lastSelectOptionData) {
        this.lastSelectOptionData = lastSelectOptionData;
    }

    /**
     * Does nothing when called before initListView has created the adapter.
     */
    void setFilterCallBack(FilterableAdapter.Callback callback){
        if (mSelectOptionAdapter != null) {
            mSelectOptionAdapter.setCallback(callback);
        }
    }

    private View.OnClickListener mAssignMemberFinishClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onDoneClicked();
        }
    };

    /**
     * Returns the cached count, which may lag behind the adapter until the next recount.
     */
    protected int getDoneButtonSelectedCount() {
        return mSelectedCount;
    }

    // internal ({{{2
    private void initCustomActionBar() {
        if (!isCustomActionBar) {
            return;
        }

        // Uses the framework ActionBar. When the activity has none, no button is installed and
        // mSendAssignButton stays null.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        // Shows the title, hides the app icon and shows the up arrow.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (StringUtil.isNonEmpty(this.title)) {
            actionBar.setTitle(this.title);
        }

        if (StringUtil.isNonEmpty(this.subTitle)) {
            actionBar.setSubtitle(this.subTitle);
        }
        actionBar.setDisplayShowCustomEnabled(isCustomActionBar);
        // Inflated without a parent, so its placement comes from the ActionBar.LayoutParams given
        // to setCustomView below.
        FrameLayout assignMemberButtonView = (FrameLayout) LayoutInflater.from(
            getActivity()).inflate(R.layout.select_count_button, null);
        mSendAssignButton = (Button)assignMemberButtonView.findViewById(R.id.btn_invite);
        mSendAssignButton.setOnClickListener(mAssignMemberFinishClick);

        if (StringUtil.isNonEmpty(this.nameOfDoneButton)) {
            sendButtonTitle = this.nameOfDoneButton;
        } else {
            sendButtonTitle = getString(R.string.bdd_system_common_btn_invite);
        }

        mSendAssignButton.setText(sendButtonTitle);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the button to the end side of the action bar and centres it vertically.
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        actionBar.setCustomView(assignMemberButtonView, layoutParams);

    }

    private void init() {
        // The search box's action button is hidden; text changes go to
        // searchCriteriaChangeListener, which refilters the list.
        mIconSearchView.toggleActionButton(false);
        mIconSearchView.setListener(searchCriteriaChangeListener);
        mIconSearchView.setHint(placeholderTextOfSearchBar);
        // Without a drawable, the icon is removed from the layout instead of showing an empty
        // image.
        if (imageOfDefaultCell != null) {
            mDefaultIcon.setImageDrawable(imageOfDefaultCell);
            mDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            mDefaultIcon.setVisibility(View.GONE);
        }
        mDefaultTitle.setText(nameOfDefaultCell);
        // NONE, or any other value, hides both indicators.
        if (DefaultCellViewStyle.CHECKBOX.equals(toggleSelectedOfDefaultCell)) {
            mDefaultCheckbox.setVisibility(View.VISIBLE);
            mDefaultArrowView.setVisibility(View.GONE);
        } else if(DefaultCellViewStyle.ARROW.equals(toggleSelectedOfDefaultCell)) {
            mDefaultCheckbox.setVisibility(View.GONE);
            mDefaultArrowView.setVisibility(View.VISIBLE);
        } else {
            mDefaultCheckbox.setVisibility(View.GONE);
            mDefaultArrowView.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        mPDRListView.setCustomProgressBar(progressBar);
        // The list choice mode follows the same flag that the item listener uses for single-select
        // clearing.
        mPDRListView.setChoiceMode(isSingleSelectMode ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        // The listener is created before setAdapter, so getView never attaches a null listener to
        // a row.
        mSelectOptionAdapter = new SelectOptionAdapter();
        optionItemListener = new OptionItemListenerImpl();

        mPDRListView.setAdapter(mSelectOptionAdapter);

        // Paging and pull-to-refresh are turned off; the list refreshes only through startLoading
        // and the completion methods.
        mPDRListView.setEnableLoadMore(false);
        mPDRListView.setPullRefreshEnable(false);


        // The header cell follows the pull-down header row, which is why adapter positions are
        // offset when setting checks.
        if(isShowDefaultCell){
            mPDRListView.addHeaderView(mDefaultCell);
        } else {
            // Removing the cell keeps it out of getHeaderViewsCount, which setItemChecked uses to
            // map positions to rows.
            mPDRListView.removeHeaderView(mDefaultCell);
        }
    }

    private void initHeaderView() {
        // Inflated with a null parent because the list adds it as a header view later.
        mDefaultCell = LayoutInflater.from(getActivity()).inflate(R.layout.select_option_header, null);
        // Taps go to onDefaultCellClicked, which subclasses may override.
        mDefaultCell.setOnClickListener(v -> onDefaultCellClicked());
        mDefaultIcon = (RoundedImageView) mDefaultCell.findViewById(R.id.default_icon);
        mDefaultTitle = (TextView) mDefaultCell.findViewById(R.id.default_title);
        mDefaultCheckbox = (CheckBox) mDefaultCell.findViewById(R.id.default_check_button);
        mDefaultArrowView = mDefaultCell.findViewById(R.id.default_arrow_view);
    }

    private void initHZScrollView() {
        if (!isShowHZScrollView) {
            return;
        }

        hzScrollViewProxy = new HzScrollViewProxy();
        // Runs when an item is removed from the strip. Fixed items cannot be removed. Otherwise
        // the item is deselected, the header checkbox and rows are refreshed, the count is
        // recomputed and the remaining selection is sent back to the proxy.
        hzScrollViewProxy.bind(getActivity(), R.id.select_option_parent_view, (item, position) -> {
            if(item instanceof FixableUserItem && ((FixableUserItem)item).isFixedItem()){
                return;
            }
            item.setSelected(false);
            notifyDefaultCell();
            getSelectOptionAdapter().notifyDataSetInvalidated();
            List<SelectOptionItem> selectedUsers = getSelectOptionAdapter().getSelectedItems();
            updateSelectedCountAndCustomActionbarViews();
            hzScrollViewProxy.handle(selectedUsers);
        });
    }

    /**
     * Search stays disabled until a completion method re-enables it after results arrive.
     */
    private void startLoading() {
        mPDRListView.showRefresh();
        mIconSearchView.setEnabled(false);
        bgLoad();
    }

    /**
     * Completion path for subclass loads: a null list is treated as empty, and a non-null ex marks
     * a failed load.
     */
    protected void onLoadingComplete(List<SelectOptionItem> data, Throwable ex) {
        // Returns when the fragment is detached, so late results never touch views.
        if (UiUtils.isFragmentNotAttached(this)) {
            return;
        }
        if(data == null){
            data = new ArrayList<SelectOptionItem>();
        }
        mPDRListView.stopRefresh();
        mIconSearchView.setEnabled(true);
        // A failed load updates the empty page and the button visibility from the previous
        // adapter contents, which are kept, because the method returns before clearing them.
        boolean isOnNoData = ((ex == null ? data : mSelectOptionAdapter.getOriginDataList()).size() == 0);
        emptyPage.setVisibility((isOnNoData && isNeedEmptyPage) ? View.VISIBLE : View.GONE );
        if (isOnNoData && cleanActionBarItemWhenEmptyPage && mSendAssignButton != null) {
            mSendAssignButton.setVisibility(View.GONE);
        }

        // Only a RestException is passed to SkyServiceUtil; any other error returns without
        // feedback.
        if (ex != null) {
            if (ex instanceof RestException) {
                RestException e = (RestException) ex;
                SkyServiceUtil.handleException(getActivity(), e);
            }
            return;
        }
        // Replaces the contents, then notifyDataChanged reapplies the current search text to the
        // new data.
        mSelectOptionAdapter.clear();
        mSelectOptionAdapter.addAll(data);
        notifyDataChanged();
        if (!isOnNoData) {
            HzScrollViewProxy selectProxy = getHzScrollViewProxy();
            if (selectProxy != null) {
                // Items that arrive already selected are sent to the strip one at a time.
                for (SelectOptionItem item : data) {
                    if (item.isSelected()) {
                        selectProxy.handle(item);
                    }
                }
            }
        }
        // 初始化已選人數資料
        if(isCustomActionBar){
            // Sets the button's initial count and enable state from the preselected items.
            updateSelectedCountAndCustomActionbarViews();
        }
    }

    /**
     * Hook called after a row toggle is accepted and applied.
     */
    protected void onItemClicked(int position, SelectOptionItem item, boolean isChecked) {}

    /**
     * Called inside initViews before any view setup; the place to call the configuration setters.
     */
    protected abstract void prepare();
    /**
     * A row receives item updates and the click listener only if this returns a
     * SelectOptionItemView.
     */
    protected abstract View getAdapterItemView(Context context);
    /**
     * Must finish by calling onLoadingComplete or doSortResult, since only those stop the refresh
     * and re-enable search.
     */
    protected abstract void bgLoad();
    /**
     * The constraint arrives lower-cased by prepareFilter.
     */
    protected abstract boolean filter(SelectOptionItem item, String constraint);
    protected void onDefaultCellClicked() {
        switch (defaultCell){
            case ALL_MEMBERS:
                // ALL_MEMBERS toggles the checkbox and then clears every item in both cases. With
                // isAllowSelectEmpty false, the recount disables the button because 0 items are
                // selected; a checked header then re-enables it.
                if (mDefaultCheckbox.isChecked()) {
                    mDefaultCheckbox.setChecked(false);
                } else {
                    mDefaultCheckbox.setChecked(true);
                }
                deSelectAllMember();
                updateSelectedCountAndCustomActionbarViews();
                if (mDefaultCheckbox.isChecked()) {
                    setSendAssignButtonEnable(true);
                }
                HzScrollViewProxy proxy = getHzScrollViewProxy();
                if (proxy != null) {
                    proxy.removeAll();
                }
                break;
            case SELECT_ALL:
                // SELECT_ALL mirrors the checkbox into the items, then syncs the strip: it gets
                // the new selection when checked and is emptied otherwise.
                if (mDefaultCheckbox.isChecked()) {
                    mDefaultCheckbox.setChecked(false);
                    deSelectAllMember();
                } else {
                    mDefaultCheckbox.setChecked(true);
                    selectAllMember();
                }
                updateSelectedCountAndCustomActionbarViews();
                HzScrollViewProxy hzScrollViewProxy = getHzScrollViewProxy();
                if (hzScrollViewProxy != null) {
                    if (mDefaultCheckbox.isChecked()) {
                        hzScrollViewProxy.handle(getSelectOptionAdapter().getSelectedItems());
                    } else {
                        hzScrollViewProxy.removeAll();
                    }
                }
                break;
            default:
        }
    }

    /**
     * With no data, filtering is skipped and only the checks are cleared. Otherwise the list is
     * filtered with the trimmed search text, which refreshes the rows shown.
     */
    protected void notifyDataChanged(){
        if (mSelectOptionAdapter.getOriginDataList().isEmpty()) {
            mPDRListView.clearChoices();
            mSelectOptionAdapter.notifyDataSetChanged();
            return;
        }

        String constraint = mIconSearchView.getSearchInputText().trim();
        mSelectOptionAdapter.getFilter().filter(constraint);
    }

    /**
     * Hooks for subclasses: the refused check at the maximum, the done button tap, and count
     * changes when there is no custom action bar.
     */
    protected void onMaxSelectionCountSucceed(int count) {}
    protected void onDoneClicked() {}
    protected void onSelectedCountChanged(int count) {}

    /**
     * With search text, only the filtered items are selected; with none, every loaded item is
     * selected.
     */
    protected void selectAllMember() {
        List<SelectOptionItem> list = null;
        String searchText = mIconSearchView.getSearchInputText().trim();
        if (!StringUtil.isEmpty(searchText)) {
            //該有濾出的結果才選取
            mSelectOptionAdapter.getFilter().filter(searchText);
            list = mSelectOptionAdapter.getFilteredDataList();
        } else {
            list = mSelectOptionAdapter.getOriginDataList();
        }

        for (int i = 0 ; i < list.size() ; i++) {
            SelectOptionItem item = list.get(i);
            item.setSelected(true);
            // Index i is checked at its own list row. The selection state that counts is the
            // item's selected flag; the list-view check is only kept in step.
            setItemChecked(i + 1, true);
        }
    }

    /**
     * Clears the strip, list checks and every item flag through clearChoicesAndNotifyDataChanged.
     */
    protected void deSelectAllMember() {
        clearChoicesAndNotifyDataChanged();
    }

    protected void updateSelectedCountAndCustomActionbarViews() {
        // This needs mSendAssignButton and sendButtonTitle, which only the custom action bar sets
        // up. Without them, only the selected count is updated.
        mSelectedCount = mSelectOptionAdapter.getSelectedCount();
        if (mSendAssignButton == null) {
            return;
        }
        // With 2 selected items that are both fixed, 2 - 2 = 0, so sending stays disabled unless
        // isAllowSelectEmpty is set.
        int fixedItemCount = mSelectOptionAdapter.getFixedItemCount();
        boolean hasSelect = mSelectedCount > 0;
        boolean canSend = isAllowSelectEmpty || (mSelectedCount - fixedItemCount > 0);
        if (hasSelect) {
            // With a label of "Invite" and 3 selected, the button reads "Invite(3)".
            mSendAssignButton.setText(sendButtonTitle.concat("(" + mSelectedCount + ")"));
        } else {
            mSendAssignButton.setText(sendButtonTitle);
        }
        setSendAssignButtonEnable(canSend);
    }

    /**
     * Clears the strip first, then refreshes the list, then clears the list checks and resets
     * every loaded item's flag.
     */
    protected void clearChoicesAndNotifyDataChanged() {
        HzScrollViewProxy proxy = getHzScrollViewProxy();
        if (proxy != null) {
            proxy.removeAll();
        }
        notifyDataChanged();
        mPDRListView.clearChoices();
        for (SelectOptionItem item : mSelectOptionAdapter.getOriginDataList()) {
            item.setSelected(false);
        }
    }

    /**
     * Disables by making the button unclickable and half transparent; setEnabled is not used.
     */
    protected void setSendAssignButtonEnable(boolean isEnable) {
        if (mSendAssignButton == null) {
            return;
        }
        mSendAssignButton.setClickable(isEnable);
        float alpha = isEnable ? 1.0f : 0.5f;
        mSendAssignButton.setAlpha(alpha);
    }

    /**
     * Only for SELECT_ALL: the header is checked when the selected count equals the loaded count,
     * for example 5 of 5. With no items, 0 equals 0, so it is checked.
     */
    private void notifyDefaultCell() {
        if(DefaultCell.SELECT_ALL.equals(defaultCell)){
            int selectedCount = mSelectOptionAdapter.getSelectedCount();
            int originDataCount = mSelectOptionAdapter.getOriginDataList().size();
            boolean isAllChecked = (selectedCount == originDataCount);
            mDefaultCheckbox.setChecked(isAllChecked);
        }
    }

    /**
     * Callers pass the adapter position + 1. The list row is the adapter position plus the header
     * rows: the pull-down header and, when shown, the default cell.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mPDRListView.setItemChecked(position - 1 + mPDRListView.getHeaderViewsCount(), isChecked);
    }

    /**
     * Every change in the search text reruns the filter.
     */
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence text, boolean fromEditText) {
            notifyDataChanged();
        }
    };

    /**
     * Returning true consumes the back press while the confirmation dialog is shown.
     */
    @Override
    public boolean onBackPressed() {
        if(needShowConfirmDialog()){
            showConfirmDialog();
            return true;
        }
        return false;
    }

    /**
     * Uses the cached count, so leaving asks for confirmation only when the last recount found a
     * selection.
     */
    protected boolean needShowConfirmDialog() {
        return mSelectedCount > 0;
    }

    private void showConfirmDialog() {
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(),
            DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, /*title*/null,
            /*message*/getString(R.string.bdd_system_common_msg_leaveInvitePage));

        dialogHelper.setButtonText(new CharSequence[]{
            getString(R.string.bdd_system_common_btn_no),
            getString(R.string.bdd_system_common_btn_yes)});

        // The first button ("no") only closes the dialog; the second ("yes") closes it and
        // finishes the activity.
        dialogHelper.setButtonListeners(
            view -> dialogHelper.dismiss(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogHelper.dismiss();
                    requireActivity().finish();
                }
            });
        dialogHelper.show();
    }

    /**
     * When true, doSortResult selects every item it loads and checks the header.
     */
    protected boolean isDefaultNeedShowSelected() {
        return true;
    }

    /**
     * Second completion path: turns DisplayUser results into SelectAssigneeData items. Unlike
     * onLoadingComplete, it never changes the done button's visibility.
     */
    protected void doSortResult(ArrayList<DisplayUser> sortedList, Throwable ex) {
        if (!isAdded()) {
            return;
        }
        mPDRListView.stopRefresh();
        mIconSearchView.setEnabled(true);

        if (ex != null) {
            if (ex instanceof RestException) {
                RestException e = (RestException) ex;
                SkyServiceUtil.handleException(getActivity(), e);
            }
            return;
        }
        List<SelectOptionItem> itemList = new ArrayList<>();
        for (DisplayUser displayUser : sortedList) {
            SelectAssigneeData item = new SelectAssigneeData(did, tid, selectedTid);
            item.setUid(displayUser.getUid());
            item.setName(displayUser.getName());
            // A missing user type leaves the item's type unset.
            if (displayUser.getUserType() != null) {
                item.setUserType(TenantUserTypeEnum.getEnum(displayUser.getUserType().value()));
            }
            itemList.add(item);
        }
        getSelectOptionAdapter().clear();
        getSelectOptionAdapter().addAll(itemList);
        boolean isOnNoData = (itemList.size() == 0);
        emptyPage.setVisibility((isOnNoData && isNeedEmptyPage) ? View.VISIBLE : View.GONE);

        // Preselection writes each item's flag and its list check together, so the recount below
        // sees every item as selected.
        if(isDefaultNeedShowSelected()) {
            mDefaultCheckbox.setChecked(true);
            for (int i = 0; i < getSelectOptionAdapter().getOriginDataList().size(); i++) {
                getSelectOptionAdapter().getOriginDataList().get(i).setSelected(true);
                setItemChecked(i + 1, true);
            }
        }

        // The recount runs before notifyDataChanged reapplies the search filter.
        updateSelectedCountAndCustomActionbarViews();
        notifyDataChanged();

        // The strip gets the whole selection at once, not item by item as in onLoadingComplete.
        if(isShowHZScrollView){
            HzScrollViewProxy proxy = getHzScrollViewProxy();
            if(proxy != null) {
                proxy.handle(getSelectOptionAdapter().getSelectedItems());
            }
        }
    }

    /**
     * Selection queries scan the full loaded list, not just the rows the current filter shows.
     */
    public class SelectOptionAdapter extends FilterableAdapter<SelectOptionItem, String> {
        protected SelectOptionAdapter() {}

        public int getSelectedCount() {
            return getSelectedItems().size();
        }

        /**
         * Counts selected items that are fixed; updateSelectedCountAndCustomActionbarViews
         * subtracts this from the total to decide if sending is allowed.
         */
        int getFixedItemCount() {
            int count = 0;
            for(SelectOptionItem item: getSelectedItems()){
                if(item instanceof FixableUserItem && ((FixableUserItem)item).isFixedItem()){
                    count++;
                }
            }
            return count;
        }

        /**
         * Builds a new list on each call, in the order of the loaded data, reading it through the
         * outer adapter field.
         */
        public List<SelectOptionItem> getSelectedItems() {
            List<SelectOptionItem> list = mSelectOptionAdapter.getOriginDataList();
            List<SelectOptionItem> selectedItems = new ArrayList<>();

            for (SelectOptionItem item : list) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
            return selectedItems;
        }

        /**
         * Reused row views are updated again and get the listener each time they are bound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectOptionItem item = getItem(position);

            if (convertView == null) {
                // 第一次初始化
                convertView = getAdapterItemView(getActivity());
            }
            if (convertView instanceof SelectOptionItemView) {
                SelectOptionItemView view = (SelectOptionItemView) convertView;
                view.update(position, item);
                view.setListener(optionItemListener);
            }
            return convertView;
        }

        @Override
        protected String prepareFilter(CharSequence constraint) {
            return constraint.toString().toLowerCase();
        }

        @Override
        protected boolean passedFilter(SelectOptionItem item, String prepared) {
            return filter(item, prepared);
        }
    }

    protected class OptionItemListenerImpl implements OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(int position, SelectOptionItem selectOptionData, boolean isChecked) {
            // In single-select mode, the previous item's flag is cleared first. If the same item
            // is still at the remembered position, its row check is cleared and its visible view
            // redrawn; otherwise the tracking is reset.
            if (isSingleSelectMode && mLastClickPosition != -1) {
                if (lastSelectOptionData != null) {
                    lastSelectOptionData.setSelected(false);
                }

                SelectOptionItem optionData = mSelectOptionAdapter.getItem(mLastClickPosition);

                if (optionData != null && optionData.equals(lastSelectOptionData)) {
                    setItemChecked(mLastClickPosition + 1, false);

                    // Child index = adapter position + header rows − first visible row; for
                    // example 5 + 2 − 3 gives child 4.
                    View view = mPDRListView.getChildAt(mLastClickPosition + mPDRListView.getHeaderViewsCount() - mPDRListView.getFirstVisiblePosition());
                    if (view instanceof SelectOptionItemView) {
                        ((SelectOptionItemView)view).update(mLastClickPosition, optionData);
                    }
                } else {
                    mLastClickPosition = -1;
                    lastSelectOptionData = null;
                }
            }

            // A refused check leaves the item's flag unchanged, and notifyDataChanged refreshes
            // the list from it.
            if (!isSingleSelectMode && isChecked && mSelectOptionAdapter.getSelectedCount() >= maxSelectionCount) {
                onMaxSelectionCountSucceed(maxSelectionCount);
                notifyDataChanged();
            } else {
                // The flag, the tracking fields and the list check are updated before the count,
                // the hooks and the strip.
                setValue(position, selectOptionData, isChecked);

                setItemChecked(position + 1, isChecked);
                updateSelectedCountUI();
                onItemClicked(position, selectOptionData, isChecked);

                if (hzScrollViewProxy != null && isShowHZScrollView) {
                    hzScrollViewProxy.handle(selectOptionData);
                }
                notifyDefaultCell();
            }
        }

        /**
         * Stores the item and position so that the next single-select toggle can clear this one.
         */
        private void setValue(int position, SelectOptionItem selectOptionData, boolean isChecked) {
            selectOptionData.setSelected(isChecked);
            mLastClickPosition = position;
            lastSelectOptionData = selectOptionData;
        }

        /**
         * With a custom action bar, the button is updated and onSelectedCountChanged is not
         * called; without one, only the cached count and the hook change.
         */
        private void updateSelectedCountUI() {
            if (isCustomActionBar) {
                updateSelectedCountAndCustomActionbarViews();
            } else {
                mSelectedCount = mSelectOptionAdapter.getSelectedCount();
                onSelectedCountChanged(mSelectedCount);
            }
        }
    }
}
