/*
 * Collects dashboard items in insertion order and skips nulls, so factories that return null add
 * nothing. put returns the builder for chaining.
 */
package com.cydador.acc.android.ui.dashboard;

import java.util.ArrayList;
import java.util.List;

public class DashboardDataListBuilder {

    private List<DashboardItem> list = new ArrayList<>();
    
    public DashboardDataListBuilder put(DashboardItem item) {
        if (item != null)
            list.add(item);
        return this;
    }
    
    /**
     * Returns the builder's own list rather than a copy, so later put calls also show up in it.
     */
    public List<DashboardItem> getList() {
        return list;
    }
}
