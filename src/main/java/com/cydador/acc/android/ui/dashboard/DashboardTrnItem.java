/*
 * Dashboard entry for app code "trn", titled with the localized name that AppIconDao returns for
 * that code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

class DashboardTrnItem extends BaseDashboardItem {
    @Override
    public String getTitle() {
        String str = "";
        try {
            // The name is queried again on every call. On SQLException the trace is printed and
            // the empty string is returned.
            str = new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("trn");
        } catch (SQLException e){
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public Type getItemType() {
        return Type.TRN;
    }

    @Override
    public String getAppCode() {
            return "trn";
    }

    @Override
    public int getTitleRes() {
        return -1;
    }
}
