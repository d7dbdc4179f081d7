package com.cydador.bdd.android.data;

import com.cydador.acc.android.ui.dashboard.DashboardItem;

import java.io.Serializable;

/**
 * One dashboard card of a domain: which card, and whether the user shows or hides it. Stored per
 * domain, in the user's order, by DashBoardItemPreferenceUtil.
 */
public class DashBoardItemData implements Serializable {
    private static final long serialVersionUID = 1L;

    public DashboardItem.Type type;
    public boolean isShow;

    public DashboardItem.Type getType() {
        return type;
    }

    public void setType(DashboardItem.Type type) {
        this.type = type;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }
}
