/*
 * Contract for a dashboard cell that refreshes itself from an item and its DashboardData.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.api.android.data.DashboardData;

public interface DashboardItemView {

    public void update(DashboardItem item, DashboardData dashboardData);

}
