/*
 * Configures the calendar-list edit screen of function "731M", page "Update731M4". The list entity
 * is loaded through HRS731MRsc only when the screen comes from "View731M2", and edits are saved
 * with saveFromUpdate731M4Sync. appMeta must be assigned before onCreate resolves the function and
 * page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class HRSUpdate731M4CoreFragment extends CgUpdateFragment<CalendarListEbo, HRS731MRsc, CalendarListQueryBean> {
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("731M");
        createPage = cgFunc.getPage("Update731M4");
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.createPage;
    }

    @Override
    protected RestResult<CalendarListEbo> saveEntityBG(CalendarListEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate731M4Sync(ebo, ids);
    }

    @Override
    protected CalendarListEbo queryEntityBG(Ids ids) {
        CalendarListEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "View731M2":
                return getRsc().updateFromView731M2Sync((CalendarListEbo) keyEbo, ids).getEntity();
        }
        return null;
    }
}
