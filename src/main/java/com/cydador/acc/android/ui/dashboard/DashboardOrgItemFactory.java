/*
 * Builds a new DashboardOrgItem on each create call and copies the two display flags, fixed at
 * construction, onto it.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardOrgItemFactory implements DashboardItemFactory {
    private boolean isShowSelectBtn;
    private boolean isActive;


    DashboardOrgItemFactory(boolean isShowSelectBtn, boolean isActive) {
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    /**
     * Each call returns a distinct item. The flags never change after construction, so every item
     * gets the same values.
     */
    @Override
    public DashboardItem create() {
        DashboardOrgItem item = new DashboardOrgItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
