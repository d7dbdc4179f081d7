/*
 * Dashboard item for the ers app whose title is the locale display name looked up by its code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardErsItem extends BaseDashboardItem {

    @Override
    public String getTitle() {
        // On a SQLException the trace is printed and an empty title returned.
        try {
            return new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("ers");
        }catch (SQLException e ) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Type getItemType() {
        return Type.ERS;
    }

    @Override
    public String getAppCode() {
        return "ers";
    }

    @Override
    public int getTitleRes() {
        return  -1;
    }

}
