/*
 * Creates a crm dashboard item on every call, set only with the active and select-button flags
 * from the constructor. It reads no data and never returns null.
 */
package com.cydador.acc.android.ui.dashboard;

class DashboardCrmItemFactory implements DashboardItemFactory {
 
    private boolean isShowSelectBtn;
    private boolean isActive;
    
    DashboardCrmItemFactory(boolean isShowSelectBtn, boolean isActive) {
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }
    
    @Override
    public DashboardItem create() {
        DashboardCrmItem item = new DashboardCrmItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        return item;
    }
}
