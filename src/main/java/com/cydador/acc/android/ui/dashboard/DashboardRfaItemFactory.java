/*
 * Builds a new DashboardRfaItem on each create call and copies the two display flags, fixed at
 * construction, onto it.
 */
package com.cydador.acc.android.ui.dashboard;

public class DashboardRfaItemFactory implements DashboardItemFactory {
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardRfaItemFactory(boolean isShowSelectBtn, boolean isActive) {
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    /**
     * The item is held as a DashboardBasicItem. The flags never change after construction, so
     * every item gets the same values.
     */
    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardRfaItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
