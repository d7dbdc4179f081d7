/*
 * Builds an ers dashboard item, setting the select-button and active flags given at construction
 * on each new item, so one factory can create several items with the same flags.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardErsItemFactory implements DashboardItemFactory {

    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardErsItemFactory(boolean isShowSelectBtn, boolean isActive) {
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardErsItem item = new DashboardErsItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
