/*
 * Dashboard entry for app code "org", titled with the localized name that AppIconDao returns for
 * that code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardOrgItem extends BaseDashboardItem {

    @Override
    public String getTitle() {
        String str = "";
        // The name is queried again on every call. On SQLException the trace is printed and the
        // empty string is returned.
        try {
            str = new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("org");
        } catch (SQLException e){
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public Type getItemType() {
        return Type.ORG;
    }

    @Override
    public String getAppCode() {
        return "org";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
