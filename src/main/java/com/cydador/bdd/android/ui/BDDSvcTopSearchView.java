/*
 * Header bar for a service list: a search entry, a sort button that opens a bottom list of sort
 * options, a calendar/list toggle and a compact-mode toggle. User choices are reported through
 * onTabSortListener, and the view-type button reports through ModeClickListener. bindData,
 * isShowCalenderIcon, setEnabled and the compact methods dereference sortBtn, calendarBtn,
 * modeText and searchView without checks, so those fields must be set before any of these methods
 * is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.cydador.bdd.android.util.BottomListDialog;
import com.ralvovo.ama.util.UserDefaultPreference;

public class BDDSvcTopSearchView extends LinearLayout {

    protected TextView tv_search_text;
    protected ImageView calendarBtn;
    protected ImageView sortBtn;
    protected View right_line;
    protected WallSortTypeUtils sortTypeUtils;

    protected RelativeLayout searchLayout;
    protected TextView modeText;
    private ModeClickListener modeClickListener;
    protected ViewGroup searchView;
    private boolean isShowCalenderView;

    /**
     * Index supplied by bindData. Together with the service type, it looks up the currently
     * selected sort so the dialog can preselect it.
     */
    private int bottomIndex = 0;

    /**
     * Compact flags are loaded from preferences in isShowWCompactSwitchIcon and toggled in memory
     * on each click; this class never writes them back.
     */
    private boolean isCompactWall;

    private boolean isCompactNts;

    /**
     * Callbacks for a chosen sort value, the new calendar state and the new compact state.
     */
    public interface onTabSortListener {
        void onSortClickFinish(Integer type);

        void onCalendarClick(boolean isCalendarType);

        void onSwitchCompactClick(boolean isCompactType);
    }

    private onTabSortListener tabSortListener;

    public BDDSvcTopSearchView(Context context) {
        super(context);
    }

    /**
     * Each call replaces the sort click listener. Hiding uses INVISIBLE rather than GONE, so the
     * button keeps its space in the row.
     */
    public void bindData(final int svcType, int index, boolean isShowSort, String[] sort_menus) {
        bottomIndex = index;
        sortBtn.setVisibility(isShowSort ? VISIBLE : INVISIBLE);
        if (right_line != null) {
            right_line.setVisibility(isShowSort ? VISIBLE : INVISIBLE);
        }

        sortBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only for the event, note, album, file and link menu ordinals;
                // for example, MENU_NOTE.ordinal() opens it, and any other svcType makes the click
                // do nothing.
                if (svcType == WallSortTypeUtils.MenuType.MENU_EVT.ordinal()
                        || svcType == WallSortTypeUtils.MenuType.MENU_NOTE.ordinal()
                        || svcType == WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal()
                        || svcType == WallSortTypeUtils.MenuType.MENU_FILE.ordinal()
                        || svcType == WallSortTypeUtils.MenuType.MENU_LINK.ordinal()
                ) {
                    showSortMenuDialog(sort_menus, svcType);
                }
            }
        });
    }

    public void setSearchTextHint(String hintStr) {
        if (tv_search_text != null) {
            tv_search_text.setHint(hintStr);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // Disabling the bar also blocks clicks on the search entry and dims a visible sort button
        // to half opacity.
        super.setEnabled(enable);
        searchView.setClickable(enable);

//      sortBtn 通常是看不到,  因為bindData裡有判斷. visibility == invisible時, 再裡面開啟...
        if (sortBtn.getVisibility() == VISIBLE) {
            sortBtn.setEnabled(enable);
            sortBtn.setAlpha(enable ? 1f : 0.5f);
        }
    }


    /**
     * Each call replaces the calendar click listener. A click flips the flag, switches the icon,
     * disables the rest of the bar while the calendar is showing, and then notifies the listener.
     */
    public void isShowCalenderIcon(boolean isShowCalenderView) {
        this.isShowCalenderView = isShowCalenderView;
        calendarBtn.setVisibility(isShowCalenderView ? VISIBLE : GONE);
        findViewById(R.id.divider).setVisibility(isShowCalenderView ? VISIBLE : GONE);
        calendarBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BDDSvcTopSearchView.this.isShowCalenderView) {
                    BDDSvcTopSearchView.this.isShowCalenderView = false;
                } else {
                    BDDSvcTopSearchView.this.isShowCalenderView = true;
                }

                calendarBtn.setImageResource(BDDSvcTopSearchView.this.isShowCalenderView ? R.drawable.ic_listview_dark_20 : R.drawable.ic_calendarview_dark_20);
                // Calls the overridden setEnabled, so in calendar mode both the search entry and
                // the sort button stop responding.
                setEnabled(!BDDSvcTopSearchView.this.isShowCalenderView);
                if (tabSortListener != null) {
                    tabSortListener.onCalendarClick(BDDSvcTopSearchView.this.isShowCalenderView);
                }
            }
        });

    }


    /**
     * compactType selects which flag the toggle flips, "wall" or "nts". The flag flips only when a
     * tab listener is set, but the icon is redrawn after every click.
     */
    public void isShowWCompactSwitchIcon(String compactType) {
        findViewById(R.id.divider).setVisibility(VISIBLE);
        isCompactWall = UserDefaultPreference.getIsCompact("is_compact");
        isCompactNts = UserDefaultPreference.getIsCompact("is_compact_nts");
        setCompactModeTextIcon(compactType);
        modeText.setOnClickListener(v -> {
            if (tabSortListener != null) {
                if ("wall".equals(compactType)) {
                    isCompactWall = !isCompactWall;
                    tabSortListener.onSwitchCompactClick(isCompactWall);

                } else if ("nts".equals(compactType)) {
                    isCompactNts = !isCompactNts;
                    tabSortListener.onSwitchCompactClick(isCompactNts);

                }
            }
            setCompactModeTextIcon(compactType);
        });

    }

    /**
     * Sets the calendar state and updates the icon and enabled state without notifying the
     * listener, for restoring state from outside.
     */
    public void setCalendarChecked(boolean isShowCalenderView) {
        this.isShowCalenderView = isShowCalenderView;
        calendarBtn.setImageResource(isShowCalenderView ? R.drawable.ic_listview_dark_20 : R.drawable.ic_calendarview_dark_20);
        setEnabled(!this.isShowCalenderView);
    }

    private void showSortMenuDialog(String[] sort_menus, int type) {
        Integer checkSort = sortTypeUtils.getSvcSortType(type, bottomIndex);

        final BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setList(sort_menus
                , checkSort
                , sortType -> {
                    if (tabSortListener != null) {
                        tabSortListener.onSortClickFinish(sortType);
                    }
                    // The choice is reported at once, but the dialog closes 100 ms later, on this
                    // view's handler.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 100);
                }
        );
        dialog.show();
    }

    public interface ModeClickListener {
        void onModeClick();
    }

    public void setModeClickListener(ModeClickListener modeClickListener) {
        this.modeClickListener = modeClickListener;
    }


    public void setOnTabSortListener(BDDSvcTopSearchView.onTabSortListener listener) {
        tabSortListener = listener;
    }

    public void setOnSearchListener(OnClickListener listener) {
        searchView.setOnClickListener(listener);
    }

    /**
     * The icon and label show the mode the user would switch to: when compact is on, the classic
     * icon and the full-mode text appear. The "nts" variant shows the icon with no text and zero
     * padding. Any other type sets no icon but still makes the view visible.
     */
    private void setCompactModeTextIcon(String compactType) {
        Drawable drawable = null;

        if ("wall".equals(compactType)) {
            drawable = getResources().getDrawable(isCompactWall ? com.belvalia.bdd.R.drawable.ic_wallclassic_dark_20 : com.belvalia.bdd.R.drawable.ic_wallcompact_dark_20);
            modeText.setText(isCompactWall ? com.belvalia.bdd.R.string.bdd_system_common_btn_fullMode : com.belvalia.bdd.R.string.bdd_system_common_btn_compactMode);
        } else if ("nts".equals(compactType)) {
            drawable = getResources().getDrawable(isCompactNts ? com.belvalia.bdd.R.drawable.ic_wallclassic_dark_20 : com.belvalia.bdd.R.drawable.ic_wallcompact_dark_20);
            modeText.setText("");
            modeText.setCompoundDrawablePadding(0);
        }
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds as they are, so without this call
            // the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            modeText.setCompoundDrawables(drawable, null, null, null);
        }

        modeText.setVisibility(View.VISIBLE);
    }

    public void showModeSwitchView(boolean isShow) {
        // Reuses the calendar button as a view-type button and replaces its listener. Clicks call
        // modeClickListener directly, so setModeClickListener must be called before the button can
        // be tapped.
        calendarBtn.setImageResource(com.belvalia.bdd.R.drawable.ic_viewtype_dark_20);
        calendarBtn.setVisibility(isShow ? VISIBLE : GONE);
        calendarBtn.setOnClickListener(view -> {
            modeClickListener.onModeClick();
        });
    }

} // end class
