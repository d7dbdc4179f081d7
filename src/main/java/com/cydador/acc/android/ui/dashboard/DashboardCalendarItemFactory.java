/*
 * Creates a calendar dashboard item on every call, with the active and select-button flags from
 * the constructor. It needs no data and never returns null.
 */
package com.cydador.acc.android.ui.dashboard;

public class DashboardCalendarItemFactory implements DashboardItemFactory {

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardCalendarItemFactory(boolean isShowSelectBtn,boolean isActive) {
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }
    @Override
    public DashboardItem create() {
        DashboardCalendarItem item = new DashboardCalendarItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
