/*
 * Factory whose create() returns a new DashboardFckItem on every call, carrying the active and
 * select-button flags fixed at construction.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardFckItemFactory implements DashboardItemFactory{

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardFckItemFactory(boolean isShowSelectBtn, boolean isActive){
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardFckItem item = new DashboardFckItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
