/*
 * Dashboard entry for app code "rms", titled with the localized name that AppIconDao returns for
 * that code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardRmsItem extends BaseDashboardItem {
    @Override
    public String getTitle() {
        String str = "";
        // The name is queried again on every call. On SQLException the trace is printed and the
        // empty string is returned.
        try {
            str = new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("rms");
        } catch (SQLException e){
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public Type getItemType() {
        return Type.RMS;
    }

    @Override
    public String getAppCode() {
        return "rms";
    }
    @Override
    public int getTitleRes() {
        return -1;
    }
}
