/*
 * Factory whose create() makes a new DashboardHrsItem each call, applying the active and
 * select-button flags from the constructor.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardHrsItemFactory implements DashboardItemFactory{

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardHrsItemFactory(boolean isShowSelectBtn, boolean isActive){
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardHrsItem item = new DashboardHrsItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
