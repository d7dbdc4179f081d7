/*
 * Dashboard entry of type GBS with app code "gbs". getTitle asks AppIconDao for the locale display
 * name of "gbs" each time it is called.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardGbsItem extends BaseDashboardItem { //gbs

    @Override
    public String getTitle() {
            AppIconDao dao;
        try {
            dao = new AppIconDao(CoreApplication.getInstance());
            return dao.getLocaleDispName("gbs");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The fallback after a SQLException from the DAO: the trace is printed and the item shows
        // an empty title.
        return "";
    }

    @Override
    public Type getItemType() {
        return DashboardItem.Type.GBS;
    }

    @Override
    public String getAppCode() {
        return "gbs";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }

}
