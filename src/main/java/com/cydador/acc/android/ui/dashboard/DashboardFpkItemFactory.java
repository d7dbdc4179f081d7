/*
 * Factory whose create() hands out a new DashboardFpkItem each time, stamped with the active and
 * select-button flags given to the constructor.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardFpkItemFactory implements DashboardItemFactory{

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardFpkItemFactory(boolean isShowSelectBtn, boolean isActive){
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardFpkItem item = new DashboardFpkItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
