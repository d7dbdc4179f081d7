/*
 * Tile for the app code "bdb". Each getTitle call looks up the localized display name through
 * AppIconDao and returns "" after printing the trace if the lookup throws SQLException.
 * getTitleRes returns -1, so the view uses that text.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardBdbItem extends BaseDashboardItem{

    @Override
    public Type getItemType() {
        return Type.BDB;
    }

    @Override
    public String getTitle() {
        try {
            return new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("bdb");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getAppCode() {
        return "bdb";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
