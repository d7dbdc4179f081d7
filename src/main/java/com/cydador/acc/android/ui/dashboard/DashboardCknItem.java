/*
 * Dashboard item with app code "ckn", titled by AppIconDao's locale display name for that code. A
 * SQLException yields an empty title, and getTitleRes returns -1 since no string resource is used.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardCknItem extends BaseDashboardItem {

    @Override
    public String getTitle() {
        try {
            return new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("ckn");
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Type getItemType() {
        return Type.CKN;
    }

    @Override
    public String getAppCode() {
        return "ckn";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
