/*
 * Builds a horizontal bottom tab strip in one of two modes and reports choices outward. refreshTab
 * with a SkyMenu array lays out up to three radio-button tabs split by one-dp divider views. A
 * menu with an empty function code acts as a folder whose click opens a popup of its children, and
 * overflow is folded into a final "more" folder; picks go to the Callback. refreshTab with a
 * string list shows two tabs plus a spinner for the rest when there are more than three items, and
 * reports overall indexes to the OnTabItemListener. Checking one tab always first clears the
 * others.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.NoneDefaultSpinnerAdapter;
import com.ralvovo.ama.data.SkyMenu;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ACCCustom713M1BottomTabView extends LinearLayout {
    /**
     * Each arrow is a space plus one symbol, so drawDownArrow and drawUpArrow can strip an old
     * arrow by dropping the last character and trimming the space.
     */
    private static final String DOWN_ARROW = " \u25BC";
    private static final String UP_ARROW = " \u25B2";

    protected LayoutInflater inflater;
    DisplayUtil util;

    /**
     * Number of tabs built by the last SkyMenu refresh; onFolderClicked divides the screen width
     * by it to size the popup.
     */
    private int tabCount;

    Callback callback;
    OnTabItemListener tabListener;
    /**
     * Tab last checked in SkyMenu mode. It is set on every SkyMenu refresh that builds tabs,
     * either by a uri match or by fireHeadTabChecked, so onFileClicked can call equals on it.
     */
    private RadioButton currentCheckedView;

    public ACCCustom713M1BottomTabView(Context context) {
        super(context);
    }

    public void afterInject() {
        setOrientation(HORIZONTAL);
    }

    public void setOnTabItemLisetener(OnTabItemListener listener) {
        this.tabListener = listener;
    }

    public void setSkyMenuClicked(Callback<SkyMenu> callback) {
        this.callback = callback;
    }

    /**
     * Clears all children and the tab count before building, so repeated calls replace the strip.
     * Children alternate tab then divider, which puts the first tab at child 0. If uri matches a
     * tab or a child of a folder tab, that tab is checked; otherwise the first tab is. The
     * callback is not called here.
     */
    public void refreshTab(SkyMenu[] strutViews, String uri) {
        RadioGroup.LayoutParams mLp = new RadioGroup.LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1);
        RadioGroup.LayoutParams mLineLp = new RadioGroup.LayoutParams((int) util.getPxFromDp(1), LayoutParams.MATCH_PARENT);

        removeAllViews();
        tabCount = 0;

        if (strutViews == null || strutViews.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // For example, five menus become [m0, m1, more{m2, m3, m4}].
        if (strutViews.length > MAX_TAB_ITEM_COUNT) {
            strutViews = invalidStrutAdapterToNewConvention(strutViews);
        }

        boolean isAlreadyFillCheckedView = false;

        for (int i = 0; i < strutViews.length; i++) {
            if ((i == MAX_TAB_ITEM_COUNT)) {
                break;
            }

            tabCount++;

            SkyMenu menu = strutViews[i];
            RadioButton itemView = (RadioButton) inflater.inflate(R.layout.acc719m1_btn_tab, null);

            itemView.setText(menu.getLabel());
            itemView.setTag(strutViews[i]);
            itemView.setTextColor(AppType.isWorkType(getContext()) ? getResources().getColorStateList(R.color.bdd713m_tab_text_workdo)
                                                                   : getResources().getColorStateList(R.color.bdd713m_tab_text));

            // A folder tab's label gets an up arrow to mark it as expandable.
            if (isFolder(menu.getFunctionCode())) {
                itemView.setOnClickListener(onFolderClicked);
                itemView.setText(concactWithAr(menu));
            } else {
                itemView.setOnClickListener(onFileClicked);
            }

            addView(itemView, mLp);

            //build line
            View line = new View(getContext());
            line.setBackgroundColor(getResources().getColor(R.color.acc_719m_tab_line));
            addView(line, mLineLp);

            // Only the first tab that matches uri is checked; once a match is found, later tabs
            // are not tested.
            if (!StringUtil.isEmpty(uri) && !isAlreadyFillCheckedView) {
                isAlreadyFillCheckedView = excuteCustomChecked(itemView, uri);
            }
        }

        // This also runs when a uri was given but nothing matched it.
        if (!isAlreadyFillCheckedView) {
            fireHeadTabChecked(strutViews);
        }
    }

    /**
     * For a folder, compares uri with each child's menu URI and relabels the tab with the matched
     * child's label plus an up arrow. For a plain menu, compares its own URI. Returns whether the
     * tab was checked.
     */
    private boolean excuteCustomChecked(RadioButton itemView, String uri) {
        SkyMenu oringinSkyMenu = (SkyMenu)itemView.getTag();
        if (isFolder(oringinSkyMenu.getFunctionCode())) {
            for (SkyMenu skyMenu : oringinSkyMenu.getMenu()) {
                if (skyMenu.getMenuUri().equals(uri)) {
                    itemView.setText(concactWithAr(skyMenu));
                    setChecked(itemView);
                    return true;
                }
            }
        } else {
            if (oringinSkyMenu.getMenuUri().equals(uri)) {
                setChecked(itemView);
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the first MAX_TAB_ITEM_COUNT - 1 entries as they are and appends the rest, in order,
     * to the children of a "more" menu in the last slot. That menu is created at the first index
     * that overflows.
     */
    private SkyMenu[] invalidStrutAdapterToNewConvention(SkyMenu[] strutViews) {
        SkyMenu[] newStrutAdapter = new SkyMenu[MAX_TAB_ITEM_COUNT];
        for (int i = 0; i < strutViews.length; i++) {
            if (i >= MAX_TAB_ITEM_COUNT - 1) {
                if (newStrutAdapter[MAX_TAB_ITEM_COUNT - 1] == null) {
                    newStrutAdapter[MAX_TAB_ITEM_COUNT - 1] = new SkyMenu();
                    newStrutAdapter[MAX_TAB_ITEM_COUNT - 1].setLabel(getContext().getString(R.string.bdd_719m_0_footer_more));
                }

                newStrutAdapter[MAX_TAB_ITEM_COUNT - 1].getMenu().add(strutViews[i]);
            } else {
                newStrutAdapter[i] = strutViews[i];
            }
        }

        return newStrutAdapter;
    }

    /**
     * When the first menu is a folder with a child list, the head tab is relabelled with its first
     * child's label plus an up arrow, or with the empty string resource if that list is empty.
     */
    private void fireHeadTabChecked(SkyMenu[] strutViews) {
        if (strutViews == null || strutViews.length <= 0) {
            return;
        }

        RadioButton headTab = (RadioButton) getChildAt(0);
        SkyMenu headMenu = strutViews[0];
        if (isFolder(headMenu.getFunctionCode()) && headMenu.getMenu() != null) {
            headTab.setText(headMenu.getMenu().size() > 0 ? concactWithAr(headMenu.getMenu().get(0)): getContext().getString(R.string.abs_system_common_empty));
        }

        setChecked(headTab);
    }

    /**
     * Unchecks every tab, then checks itemView and records it as the current tab.
     */
    private void setChecked(RadioButton itemView) {
        clearCheckedState();
        itemView.setChecked(true);
        currentCheckedView = itemView;
    }

    /**
     * An empty function code marks a menu as a folder rather than a directly callable entry.
     */
    private boolean isFolder(String code) {
        return StringUtil.isEmpty(code);
    }

    private String concactWithAr(SkyMenu menu) {
        if (menu != null && !StringUtil.isEmpty(menu.getLabel())) {
            return menu.getLabel().concat(UP_ARROW);
        } else {
            return getContext().getString(R.string.abs_system_common_empty).concat(UP_ARROW);
        }
    }

    /**
     * Caps the tabs shown in SkyMenu mode. When more menus arrive, the last slot becomes the
     * "more" folder.
     */
    final int MAX_TAB_ITEM_COUNT = 3;
    /**
     * The popup's content width is the screen width divided by tabCount, for example 1080 px over
     * 3 tabs gives 360. Picking a child relabels the tab, checks it and passes that child to the
     * callback. Dismissing the popup only restores the up arrow.
     */
    OnClickListener onFolderClicked = (OnClickListener)(View view) -> {
        UiUtils.tempDisableView(view);

        final RadioButton subject = (RadioButton) view;
        final SkyMenu menu = (SkyMenu) view.getTag();
        final ListPopupWindow popupMenu = new ListPopupWindow(getContext());

        PopupListAdapter adapter = new PopupListAdapter(getContext(), menu.getMenu());
        popupMenu.setAdapter(adapter);
        popupMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setContentWidth((util.getScreenWidth() / tabCount));
        popupMenu.setHorizontalOffset((int) -util.getPxFromDp(8));
        popupMenu.setVerticalOffset((int) -util.getPxFromDp(3));
        popupMenu.setAnchorView(view);
        popupMenu.setModal(true);
        // Clicking a radio button checks it before this listener runs. This line restores its
        // prior state, so opening the popup does not by itself move the selection.
        subject.setChecked(subject.equals(currentCheckedView));

        drawDownArrow(subject);

        popupMenu.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, clickedView, position, id) -> {
            // position indexes the same child list that was given to the adapter.
            SkyMenu clickedSkymenu = menu.getMenu().get(position);
            subject.setText(concactWithAr(clickedSkymenu));
            popupMenu.dismiss();
            setChecked(subject);
            callback.call(clickedSkymenu);
        });

        popupMenu.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            drawUpArrow(subject);
        });

        popupMenu.show();
    };

    /**
     * A click on the tab that is already checked does nothing. Otherwise that tab becomes checked
     * and its menu goes to the callback.
     */
    OnClickListener onFileClicked = (OnClickListener) (View view) -> {
        UiUtils.tempDisableView(view);

        RadioButton itemView = (RadioButton) view;
        if (!currentCheckedView.equals(itemView)) {
            SkyMenu menu = (SkyMenu) view.getTag();
            setChecked(itemView);
            callback.call(menu);

        }
    };

    /**
     * Example: "Reports ▲" drops its last character to "Reports ", trims to "Reports", then
     * becomes "Reports ▼". Only one trailing arrow is removed.
     */
    private void drawDownArrow(RadioButton subject) {
        String text = subject.getText().toString();

        if ((text.endsWith(DOWN_ARROW) || text.endsWith(UP_ARROW))) {
            text = text.substring(0, text.length() - 1).trim();
        }

        text = text.concat(DOWN_ARROW);
        subject.setText(text);
    }

    private void drawUpArrow(RadioButton subject) {
        String text = subject.getText().toString();

        if ((text.endsWith(DOWN_ARROW) || text.endsWith(UP_ARROW))) {
            text = text.substring(0, text.length() - 1).trim();
        }

        text = text.concat(UP_ARROW);
        subject.setText(text);
    }

    /**
     * Divider views are skipped because only RadioButton children hold checked state.
     */
    private void clearCheckedState() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            if (getChildAt(i) instanceof  RadioButton) {
                ((RadioButton) getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * 當tab項目數目超過3項,第三項將轉換為Spinner
     */
    private MySpinner spinner;
    /**
     * Each tab is tagged with its Integer index in strList, which listener passes on and
     * checkedButton matches. With more than three items, items 0 and 1 become tabs and the rest go
     * to the spinner. Row 0 of the spinner is the placeholder, so item k sits at row k - 1; for
     * example, pos 4 selects row 3, which shows strList item 4. With one item or none, the strip
     * is hidden.
     */
    public void refreshTab(List<String> strList, int pos) {
        RadioGroup.LayoutParams mLp = new RadioGroup.LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1);
        RadioGroup.LayoutParams mLineLp = new RadioGroup.LayoutParams((int) util.getPxFromDp(1), LayoutParams.MATCH_PARENT);

        int count = strList.size();
        removeAllViews();
        spinner = null;

        if (count <= 1) {
            setVisibility(GONE);
            return;
        }

        if (count > 3) {
            for (int i = 0; i < 2; i++) {
                RadioButton itemView = (RadioButton) inflater.inflate(R.layout.acc719m1_btn_tab, null);
                itemView.setText(strList.get(i));
                itemView.setTag(i);
                // The text colour is set only for the work app type; otherwise the layout's own
                // colours apply.
                if (AppType.isWorkType(getContext()))
                    itemView.setTextColor(getResources().getColorStateList(R.color.bdd713m_tab_text_workdo));
                itemView.setOnClickListener(listener);
                if (i == pos)
                    itemView.setChecked(true);
                addView(itemView, mLp);
                // In this branch count is above 3, so the test always passes and both tabs are
                // followed by a divider.
                if (i != count - 1) {
                    View line = new View(getContext());
                    line.setBackgroundColor(getResources().getColor(R.color.acc_719m_tab_line));
                    addView(line, mLineLp);
                }
            }
            List<String> spinnerList = new ArrayList<>();
            for (int i = 2; i < count; i++) {
                spinnerList.add(strList.get(i));
            }
            spinner = new MySpinner();

            MySpinnAdapter spinnerAdapter = new MySpinnAdapter(getContext(), -1, spinnerList);
            NoneDefaultSpinnerAdapter wrapperAdapter = new NoneDefaultSpinnerAdapter(spinnerAdapter, R.layout.spinner_row_nothing_selected, getContext());
            spinner.setAdapter(wrapperAdapter);
            spinner.setOnItemSelectedListener(itemSelected);

            spinner.setPrompt(getContext().getString(R.string.bdd_719m_0_footer_more));
            addView(spinner, mLp);
            setVisibility(VISIBLE);
            // With pos 0 or 1, the spinner stays on its placeholder row.
            if (pos > 1)
                spinner.setSelection(pos - 1);

        } else {
            for (int i = 0; i < count; i++) {
                RadioButton itemView = (RadioButton) inflater.inflate(R.layout.acc719m1_btn_tab, null);
                itemView.setText(strList.get(i));
                itemView.setTag(i);
                if (AppType.isWorkType(getContext()))
                    itemView.setTextColor(getResources().getColorStateList(R.color.bdd713m_tab_text_workdo));
                itemView.setOnClickListener(listener);
                if (i == pos)
                    itemView.setChecked(true);
                addView(itemView, mLp);
                if (i != count - 1) {
                    View line = new View(getContext());
                    line.setBackgroundColor(getResources().getColor(R.color.acc_719m_tab_line));
                    addView(line, mLineLp);
                }
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     * The collapsed face is always a checked tab-style radio button, so the chosen spinner item
     * looks like the selected tab. Drop-down rows use black text one third of the screen width
     * wide.
     */
    public class MySpinnAdapter extends ArrayAdapter<String> {
        public MySpinnAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RadioButton v = (RadioButton) convertView;
            if (v == null) {
                v = (RadioButton) inflater.inflate(R.layout.acc719m1_btn_tab, null);
            }

            String item = getItem(position);
            v.setText(item);
            v.setChecked(true);

            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LinearLayout v = (LinearLayout) convertView;
            if (v == null) {
                v = (LinearLayout) inflater.inflate(R.layout.acc719m1_btn_drop, null);
            }
            TextView tv = (TextView)v.findViewById(R.id.spinner_textview);
            tv.setText(getItem(position));
            tv.setTextColor(Color.BLACK);
            tv.getLayoutParams().width = util.getScreenWidth() / 3;
            v.setTag(getItem(position));
            v.setVisibility(LinearLayout.VISIBLE);

            return v;
        }
    }

    AdapterView.OnItemSelectedListener itemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
            if (pos == 0) //位置0為未選擇時的預設項
                return;
            // Unchecks the tabs but passes false so the spinner keeps the row just chosen.
            resetGroupAllView(false);
            if (tabListener != null)
                tabListener.onItemSelected(pos + 1);//轉換為整體項目中的位置
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapter) {
        }
    };

    /**
     * 重設為相同位置時仍會觸發onItemSelected的Spinner
     */
    private class MySpinner extends Spinner{
        public MySpinner() {
            super(ACCCustom713M1BottomTabView.this.getContext());
        }

        ACCCustom713M1BottomTabView getOuter() {
            return ACCCustom713M1BottomTabView.this;
        }

        @Override
        public void setSelection(int position,
                                 boolean isNeedCallback) {
            // The comparison has to come before super.setSelection, because afterwards the
            // position always equals the current one.
            boolean isByCallBack = position == getSelectedItemPosition();
            super.setSelection(position, isNeedCallback);
            if (isByCallBack) {
                //如果是重設值，原onItemSelected不會觸發
                OnItemSelectedListener listener = getOnItemSelectedListener();
                listener.onItemSelected(this, getSelectedView(),
                        position, getSelectedItemId());
            }
        }

        @Override
        public void setSelection(int position) {
            boolean isByCallBack = position == getSelectedItemPosition();
            super.setSelection(position);
            if (isByCallBack) {
                //如果是重設值，原onItemSelected不會觸發
                OnItemSelectedListener listener = getOnItemSelectedListener();
                listener.onItemSelected(this, getSelectedView(),
                        position, getSelectedItemId());
            }
        }

        /**
         * Detaches the listener, selects the row, and reattaches itemSelected on a posted runnable
         * instead of at once. It calls super.setSelection, which also bypasses the same-position
         * callback above. checkedButton uses this to show a position without reporting it.
         */
        public void setSelectionWithoutCallback(int position) {
            setOnItemSelectedListener(null);
            super.setSelection(position);
            post(new Runnable() {
                @Override
                public void run() {
                    // add up max one tick in event queue
                    setOnItemSelectedListener(getOuter().itemSelected);
                }
            });
        }
    }

    /**
     * Reports the tab's index, then unchecks every tab and resets the spinner to placeholder row 0
     * before checking the clicked tab again. If the spinner is already at 0,
     * MySpinner.setSelection still calls itemSelected with 0, which returns early.
     */
    OnClickListener listener = (OnClickListener)(View v) -> {
        if (tabListener != null) {
            tabListener.onItemSelected((Integer) v.getTag());
        }

        resetGroupAllView(true);
        if (v instanceof RadioButton){
            ((RadioButton)v).setChecked(true);
        }
    };

    /**
     * Checks overall position pos without calling the listener. 0 and 1, and any position when
     * there is no spinner, map to tabs tagged with that index; otherwise 2 and above map to
     * spinner row pos - 1.
     */
    public void checkedButton(int pos) {
        // Resetting the spinner to row 0 can call itemSelected with position 0, which it ignores,
        // so no listener call results.
        resetGroupAllView(true);
        if (pos < 2 || spinner == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof RadioButton) {
                    RadioButton item = ((RadioButton) view);
                    Object obj = item.getTag();
                    if (obj != null && obj.equals(Integer.valueOf(pos))){
                        item.setChecked(true);
                        return;
                    }
                }
            }
        } else {
            if (spinner == null)
                return;
            spinner.setSelectionWithoutCallback(pos - 1);//目標位置-[tab之其中項目個數]+[選擇左移一格]
        }
    }

    /**
     * Passing false keeps the spinner's row; itemSelected does this when the spinner itself made
     * the choice.
     */
    private void resetGroupAllView(boolean resetSpinner) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(false);
            } else {
                if (resetSpinner && view instanceof Spinner) {
                    ((Spinner) view).setSelection(0);
                }
            }
        }
    }

    /**
     * 展開後列表adapter
     */
    private class PopupListAdapter extends ArrayAdapter<SkyMenu> {
        /**
         * Each row shows one child menu's label and reuses convertView when one is given.
         */
        public PopupListAdapter(Context context, List<SkyMenu> objects) {
            super(context, -1, objects);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) {
                v = inflater.inflate(R.layout.acc719m1_btn_drop, null);
            }

            SkyMenu item = getItem(position);
            ((TextView) ViewHolder.get(v, R.id.spinner_textview)).setText(item.getLabel());

            return v;
        }
    }
}
