/*
 * A top bar with a filter title and sort, search, calendar and mode buttons, backed either by a
 * plain String[] filter list ("core") or by a label/value list ("cg"). bindData stores the menus
 * and starting selections, then wires the filter and sort clicks. A click records whether it came
 * from filter or sort, copies that list's remembered index into the shared currentSelectIndex and
 * opens a BottomListDialog. Picking an item updates the remembered index, refreshes the title for
 * filter picks and notifies the matching listener. Toggling the calendar can disable the rest of
 * the bar, and a separate right-side filter menu keeps its own selection in the view's tag.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.cydador.bdd.android.util.BottomListDialog;
import com.ralvovo.ama.data.LabelValueBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDSvcTopFilterView extends LinearLayout {

    private static final Logger logger = LoggerFactory.getLogger(BDDSvcTopFilterView.class);
    private MenuClickListener menuClickListener;
    private FilterClickListener filterClickListener;
    private SortClickListener sortClickListener;
    private SearchClickListener searchClickListener;
    private CalendarClickListener calendarClickListener;
    private ModeClickListener modeClickListener;

    /**
     * View fields are dereferenced without null checks in bindData, setEnabled and the show/icon
     * methods, so they must be set before those are called.
     */
    protected RelativeLayout filterView;
    protected TextView tabHeadTitle;
    ImageView titleLeftIcon;
    protected ImageView sortBtn;
    protected ImageView searchBtn;
    /**
     * Created lazily on first use and reused for every later right-side menu.
     */
    private BottomListDialog menuDialog;
    RelativeLayout rightFilterLayout;

    TextView rightFilterText;
    protected View batchOperationView;
    protected ImageView calendarBtn;
    private boolean isShowCalenderView;
    /**
     * When true, entering calendar mode disables the filter, sort and search controls, and leaving
     * it re-enables them.
     */
    private boolean isDisableFilterView = true;
    ImageView modeIv;

    /**
     * When coreFilterMenus is non-null it takes priority over cgFilterMenus for both the title and
     * the filter dialog.
     */
    private String[] coreFilterMenus;
    private List<LabelValueBean<String, ?>> cgFilterMenus;
    private String[] coreSortMenus;

    /**
     * Read from the XML attribute; when false, the list form of bindData prepends a select-all
     * entry.
     */
    private boolean required;
    /**
     * Committed selections for each list; currentSelectIndex is the working index the dialog opens
     * with and the title reads.
     */
    private int lastFilterSelect;
    private int lastSortSelect;

    /**
     * Set by the last filter or sort click to choose which list showSvcTopMenuDialog presents.
     */
    private boolean isFilterClick;
    private int currentSelectIndex;

    public BDDSvcTopFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Without attrs, required keeps its default of false.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BDDSvcTopFilterView);
            required = a.getBoolean(R.styleable.BDDSvcTopFilterView_required,false);
            a.recycle();
        }

    }

    public BDDSvcTopFilterView(Context context) {
        super(context);
    }

    public void setModeClickListener(ModeClickListener listener) {
        modeClickListener = listener;
    }

    public void setCalendarClickListener(CalendarClickListener listener) {
        calendarClickListener = listener;
    }

    public void setFilterClickListener(FilterClickListener listener) {
        filterClickListener = listener;
    }

    public void setSearchClickListener(SearchClickListener listener) {
        searchClickListener = listener;
    }

    public void setSortClickListener(SortClickListener listener) {
        sortClickListener = listener;
    }

    public interface ModeClickListener {
        void onModeClick();
    }

    public interface CalendarClickListener {
        void onCalendarClick(boolean isShowCalenderView);
    }

    public interface FilterClickListener {
        void onFilterClick(Integer index,Object value);
    }

    public interface SortClickListener {
        void onSortClick(Integer index);
    }

    public interface SearchClickListener {
        void onSearchClick();
    }

    /**
     * The same position seeds both the working and the remembered filter index; any earlier
     * cgFilterMenus stays set but is overridden by the core array.
     */
    public void bindData(int position, int sortPosition, String[] rightFilterMenu, String[] sortMenus) {
        this.coreFilterMenus = rightFilterMenu;
        this.coreSortMenus = sortMenus;
        this.currentSelectIndex = position;
        this.lastSortSelect = sortPosition;
        this.lastFilterSelect = position;
        initView(sortMenus);
    }


    /**
     * The caller's list is changed in place: with required false, [A, B] becomes [SelectAll, A,
     * B], and position counts against the list after that insert. lastSortSelect keeps its
     * previous value.
     */
    public void bindData(int position, List<LabelValueBean<String,?>> rightFilterMenu, String[] sortMenus) {
        this.coreSortMenus = sortMenus;
        this.currentSelectIndex = position;
        this.lastFilterSelect = position;
        this.cgFilterMenus = rightFilterMenu;
        showAllTabItem(!required);
        initView(sortMenus);
    }

    public void setLeftIcon(int res) {
        if(titleLeftIcon != null) {
            titleLeftIcon.setImageResource(res);
        }
    }

    public interface MenuClickListener{
        void onMenuClicked(int position);
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * A null or empty array hides the right filter; otherwise position must index into menuItem.
     */
    public void initRightFilterMenu(int position,final String[] menuItem) {
        if(menuItem == null || menuItem.length <= 0) {
            rightFilterLayout.setVisibility(GONE);
        }else {
            final int index = position;
            rightFilterLayout.setTag(index);
            if(rightFilterText != null) {
                rightFilterText.setText(menuItem[position]);
            }

            rightFilterLayout.setVisibility(VISIBLE);
            rightFilterLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the latest pick from the dialog, and the initial index is used
                    // only when the tag is null.
                    Object position = rightFilterLayout.getTag();
                    if(position != null) {
                        showMenuDialog((Integer)position,menuItem);
                    }else {
                        showMenuDialog(index,menuItem);
                    }
                }
            });
        }
    }

    /**
     * The reused dialog receives a new list and listener on every call, so each menu gets a fresh
     * callback.
     */
    private void showMenuDialog(int selectedPosition,String[] menus) {
        if (menuDialog == null) {
            menuDialog = new BottomListDialog(getContext());
        }

        menuDialog.setList(menus,selectedPosition,new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(int position) {
                // The new index is stored before notifying, so the next click opens on this item.
                rightFilterLayout.setTag(position);
                if(menuClickListener != null){
                    menuClickListener.onMenuClicked(position);
                }

                if(rightFilterText != null) {
                    rightFilterText.setText(menus[position]);
                }

                menuDialog.dismiss();
            }
        });

        menuDialog.show();
    }

    public View getBatchOperationView() {
        return batchOperationView;
    }

    public TextView getRightFilterTv() {
        return rightFilterText;
    }

    private void initView(String[] sortMenus) {
        //init filter
        initFilterMenus();
        // init sort
        initSortMenus(sortMenus);
    }

    private void initFilterMenus() {
        // Filter clicks always reopen at the last committed filter index rather than at whatever
        // index is current.
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isFilterClick = true;
                currentSelectIndex = lastFilterSelect;
                showSvcTopMenuDialog();
            }
        });

        setTabHeadTitle();
    }

    private void initSortMenus(final String[] sortMenus){

        // The sort click is wired only for a non-empty array; otherwise the sort icon is hidden
        // and the filter icon moves to the right edge.
        if (sortMenus != null && sortMenus.length > 0) {
            this.sortBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    isFilterClick = false;
                    currentSelectIndex = lastSortSelect;
                    showSvcTopMenuDialog();
                }
            });
        }else {
            isShowSortIcon(false);
        }
    }

    /**
     * Only cg menus are searched; with core menus this returns without doing anything.
     */
    public void setValue(Object value){
        if(cgFilterMenus == null){
            return;
        }
        for (int i = 0 ; i < cgFilterMenus.size() ;i++) {
            // value must be non-null since equals is called on it; the first matching item wins,
            // e.g. values ["x","y"] with "y" selects 1, and no match leaves the selection
            // unchanged.
            if(value.equals(cgFilterMenus.get(i).getValue())){
                lastFilterSelect = i;
                currentSelectIndex = i;
                setTabHeadTitle();
                break;
            }
        }
    }

    /**
     * No bounds check here: an out-of-range index only logs inside setTabHeadTitle, and the stale
     * index is still used by the next dialog.
     */
    public void setValue(int position){
        currentSelectIndex = position;
        lastFilterSelect = position;
        setTabHeadTitle();
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        filterView.setClickable(enabled);
        // Only visible buttons are toggled, and disabled ones are dimmed to half opacity.
        if(sortBtn.getVisibility()==VISIBLE){
            sortBtn.setEnabled(enabled);
            sortBtn.setAlpha(enabled ? 1.0f : 0.5f);
        }
        if(searchBtn.getVisibility() == VISIBLE) {
            searchBtn.setEnabled(enabled);
            searchBtn.setAlpha(enabled?1.0f : 0.5f);
        }
        if(findViewById(R.id.filter_icon) != null) {
            findViewById(R.id.filter_icon).setAlpha(enabled?1.0f:0.5f);
        }
        if(findViewById(R.id.title_left_icon) != null) {
            findViewById(R.id.title_left_icon).setAlpha(enabled?1.0f:0.5f);
        }
        // The title colour is switched together with the enabled state so a disabled bar also
        // looks inactive.
        tabHeadTitle.setTextColor(enabled ? this.getResources().getColor(R.color.sign3_textColor) : this.getResources().getColor(R.color.l1_textColor));
    }

    /**
     * Passing true only wires the click and does not make a hidden button visible again.
     */
    public void isShowSearchIcon(boolean visibility){
        if (!visibility) {
            findViewById(R.id.search_btn).setVisibility(GONE);
            findViewById(R.id.left_line).setVisibility(GONE);
        }else {
            searchBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (searchClickListener != null) {
                        searchClickListener.onSearchClick();
                    }
                }
            });
        }
    }

    public void isShowSortIcon(boolean visibility){
        // Passing true does nothing, so the sort icon cannot be restored through this method.
        if (!visibility) {
            findViewById(R.id.right_line).setVisibility(GONE);
            findViewById(R.id.sort_btn).setVisibility(GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)findViewById(R.id.filter_icon).getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findViewById(R.id.filter_icon).setLayoutParams(params);
        }
    }



    public void isShowCalenderIcon(boolean isShowCalenderView) {
        this.isShowCalenderView = isShowCalenderView;
        calendarBtn.setVisibility(this.isShowCalenderView ? VISIBLE : GONE );
        // The divider is made visible even when the calendar button itself is hidden.
        findViewById(R.id.divider).setVisibility(VISIBLE);
        calendarBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(BDDSvcTopFilterView.this.isShowCalenderView){
                    BDDSvcTopFilterView.this.isShowCalenderView = false;
                }else {
                    BDDSvcTopFilterView.this.isShowCalenderView = true;
                }
                // The icon shows the view the user would switch to next: the list icon while the
                // calendar is shown, and the calendar icon otherwise.
                calendarBtn.setImageResource(BDDSvcTopFilterView.this.isShowCalenderView?R.drawable.ic_listview_dark_20:R.drawable.ic_calendarview_dark_20);
                if (isDisableFilterView == true) {
                    // The bar is disabled while the calendar is shown, before the listener is told
                    // the new state.
                    setEnabled(!BDDSvcTopFilterView.this.isShowCalenderView);
                }
                if (calendarClickListener != null) {
                    calendarClickListener.onCalendarClick(BDDSvcTopFilterView.this.isShowCalenderView);
                }

            }
        });
    }

    /**
     * Applies the same icon and enabled state as a click, but does not notify
     * calendarClickListener.
     */
    public void setCalendarChecked(boolean isCheck){
        this.isShowCalenderView = isCheck;
        calendarBtn.setImageResource(isCheck ? R.drawable.ic_listview_dark_20 : R.drawable.ic_calendarview_dark_20);
        if (isDisableFilterView == true) {
            setEnabled(!isShowCalenderView);
        }
    }

    public void setIsDisableFilterView(boolean flag){
        this.isDisableFilterView = flag;
    }

    /**
     * 是否加入 select all 選項
     *
     * @param show
     */
    private void showAllTabItem(boolean show) {
        if(cgFilterMenus != null){
            LabelValueBean<String, ?> tabItem = new LabelValueBean<String, String>(this.getResources()
                    .getString(R.string.abs_system_common_selectAll), this.getResources()
                    .getString(R.string.abs_system_common_selectAll));
            if (show) {
                // Select-all becomes index 0, shifting every existing index up by one.
                cgFilterMenus.add(0, tabItem);
            } else {
                // Removal always drops index 0 once an equal item is found, so it assumes the
                // select-all entry sits first.
                if (cgFilterMenus.contains(tabItem)) {
                    cgFilterMenus.remove(0);
                }
            }
        }
    }

    private void setTabHeadTitle() {
        // Indexes into whichever menu applies; an out-of-range index is only logged and the old
        // title stays, but with both menus null cgFilterMenus.get throws instead.
        try {
            if(coreFilterMenus != null){
                tabHeadTitle.setText(coreFilterMenus[currentSelectIndex]);
            }else {

                tabHeadTitle.setText(cgFilterMenus.get(currentSelectIndex).getLabel());
            }
        }catch (IndexOutOfBoundsException e){
            logger.error("set filter bar title error");
        }
    }

    /**
     * Builds a new dialog each time. With core menus, isFilterClick decides whether the filter or
     * the sort list is shown; a sort click shows the sort list with cg menus too.
     */
    private void showSvcTopMenuDialog() {
        if (coreFilterMenus == null  && cgFilterMenus == null) {
            return;
        }

        final BottomListDialog dialog = new BottomListDialog(getContext());

        // A sort click always uses the core sort array; a filter click uses the cg list only when
        // coreFilterMenus is null.
        if(coreFilterMenus != null || !isFilterClick){
            if (isFilterClick) {
                dialog.setList(coreFilterMenus,currentSelectIndex,new BottomListDialog.OnDialogItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (filterClickListener != null) {
                            filterClickListener.onFilterClick(position,null);
                        }
                        currentSelectIndex = position;
                        lastFilterSelect = currentSelectIndex;
                        setTabHeadTitle();
                        // The dialog closes 100 ms after the selection has been applied, through
                        // this view's message queue.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 100);

                    }
                });
            } else {
                if(coreSortMenus != null){
                    dialog.setList(coreSortMenus,currentSelectIndex,new BottomListDialog.OnDialogItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            if(sortClickListener != null){
                                sortClickListener.onSortClick(position);
                            }

                            // Sort picks update only lastSortSelect and leave the title unchanged.
                            lastSortSelect = position;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 100);
                        }
                    });
                }else {
                    return;
                }
            }
        }else {
            // An empty cg list shows no dialog at all.
            if(cgFilterMenus == null || cgFilterMenus.size() == 0){
                return;
            }
            // Labels are copied in list order, so a dialog position maps straight back to the list
            // entry whose value is reported.
            String[] menus = new String[cgFilterMenus.size()];
            for(int i = 0;i < cgFilterMenus.size();i++){
                menus[i] = cgFilterMenus.get(i).getLabel();
            }
            dialog.setList(menus,currentSelectIndex,new BottomListDialog.OnDialogItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (filterClickListener != null) {
                        filterClickListener.onFilterClick(position,cgFilterMenus.get(position).getValue());
                    }
                    currentSelectIndex = position;
                    lastFilterSelect = currentSelectIndex;
                    setTabHeadTitle();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 100);

                }
            });
        }
        dialog.show();
    }

    public void showModeSwitchView(boolean visibility){
        modeIv.setVisibility(visibility? VISIBLE : GONE);
        // The click handler is attached even when the button is hidden, and modeClickListener must
        // be set before any click because it is called without a null check.
        modeIv.setOnClickListener(view -> {
            modeClickListener.onModeClick();
        });
    }
}
