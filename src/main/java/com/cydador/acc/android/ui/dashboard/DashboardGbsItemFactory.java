/*
 * Factory whose create() returns a new DashboardGbsItem per call, with the active and
 * select-button flags captured at construction.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardGbsItemFactory implements DashboardItemFactory{

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardGbsItemFactory(boolean isShowSelectBtn, boolean isActive){
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardGbsItem item = new DashboardGbsItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
