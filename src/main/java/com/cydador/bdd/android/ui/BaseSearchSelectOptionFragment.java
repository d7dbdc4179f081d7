/*
 * A base for fragments that show a searchable list of options the user can select. Subclasses
 * supply rows and filter rules through hook methods. The inner provider turns those hooks into
 * list data, and the adapter draws each row from the `selectedItems` map, which is keyed by item
 * key. Every selection change goes through `setKeySelected`, after which the default header cell,
 * the optional horizontal chip bar and the custom action bar button are brought back in line with
 * that map. `initViews` must run its steps in its fixed order, and leaving with a non-empty
 * selection asks for confirmation first.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.provider.BaseSearchProvider;
import com.ralvovo.ama.provider.ISearchProvider;
import com.ralvovo.ama.provider.SearchProviderListener;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.ralvovo.ama.widget.adapter.BaseSearchAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses configure behaviour by calling the protected setters from `prepare()`, which
 * `initViews` runs before any view reads those settings.
 */
public abstract class BaseSearchSelectOptionFragment extends AmaFragment implements OnBackPressedListener {
    /**
     * Chooses how a click on the header cell acts. With ALL_MEMBERS the checkbox toggles and every
     * choice is cleared. With SELECT_ALL the click toggles between selecting all filtered rows and
     * clearing them. With NONE a click does nothing.
     */
    protected enum DefaultCell {
        ALL_MEMBERS,
        SELECT_ALL,
        NONE
    }

    /**
     * Chooses which indicator `init` shows in the header cell: the checkbox, the arrow, or
     * neither.
     */
    protected enum DefaultCellViewStyle {
        CHECKBOX,
        ARROW,
        NONE
    }

    /**
     * Data hooks for the provider. Returning null, as these defaults do, lets
     * `SelectOptionDataProvider` fall back to its own default.
     */
    public List<SelectOptionItem> prepareFullBigGroupData() {
        return null;
    }

    public List<SelectOptionItem> prepareFullSmallGroupData() {
        return null;
    }

    public List<SelectOptionItem> filterBigGroupData(final String search) {
        return null;
    }

    public List<SelectOptionItem> filterSmallGroupData(final String search) {
        return null;
    }

    protected class SelectOptionDataProvider extends BaseSearchProvider<SelectOptionItem> {

        /**
         * Passes the target id and the big-group flag straight to the base provider.
         */
        SelectOptionDataProvider(final Context context, final String tid, final boolean bigGroup) {
            super(context, tid, bigGroup);
        }

        /**
         * When the hook returns null, the small-group case falls back to an empty list rather than
         * to the superclass, unlike the other three overrides.
         */
        @Override
        public List<SelectOptionItem> prepareFullSmallGroupData() {
            List<SelectOptionItem> result = BaseSearchSelectOptionFragment.this.prepareFullSmallGroupData();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        }

        @Override
        public List<SelectOptionItem> prepareFullBigGroupData() {
            List<SelectOptionItem> result = BaseSearchSelectOptionFragment.this.prepareFullBigGroupData();
            if (result != null) {
                return result;
            }
            return super.prepareFullBigGroupData();
        }

        @Override
        public List<SelectOptionItem> filterSmallGroupData(final String search) {
            List<SelectOptionItem> result = BaseSearchSelectOptionFragment.this.filterSmallGroupData(search);
            if (result != null) {
                return result;
            }
            return super.filterSmallGroupData(search);
        }

        @Override
        public List<SelectOptionItem> filterBigGroupData(final String search) {
            List<SelectOptionItem> result = BaseSearchSelectOptionFragment.this.filterBigGroupData(search);
            if (result != null) {
                return result;
            }
            return super.filterBigGroupData(search);
        }

        /**
         * Each row is matched against the search text by the subclass's abstract `filter`.
         */
        @Override
        public boolean passedFilter(SelectOptionItem item, String search) {
            return BaseSearchSelectOptionFragment.this.filter(item, search);
        }
    }

    protected class SelectOptionAdapter extends BaseSearchAdapter<SelectOptionItem> {

        SelectOptionAdapter(ISearchProvider<SelectOptionItem> dataProvider) {
            super(dataProvider);
        }

        /**
         * A recycled `container` is reused; otherwise the subclass builds a row through
         * `getAdapterItemView`. Only views that are a `SelectOptionItemView` are bound. The
         * selected flag is worked out again from `selectedItems` on every bind, so recycled rows
         * always show the current selection and not stale state kept on the item.
         */
        @Override
        public View getView(int position, View container, ViewGroup parent) {
            SelectOptionItem user = (SelectOptionItem) getItem(position);
            View view = container;
            if (view == null) {
                view = getAdapterItemView(getActivity());
            }
            if (view instanceof SelectOptionItemView) {
                SelectOptionItemView itemView = (SelectOptionItemView) view;
                user.setSelected(selectedItems.containsKey(user.getKey()));
                itemView.update(position, user);
                itemView.setListener(optionItemListener);
            }
            return view;
        }
    }

    protected class OptionItemListenerImpl implements OnCheckedChangeListener {

        /**
         * In multi-select mode a check that would go past the limit is refused. For example, with
         * `maxSelectionCount` 3 and 3 items selected, checking a fourth calls
         * `onMaxSelectionCountSucceed(3)` and changes nothing. Unchecking is always allowed, and
         * single mode skips the limit because `setKeySelected` clears the earlier choice.
         */
        @Override
        public void onCheckedChanged(int position, SelectOptionItem user, boolean checked) {
            if (!isSingleSelectMode && checked && getSelectedCount() >= maxSelectionCount) {
                onMaxSelectionCountSucceed(maxSelectionCount);
                return;
            }
            setKeySelected(user, checked);
            selectOptionAdapter.notifyDataSetChanged();

            onItemClicked(position, user, checked);

            // Update HZ scrollView
            if (hzScrollViewProxy != null && isShowHZScrollView) {
                hzScrollViewProxy.update(getSelectedItems());
            }

            // Keeps the SELECT_ALL header checkbox matching the new selection count.
            updateDefaultCell();
        }
    }

    private boolean isCustomActionBar;
    private String title;
    private String subTitle;
    private String nameOfDoneButton;

    private String sendButtonTitle;
    private boolean isSingleSelectMode;

    private boolean isShowHZScrollView;

    /**
     * `Integer.MAX_VALUE` means no limit unless `setMaxSelectionCount` is called.
     */
    private int maxSelectionCount = Integer.MAX_VALUE;

    /**
     * Set custom action bar
     */
    protected void setCustomActionBar(String title, String secondTitle, String buttonTitle) {
        isCustomActionBar = true;
        this.title = title;
        this.subTitle = secondTitle;
        this.nameOfDoneButton = buttonTitle;
    }

    private String placeholderTextOfSearchBar;

    /**
     * Set placeholder text
     */
    protected void setPlaceholderTextOfSearchBar(String text) {
        this.placeholderTextOfSearchBar = text;
    }

    private DefaultCell defaultCell = DefaultCell.NONE;
    private Drawable imageOfDefaultCell;
    private String nameOfDefaultCell;
    private DefaultCellViewStyle toggleSelectedOfDefaultCell = DefaultCellViewStyle.NONE;

    private boolean isShowDefaultCell;

    /**
     * Also turns on `isShowDefaultCell`, which makes `initListView` add the header to the list.
     */
    protected void setDefaultCell(DefaultCell cell, Drawable image, String name, DefaultCellViewStyle toggleSelected) {
        defaultCell = cell;
        setDefaultCellStyle(image, name, toggleSelected);
    }

    /**
     * On its own this shows the header but leaves `defaultCell` unchanged, so with the default
     * NONE a click on the header does nothing.
     */
    protected void setDefaultCellStyle(Drawable image, String name, DefaultCellViewStyle toggleSelected) {
        isShowDefaultCell = true;
        imageOfDefaultCell = image;
        nameOfDefaultCell = name;
        toggleSelectedOfDefaultCell = toggleSelected;
    }

    protected void setSingleSelectMode(boolean singleSelectMode) {
        isSingleSelectMode = singleSelectMode;
    }

    /**
     * Only checked in multi-select mode, against `getSelectedCount()` before a new check is
     * accepted.
     */
    public void setMaxSelectionCount(int maxCount) {
        this.maxSelectionCount = maxCount;
    }

    protected void setHZScrollViewEnable(boolean enable) {
        isShowHZScrollView = enable;
    }

    private boolean isNeedEmptyPage;
    private boolean cleanActionBarItemWhenEmptyPage;


    protected void setNeedEmptyPage() {
        isNeedEmptyPage = true;
    }

    /**
     * The hint is applied only if `emptyPage` is already assigned. This variant also hides the
     * send button whenever the result list is empty.
     */
    protected void setNeedEmptyPage(int resId) {
        isNeedEmptyPage = true;
        if (emptyPage != null) {
            emptyPage.setHint(resId);
        }
        cleanActionBarItemWhenEmptyPage = true;
    }

    private boolean isAllowSelectEmpty;

    /**
     * When true, the send button stays enabled even with nothing selected.
     */
    protected void setAllowSelectEmpty(boolean allowSelectEmpty) {
        isAllowSelectEmpty = allowSelectEmpty;
    }

    protected String did;
    protected String tid;
    protected String selectedTid;

    private HzScrollViewProxy hzScrollViewProxy;
    protected View mDefaultCell;

    protected RoundedImageView mDefaultIcon;
    protected TextView mDefaultTitle;
    protected CheckBox mDefaultCheckbox;
    protected View mDefaultArrowView;
    protected IconSearchView mIconSearchView;
    protected PDRListView mPDRListView;
    protected SimpleEmptyPageHintView emptyPage;

    private SelectOptionDataProvider dataProvider;
    private SelectOptionAdapter selectOptionAdapter;
    private OptionItemListenerImpl optionItemListener;
    private BDDSearchModeHandler searchModeHandler;

    protected SmoothProgressBar progressBar;
    private Button mSendAssignButton;

    /**
     * Both maps are keyed by `getKey()`. Items in `fixedItems` are skipped by select-all, cannot
     * be removed through the chip bar, and are added into the count shown on the send button.
     */
    private HashMap<String, SelectOptionItem> selectedItems = new HashMap<>();
    private HashMap<String, SelectOptionItem> fixedItems = new HashMap<>();


    /**
     * Every change to the search text re-filters the provider; the provider's listener then drives
     * the list, empty page and counts.
     */
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence input, boolean manual) {
            dataProvider.filter(input.toString());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_option_fragment, container, false);
    }

    /**
     * The order matters. The header views must exist before `init` fills them and `initListView`
     * adds them. `prepare()` runs before the action bar and `init` so that subclass settings are
     * already in place. The provider is created in `initListView`, and its listener registered
     * there, before `dataProvider.prepare()` loads data. `init` and `initListView` dereference
     * `mIconSearchView` and `mPDRListView`, so these must be assigned before this runs.
     */
    protected void initViews() {
        initHeaderView();;
        prepare();
        initCustomActionBar();
        init();
        initListView();
        dataProvider.prepare();
        initHZScrollView();
    }

    /**
     * This runs only after `setCustomActionBar`. If the activity has no platform ActionBar, no
     * button is created and `updateCustomActionBar` later returns early.
     */
    private void initCustomActionBar() {
        if (!isCustomActionBar) {
            return;
        }
        ActionBar bar = requireActivity().getActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayHomeAsUpEnabled(true);
            if (StringUtil.isNonEmpty(title)) {
                bar.setTitle(title);
            }
            if (StringUtil.isNonEmpty(subTitle)) {
                bar.setSubtitle(subTitle);
            }
            bar.setDisplayShowCustomEnabled(isCustomActionBar);
            FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.select_count_button, null);
            mSendAssignButton = (Button) view.findViewById(R.id.btn_invite);
            mSendAssignButton.setOnClickListener(mAssignMemberFinishClick);

            // If no done-button name was given, the invite string is used. That text is kept in
            // `sendButtonTitle` so that the count suffix can later be appended to a clean base.
            String buttonText = StringUtil.isNonEmpty(nameOfDoneButton) ? nameOfDoneButton
                    : getString(R.string.bdd_system_common_btn_invite);
            sendButtonTitle = buttonText;
            mSendAssignButton.setText(buttonText);

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            // Places the button at the end of the bar, vertically centred.
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

            bar.setCustomView(view, layoutParams);
        }
    }

    private View.OnClickListener mAssignMemberFinishClick = view -> onDoneClicked();

    private void init() {
        // Initialize search option bar.
        mIconSearchView.setTextChangedDelay(0);
        mIconSearchView.toggleActionButton(false);
        mIconSearchView.setListener(searchCriteriaChangeListener);

        mIconSearchView.setHint(placeholderTextOfSearchBar);

        // The icon is hidden when no drawable was configured, so the title moves into its place.
        if (imageOfDefaultCell != null) {
            mDefaultIcon.setImageDrawable(imageOfDefaultCell);
            mDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            mDefaultIcon.setVisibility(View.GONE);
        }
        mDefaultTitle.setText(nameOfDefaultCell);
        if (DefaultCellViewStyle.CHECKBOX.equals(toggleSelectedOfDefaultCell)) {
            mDefaultCheckbox.setVisibility(View.VISIBLE);
            mDefaultArrowView.setVisibility(View.GONE);
        } else if (DefaultCellViewStyle.ARROW.equals(toggleSelectedOfDefaultCell)) {
            mDefaultCheckbox.setVisibility(View.GONE);
            mDefaultArrowView.setVisibility(View.VISIBLE);
        } else {
            mDefaultCheckbox.setVisibility(View.GONE);
            mDefaultArrowView.setVisibility(View.GONE);
        }
    }

    protected void onDoneClicked() {
    }

    protected void onItemClicked(int position, SelectOptionItem user, boolean checked) {
    }

    protected void onResultDataChanged(List<? extends SelectOptionItem> data) {
    }

    /**
     * Subclasses can override this to load data for an id other than `tid`.
     */
    protected String targetTidForDataProvider() {
        return tid;
    }

    private void initListView() {
        mPDRListView.setCustomProgressBar(progressBar);
        // Single-select mode uses the list's single choice mode; otherwise multiple choice is
        // used.
        mPDRListView.setChoiceMode(isSingleSelectMode ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        this.dataProvider = new SelectOptionDataProvider(requireActivity(), targetTidForDataProvider(), supportBigGroup());
        this.dataProvider.addListener(searchProviderListener);

        selectOptionAdapter = new SelectOptionAdapter(dataProvider);
        this.optionItemListener = new OptionItemListenerImpl();
        mPDRListView.setAdapter(selectOptionAdapter);
        mPDRListView.setEnableLoadMore(false);
        mPDRListView.setPullRefreshEnable(false);
        // The header is added only when a default cell was configured; otherwise it is removed in
        // case it is present.
        if (this.isShowDefaultCell) {
            mPDRListView.addHeaderView(this.mDefaultCell);
        } else {
            mPDRListView.removeHeaderView(this.mDefaultCell);
        }
    }

    protected abstract View getAdapterItemView(Context context);

    protected void onSelectedCountChanged(int count) {
    }

    protected void onMaxSelectionCountSucceed(int maxSelectionCount) {
    }

    protected void onDataInitialized() {

    }

    /**
     * Each UI callback returns early when the fragment is no longer added, so late provider
     * results never touch detached views.
     */
    private SearchProviderListener<SelectOptionItem> searchProviderListener = new SearchProviderListener<SelectOptionItem>() {

        @Override
        public void onDataInitialized() {
            BaseSearchSelectOptionFragment.this.onDataInitialized();
        }

        @Override
        public void onDataLoading(String search) {
            if (!isAdded()) {
                return;
            }
            mPDRListView.showRefresh();
        }

        @Override
        public void onDataLoaded(String search, int loadedCount) {
            if (!isAdded()) {
                return;
            }
            mPDRListView.stopRefresh();

            // The search-mode handler is created on the first load because it needs the provider's
            // big-group flag. For big groups the footer is appended at once.
            if (searchModeHandler == null) {
                searchModeHandler = new BDDSearchModeHandler(requireActivity(), mIconSearchView, mPDRListView);
                searchModeHandler.setBigGroup(getDataProvider().isBigGroup());

                if (searchModeHandler.isBigGroup()) {
                    if (!searchModeHandler.isAppend()) {
                        searchModeHandler.appendFooter();
                    }
                }
            }

            // While a search term is present, the footer is removed. With an empty term it is
            // appended again if it is missing.
            if (StringUtil.isNonEmpty(search)) {
                mPDRListView.stopRefresh();
                searchModeHandler.removeFooter();
            } else {
                if (!searchModeHandler.isAppend()) {
                    searchModeHandler.appendFooter();
                }
            }
        }

        @Override
        public void onDataChanged(List<? extends SelectOptionItem> data) {
            if (!isAdded()) {
                return;
            }

            // The empty page appears only when the result is empty and `setNeedEmptyPage` was
            // called. The send button hides on empty results only in the variant that takes a
            // resource id.
            boolean isDataEmpty = data.size() == 0;

            emptyPage.setVisibility(isDataEmpty && isNeedEmptyPage ? View.VISIBLE : View.GONE);
            if (cleanActionBarItemWhenEmptyPage
                    && mSendAssignButton != null) {
                mSendAssignButton.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
            }

            if (!isDataEmpty) {
                HzScrollViewProxy hzScrollViewProxy = getHzScrollViewProxy();
                if (hzScrollViewProxy != null) {
                    hzScrollViewProxy.update(getSelectedItems());
                }
            }

            // The count is refreshed before the subclass hook sees the new data.
            updateSelectedCount();
            onResultDataChanged(data);
        }

        @Override
        public void onItemFilterPassed(SelectOptionItem item, String search) {
        }
    };

    private void initHeaderView() {
        mDefaultCell = LayoutInflater.from(getActivity()).inflate(R.layout.select_option_header, null);
        // Clicks anywhere on the header are handled by `onDefaultCellClicked`, based on the
        // `defaultCell` mode.
        mDefaultCell.setOnClickListener(view -> onDefaultCellClicked());

        mDefaultIcon = (RoundedImageView) mDefaultCell.findViewById(R.id.default_icon);
        mDefaultTitle = (TextView) mDefaultCell.findViewById(R.id.default_title);
        mDefaultCheckbox = (CheckBox)mDefaultCell.findViewById(R.id.default_check_button);
        mDefaultArrowView = mDefaultCell.findViewById(R.id.default_arrow_view);
    }

    private void initHZScrollView() {
        if (isShowHZScrollView) {
            hzScrollViewProxy = new HzScrollViewProxy();
            // Called when a chip is removed. Fixed items ignore the removal. Otherwise the item is
            // deselected, the SELECT_ALL checkbox is synced, the list and count are refreshed, and
            // the chips are redrawn from a fresh copy of the selection.
            hzScrollViewProxy.bind(getActivity(), R.id.select_option_parent_view, (user, position) -> {
                if (fixedItems.containsKey(user.getKey())) {
                    return;
                }

                setKeySelected(user, false);
                updateDefaultCell();
                selectOptionAdapter.notifyDataSetChanged();
                getSelectOptionAdapter().notifyDataSetInvalidated();
                final List<SelectOptionItem> items = getSelectedItems();
                updateSelectedCount();
                hzScrollViewProxy.update(items);
            });
        }
    }

    protected HzScrollViewProxy getHzScrollViewProxy() {
        return hzScrollViewProxy;
    }

    public SelectOptionDataProvider getDataProvider() {
        return dataProvider;
    }

    protected SelectOptionAdapter getSelectOptionAdapter() {
        return selectOptionAdapter;
    }

    protected abstract void prepare();
    protected abstract boolean supportBigGroup();
    protected abstract boolean filter(SelectOptionItem user, String filter);

    protected int getDoneButtonSelectedCount() {
        return getSelectedCount();
    }

    protected void onDefaultCellClicked() {
        // The checkbox flips but individual choices are cleared in both directions. Because
        // `setKeySelected` unchecks it again as soon as any row is picked, "all members" and
        // individual picks exclude each other.
        switch (defaultCell) {
            case ALL_MEMBERS:
                if (mDefaultCheckbox.isChecked()) {
                    mDefaultCheckbox.setChecked(false);
                } else {
                    mDefaultCheckbox.setChecked(true);
                }
                clearChoices();
                updateSelectedCount();
                if (getHzScrollViewProxy() != null) {
                    getHzScrollViewProxy().removeAll();
                }
                break;
            // Checking selects every filtered row and shows them as chips; unchecking clears all
            // choices and chips.
            case SELECT_ALL:
                if (mDefaultCheckbox.isChecked()) {
                    mDefaultCheckbox.setChecked(false);
                    clearChoices();
                } else {
                    mDefaultCheckbox.setChecked(true);
                    selectAllMember();
                }

                updateSelectedCount();
                HzScrollViewProxy proxy = getHzScrollViewProxy();
                if (proxy != null) {
                    if (mDefaultCheckbox.isChecked()) {
                        proxy.update(getSelectedItems());
                    } else {
                        proxy.removeAll();
                    }
                }
                break;
            default:
                break;
        }
    }

    protected void selectAllMember() {
        // Uses the filtered list, so only rows that match the current search are added. Earlier
        // selections outside the filter stay selected, and fixed items are skipped. The count is
        // not updated here; the caller does that.
        Collection<SelectOptionItem> members = dataProvider.getFilteredDataList();
        for (SelectOptionItem user : members) {
            String key = user.getKey();
            if (fixedItems.containsKey(key)) {
                continue;
            }

            selectedItems.put(user.getKey(), user);
        }
        selectOptionAdapter.notifyDataSetChanged();
    }

    /**
     * With a custom bar the button text and state are refreshed; otherwise the subclass hook
     * receives the count.
     */
    protected void updateSelectedCount() {
        if (isCustomActionBar) {
            updateCustomActionBar();
        } else {
            onSelectedCountChanged(getSelectedCount());
        }
    }

    protected void updateCustomActionBar() {
        if (!isCustomActionBar) {
            return;
        }

        final int selectedCount = selectedItems.size();
        // Without an action bar, initCustomActionBar created no button, so there is nothing to
        // update.
        if (mSendAssignButton == null) {
            return;
        }
        // Fixed items are counted too. For example, with title "Invite", 2 selected and 1 fixed,
        // the count is 3 and the button reads "Invite(3)". With a count of 0 it reads just
        // "Invite".
        final int count = selectedCount + fixedItems.size();
        boolean hasCount = count > 0;

        // Check the send button status.
        boolean isSendable = isAllowSelectEmpty || selectedCount > 0 || mDefaultCheckbox.isChecked();

        if (hasCount) {
            String title = sendButtonTitle.concat("(" + count + ")");
            mSendAssignButton.setText(title);
        } else {
            mSendAssignButton.setText(sendButtonTitle);
        }

        mSendAssignButton.setClickable(isSendable);
        // A disabled button stops taking clicks and is dimmed to half opacity.
        mSendAssignButton.setAlpha(isSendable ? 1f : 0.5f);
    }


    /**
     * Removes the chips, the list's own checked state and the selection map, then redraws the
     * rows. The count is left for callers to update.
     */
    protected void clearChoices() {
        HzScrollViewProxy hzScrollViewProxy = getHzScrollViewProxy();
        if (hzScrollViewProxy != null) {
            hzScrollViewProxy.removeAll();
        }
        mPDRListView.clearChoices();
        selectedItems.clear();
        selectOptionAdapter.notifyDataSetChanged();
    }

    public SelectOptionItem getItemByKey(String key) {
        return dataProvider.getItem(key);
    }

    @Override
    public boolean onBackPressed() {
        boolean isHandled = false;
        if (needShowConfirmDialog()) {
            showConfirmDialog();
            isHandled = true;
        }

        return isHandled;
    }

    protected boolean needShowConfirmDialog() {
        return getSelectedCount() > 0;
    }

    /**
     * "No" only closes the dialog. "Yes" closes it and finishes the activity if it is still
     * attached, discarding the selection.
     */
    private void showConfirmDialog() {
        DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.bdd_system_common_msg_leaveInvitePage));
        messageDialog.setButtonText(new CharSequence[]{
                getString(R.string.bdd_system_common_btn_no),
                getString(R.string.bdd_system_common_btn_yes)});
        messageDialog.setButtonListeners(
                view -> messageDialog.dismiss(),
                view -> {
                    messageDialog.dismiss();
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
        );
        messageDialog.show();
    }

    /**
     * Counts only `selectedItems`, not `fixedItems`, by building a copy of its values.
     */
    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    /**
     * Counts selected items that report themselves as fixed through `FixableUserItem`. This does
     * not look at the `fixedItems` map.
     */
    public int getFixedItemCount() {
        int fixedItemCount = 0;
        for (SelectOptionItem item : getSelectedItems()) {
            if (item instanceof FixableUserItem && ((FixableUserItem)item).isFixedItem()) {
                fixedItemCount++;
            }
        }

        return fixedItemCount;
    }

    /**
     * Returns a new list, so changes made by callers do not reach the selection map.
     */
    public List<String> getSelectedKeys() {
        return new ArrayList<>(selectedItems.keySet());
    }

    public List<SelectOptionItem> getSelectedItems() {
        return new ArrayList<>(selectedItems.values());
    }

    public void addSelectedItem(SelectOptionItem data) {
         addSelectedItems(Collections.singletonList(data));
    }

    /**
     * Each item goes through `setKeySelected`, so in single-select mode only the last item stays
     * selected. The max-selection limit is not checked on this path.
     */
    public void addSelectedItems(List<SelectOptionItem> list) {
        for (SelectOptionItem item : list) {
            setKeySelected(item, true);
        }
        dataProvider.updateItem(list);
        selectOptionAdapter.notifyDataSetChanged();
        if (this.hzScrollViewProxy != null) {
            this.hzScrollViewProxy.update(getSelectedItems());
        }
    }

    public boolean isSelected(String userId) {
        return selectedItems.containsKey(userId);
    }

    /**
     * Already-selected entries are replaced by the incoming objects with the same key, so the map
     * holds the fresh data. Unselected items are not added, and the provider gets the whole list.
     */
    public void updateItems(final List<SelectOptionItem> data) {
        for (SelectOptionItem user : data) {
            String key = user.getKey();

            if (selectedItems.containsKey(key)) {
                selectedItems.put(user.getKey(), user);
            }
        }
        dataProvider.updateItem(data);
    }

    /**
     * In single-select mode the map is cleared first. Selecting therefore replaces the earlier
     * choice, and any deselect leaves nothing selected.
     */
    protected void setKeySelected(SelectOptionItem user, boolean isSelected) {
        if (isSingleSelectMode && !selectedItems.isEmpty()) {
            selectedItems.clear();
        }

        if (isSelected) {
            selectedItems.put(user.getKey(), user);
            // Picking an individual item unchecks the ALL_MEMBERS header, since the two choices
            // exclude each other.
            if (defaultCell == DefaultCell.ALL_MEMBERS) {
                mDefaultCheckbox.setChecked(false);
            }
        } else {
            selectedItems.remove(user.getKey());
        }

        selectOptionAdapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * The box is checked only when the selected count equals the prepared data size. For example,
     * with 5 prepared rows, 5 selected gives checked and 4 gives unchecked.
     */
    private void updateDefaultCell() {
        if (DefaultCell.SELECT_ALL.equals(this.defaultCell)) {
            final int selectedCount = getSelectedCount();
            final int preparedDataSize = dataProvider.getPreparedDataSize();
            mDefaultCheckbox.setChecked(selectedCount == preparedDataSize);
        }
    }

    protected boolean isDefaultNeedShowSelected() { return true;}
}
