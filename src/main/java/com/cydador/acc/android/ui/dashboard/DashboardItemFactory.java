/*
 * Contract for dashboard item factories; every factory shown here returns a new item from
 * create().
 */
package com.cydador.acc.android.ui.dashboard;

public interface DashboardItemFactory {

    public DashboardItem create();
}
