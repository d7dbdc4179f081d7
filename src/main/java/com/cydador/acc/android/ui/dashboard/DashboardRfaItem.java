/*
 * Public dashboard entry for app code "rfa". It is also a DashboardBasicItem, and its title is the
 * localized name that AppIconDao returns for that code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

public class DashboardRfaItem extends BaseDashboardItem implements DashboardBasicItem {
    @Override
    public Type getItemType() {
        return Type.RFA;
    }

    @Override
    public String getTitle() {
        String str = "";
        // The name is queried again on every call. On SQLException the trace is printed and the
        // empty string is returned.
        try {
            str = new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("rfa");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public String getAppCode() {
        return "rfa";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
