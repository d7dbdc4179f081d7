/*
 * Dashboard item with app code "ccn", whose title is the locale display name that AppIconDao looks
 * up for that code. It has no title resource, so getTitleRes returns -1.
 */
package com.cydador.acc.android.ui.dashboard;

import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;

public class DashboardCcnItem extends BaseDashboardItem implements DashboardBasicItem{

    
    public DashboardCcnItem() {
    }
    @Override
    public Type getItemType() {
        return Type.CCN;
    }
    @Override
    public String getTitle() {
       try {
            return new AppIconDao(CoreApplication.getInstance()).getLocaleDispName("ccn");
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws SQLException, after the stack trace is printed, so
        // the title falls back to an empty string.
        return "";
    }
    @Override  
    public String getAppCode() {
        return "ccn";
    }
    @Override
    public int getTitleRes() {
        return -1;
    }
}
