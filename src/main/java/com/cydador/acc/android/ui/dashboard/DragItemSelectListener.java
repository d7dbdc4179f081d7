/*
 * Callback carrying a select button's checked state and the dashboard item it belongs to.
 */
package com.cydador.acc.android.ui.dashboard;

public interface DragItemSelectListener {
    void onSelectBtnClick(boolean isChecked, DashboardItem dashboardItem);
}
