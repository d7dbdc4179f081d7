/*
 * Builds a new DashboardBdbItem on each create call, with the select-button and active flags fixed
 * at construction; the adapter passes false and true.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardBdbItemFactory implements DashboardItemFactory{

    private boolean isShowSelectBtn;

    private boolean isActive;

    DashboardBdbItemFactory(boolean isShowSelectBtn, boolean isActive){
        this.isShowSelectBtn = isShowSelectBtn;

        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBdbItem dashboardBdbItem = new DashboardBdbItem();

        dashboardBdbItem.setIsActiveItem(isActive);

        dashboardBdbItem.setIsShowSelectBtn(isShowSelectBtn);

        return dashboardBdbItem;
    }
}
