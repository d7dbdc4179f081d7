/*
 * Dashboard entry of type FCK with app code "fck". Its title is the locale display name that
 * AppIconDao holds for "fck", read again on every getTitle call.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardFckItem extends BaseDashboardItem {//fck

    @Override
    public String getTitle() {
            AppIconDao dao;
        try {
            dao = new AppIconDao(CoreApplication.getInstance());
            return dao.getLocaleDispName("fck");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup threw SQLException, after the stack trace is printed, so
        // the title falls back to an empty string.
        return "";
    }

    @Override
    public Type getItemType() {
        return DashboardItem.Type.FCK;
    }

    @Override
    public String getAppCode() {
        return "fck";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
