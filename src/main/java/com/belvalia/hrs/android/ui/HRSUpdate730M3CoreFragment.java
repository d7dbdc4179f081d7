/*
 * Configures the calendar-event edit screen of function "730M", page "Update730M3". The key entity
 * is loaded through HRS730MRsc only when the screen was opened from "View730M2", and saves go
 * through saveFromUpdate730M3Sync. appMeta must already be set when onCreate resolves the function
 * and page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS730MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class HRSUpdate730M3CoreFragment extends CgUpdateFragment<CalendarEbo, HRS730MRsc, CalendarQueryBean> {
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
        cgFunc = appMeta.getFunction("730M");
        createPage = cgFunc.getPage("Update730M3");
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
    protected RestResult<CalendarEbo> saveEntityBG(CalendarEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate730M3Sync(ebo, ids);
    }

    @Override
    protected CalendarEbo queryEntityBG(Ids ids) {
        CalendarEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "View730M2":
                return getRsc().updateFromView730M2Sync((CalendarEbo) keyEbo, ids).getEntity();
        }
        return null;
    }
}
